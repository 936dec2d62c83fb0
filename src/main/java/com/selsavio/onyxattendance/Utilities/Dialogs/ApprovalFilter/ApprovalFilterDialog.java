/*
 * Filter dialog for the approval list. It shows the current from and to dates and a status
 * spinner, all read from and written back to the shared ReqApprovalViewModel. Picking a status
 * writes its flag to the view model at once. Filter and Reset only report positive or negative to
 * the listener and close. Tapping a date row raises a LiveData flag in the view model and closes
 * the dialog, leaving the date picking to whoever observes that flag.
 */
package com.selsavio.onyxattendance.Utilities.Dialogs.ApprovalFilter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;
import com.selsavio.onyxattendance.Activities.ReqApproval.ViewModel.ReqApprovalViewModel;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.BaseDialogHelper;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.OnDialogActionResponse;
import com.selsavio.onyxattendance.Utilities.UltimateSpinner;

import java.util.ArrayList;
import java.util.List;

public class ApprovalFilterDialog extends BaseDialogHelper {
    private ReqApprovalViewModel viewModel;
    /**
     * Kept as a field so the selection listener can read the chosen item back from the spinner.
     */
    private UltimateSpinner spStatusType;
    public ApprovalFilterDialog(Context context, ReqApprovalViewModel viewModel,
                                OnDialogActionResponse<Boolean> onDialogActionResponse) {
        super(context, viewModel, onDialogActionResponse);
    }

    @Override
    protected void setupDialogView(BaseViewModel viewModel) {
        this.viewModel = (ReqApprovalViewModel) viewModel;
        Button btnFilter = findViewById(R.id.btn_approves_filter);
        Button btnReset = findViewById(R.id.btn_approves_reset);
        defineFromDate(this.viewModel.getFromDate());
        defineToDate(this.viewModel.getToDate());
        defineStatusTypeSpinner();
        btnReset.setOnClickListener(view -> {
            onDialogActionResponse.onNegativeButton();
            dismiss();
        });

        btnFilter.setOnClickListener(view -> {
            onDialogActionResponse.onPositiveButton();
            dismiss();
        });
    }

    private void defineStatusTypeSpinner() {
        this.spStatusType = findViewById(R.id.sp_approval_status);
        List<ApprovalStatusType> statusTypeList = new ArrayList<>();
        // List order fixes spinner positions: flag 0 at position 0, flag 3 at 1 and flag 2 at 2.
        // getSelectedPosition must mirror this order.
        statusTypeList.add(new ApprovalStatusType(context.getString(R.string.new_requests), 0));
        statusTypeList.add(new ApprovalStatusType(context.getString(R.string.approved_requests), 3));
        statusTypeList.add(new ApprovalStatusType(context.getString(R.string.rejected_requests), 2));
        this.spStatusType.DefineSpinner(new ArrayList<>(statusTypeList), 2, false);
        // Restores the stored choice. For example, a flag of "3" maps to position 1, the approved
        // entry.
        this.spStatusType.getSpinner().setSelection(getSelectedPosition(this.viewModel.getApproval_flag()));
        this.spStatusType.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ApprovalStatusType approvalStatusType = (ApprovalStatusType) spStatusType.getSpinner().getSelectedItem();
                // Stores the flag as a string, so the rejected entry writes "2". This happens on
                // selection rather than on Filter, so the choice stays in the view model even if
                // the user then presses Reset.
                viewModel.setApproval_flag(String.valueOf(approvalStatusType.getApproved_flag()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private int getSelectedPosition(String approval_flag) {
        // A null flag throws NullPointerException in a String switch. Any unlisted value,
        // including "0", falls to position 0, the new-requests entry.
        switch (approval_flag) {
            case "2" : return 2;
            case "3" : return 1;
            default: return 0;
        }
    }

    private void defineToDate(String dateString) {
        TextView txtToDate = findViewById(R.id.txt_to_date);
        RelativeLayout rlToDate = findViewById(R.id.rl_to_date_layout);
        txtToDate.setText(dateString);
        rlToDate.setOnClickListener(view -> {
            // Only signals the view model; the dialog closes so the observer can open its own date
            // picker, and the dialog must be shown again to continue filtering.
            viewModel.getChangeToDateMutableLiveData().setValue(true);
            dismiss();
        });
    }

    private void defineFromDate(String dateString) {
        TextView txtFromDate = findViewById(R.id.txt_from_date);
        RelativeLayout rlFromDate = findViewById(R.id.rl_frm_date_layout);
        txtFromDate.setText(dateString);
        rlFromDate.setOnClickListener(view -> {
            viewModel.getChangeFromDateMutableLiveData().setValue(true);
            dismiss();
        });
    }

    @Override
    protected int getContentViewById() {
        return R.layout.record_approval_filter_dialog;
    }
}
