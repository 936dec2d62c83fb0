package com.selsavio.onyxattendance.Utilities.Dialogs.Base;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;

/**
 * Base of the app's dialogs: constructing one builds it from getContentViewById(), lets the
 * subclass wire its views in setupDialogView(), applies SetFullWidth() and shows it. The buttons
 * report through onDialogActionResponse.
 */
public abstract class BaseDialogHelper extends Dialog {
    protected Context context;
    protected OnDialogActionResponse onDialogActionResponse;

    /**
     * The subclass hooks run inside this constructor, before the subclass's own fields are
     * assigned, so setupDialogView may only use its argument and the views.
     */
    public BaseDialogHelper(Context context, BaseViewModel viewModel, OnDialogActionResponse onDialogActionResponse) {
        super(context);
        this.context = context;
        this.onDialogActionResponse = onDialogActionResponse;
        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentViewById());
        setupDialogView(viewModel);
        // Runs after the content is set and before show(), so the dialog opens at full width.
        SetFullWidth();
        show();
    }

    protected abstract int getContentViewById();

    protected abstract void setupDialogView(BaseViewModel viewModel);

    /**
     * Stretches the dialog to the screen's width; subclasses add their cancel rules.
     */
    public void SetFullWidth() {
        Window window = getWindow();
        if (window != null)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
