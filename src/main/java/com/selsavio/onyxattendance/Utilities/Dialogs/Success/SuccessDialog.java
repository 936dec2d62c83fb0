/*
 * Shows a cancelable one-button confirmation dialog whose button reports a positive action to the
 * listener and then closes the dialog.
 */
package com.selsavio.onyxattendance.Utilities.Dialogs.Success;

import android.content.Context;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.BaseDialogHelper;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.OnDialogActionResponse;

public class SuccessDialog extends BaseDialogHelper {
    public SuccessDialog(Context context, BaseViewModel viewModel, OnDialogActionResponse<String> onDialogActionResponse) {
        super(context, viewModel, onDialogActionResponse);
    }

    @Override
    public void SetFullWidth(){
        super.SetFullWidth();
        // Cancelling stays enabled here, so unlike the server dialog this one can also close
        // without its button being pressed.
        setCancelable(true);
    }

    @Override
    protected void setupDialogView(BaseViewModel viewModel) {
        // The button uses the btn_save id inside success_dialog_layout; pressing it only fires the
        // positive callback and dismisses.
        MaterialButton btnAwesome = findViewById(R.id.btn_save);
        btnAwesome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogActionResponse.onPositiveButton();
                dismiss();
            }
        });
    }

    @Override
    protected int getContentViewById() {
        return R.layout.success_dialog_layout;
    }
}
