/*
 * Confirmation dialog for approving or rejecting a request. Whichever button is pressed, it copies
 * the reason text into the shared view model, then tells the listener which choice was made, then
 * closes. The listener is typed over a list of approvals, but only its no-argument callbacks are
 * invoked here, so the reason reaches the listener only through the view model.
 */
package com.selsavio.onyxattendance.Utilities.Dialogs.ApprovalDetails;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;
import com.selsavio.onyxattendance.Activities.ReqApproval.ViewModel.ReqApprovalViewModel;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.ReqApproval.Approvals;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.BaseDialogHelper;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.OnDialogActionResponse;

import java.util.List;

public class ApprovalDetailsDialog extends BaseDialogHelper {
    private ReqApprovalViewModel viewModel;

    public ApprovalDetailsDialog(Context context, ReqApprovalViewModel viewModel, OnDialogActionResponse<List<Approvals>> onDialogActionResponse) {
        super(context, viewModel, onDialogActionResponse);
    }

    @Override
    protected void setupDialogView(BaseViewModel viewModel) {
        // The cast holds because the constructor accepts only a ReqApprovalViewModel, which it
        // passes to the base class.
        this.viewModel = (ReqApprovalViewModel) viewModel;
        Button btnApprove = findViewById(R.id.btn_approve_dialog);
        Button btnReject = findViewById(R.id.btn_reject_dialog);
        EditText edReason = findViewById(R.id.ed_reason);
        btnApprove.setOnClickListener(view -> {
            // The reason is stored before the callback fires so the listener reads the current
            // text; an untouched field gives an empty string.
            this.viewModel.setReason(edReason.getText().toString());
            onDialogActionResponse.onPositiveButton();
            dismiss();
        });

        btnReject.setOnClickListener(view -> {
            this.viewModel.setReason(edReason.getText().toString());
            onDialogActionResponse.onNegativeButton();
            dismiss();});
    }

    @Override
    protected int getContentViewById() {
        return R.layout.record_approval_confirm_dialog;
    }
}
