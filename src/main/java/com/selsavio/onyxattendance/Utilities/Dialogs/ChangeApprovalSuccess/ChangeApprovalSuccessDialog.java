/*
 * Shows the outcome of an approval change. The ReqApprovalViewModel's status picks a success or
 * alert icon, and its change flag picks either the refused/rejected message or the approved
 * message. The Done button then calls the caller's positive callback and closes the dialog.
 */
package com.selsavio.onyxattendance.Utilities.Dialogs.ChangeApprovalSuccess;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;
import com.selsavio.onyxattendance.Activities.ReqApproval.ViewModel.ReqApprovalViewModel;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.BaseDialogHelper;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.OnDialogActionResponse;

public class ChangeApprovalSuccessDialog extends BaseDialogHelper {

    /**
     * Values compared against the model's approval status; any other status leaves the layout's
     * default text and image untouched.
     */
    public static final int SUCCESS_TYPE = 1;
    public static final int FAILED_TYPE = 2;

    public ChangeApprovalSuccessDialog(Context context, BaseViewModel baseViewModel, OnDialogActionResponse<String> onDialogActionResponse){
        super(context, baseViewModel ,onDialogActionResponse);
    }

    /**
     * Makes the dialog closable with the back key after the base full-width setup.
     */
    @Override
    public void SetFullWidth() {
        super.SetFullWidth();

        setCancelable(true);
    }
    @Override
    protected void setupDialogView(BaseViewModel baseViewModel) {
        // The caller must pass a ReqApprovalViewModel; any other BaseViewModel throws
        // ClassCastException here.
        ReqApprovalViewModel model = (ReqApprovalViewModel) baseViewModel;

        MaterialButton btnDone = findViewById(R.id.btn_done);
        TextView tvSuccessMsg = findViewById(R.id.txt_success_msg);
        ImageView ivSuccessMsg = findViewById(R.id.iv_approval_success);

        if (model.getApprovalStatus() == SUCCESS_TYPE) {
            // A flag of "2", compared ignoring case, selects the refused text; any other flag
            // value, for example "1", falls through to approved.
            if (model.getChangeToApprovalFlag().equalsIgnoreCase("2")) {
                tvSuccessMsg.setText(context.getString(R.string.refused_successfully));
            }else{
                tvSuccessMsg.setText(context.getString(R.string.approved_successfully));
            }
            ivSuccessMsg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_success));
        }else if (model.getApprovalStatus() == FAILED_TYPE) {
            ivSuccessMsg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_alert));
            // Same flag rule as the success branch, but mapped to the failure messages.
            if (model.getChangeToApprovalFlag().equalsIgnoreCase("2")) {
                tvSuccessMsg.setText(context.getString(R.string.rejected_failed));
            }else{
                tvSuccessMsg.setText(context.getString(R.string.approved_failed));
            }
        }

        // The caller is told before the dialog dismisses itself.
        btnDone.setOnClickListener(v -> {
            onDialogActionResponse.onPositiveButton();
            dismiss();
        });

    }


    @Override
    protected int getContentViewById() {
        return R.layout.change_approval_success_dialog;
    }

}
