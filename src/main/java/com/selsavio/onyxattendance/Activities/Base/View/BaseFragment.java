package com.selsavio.onyxattendance.Activities.Base.View;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;

/**
 * Base of the app's fragments: the view model is made in onCreate, before the subclass's
 * onCreateView body uses it; observers are registered in onViewCreated, once
 * getViewLifecycleOwner() exists. Also owns the app's one progress dialog.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Static, so only one progress dialog exists across every screen; it keeps the Context it was
     * shown with until hidden.
     */
    private static ProgressDialog progressDialog;
    protected Context context;
    protected BaseViewModel baseViewModel;

    public abstract void initViewModel();

    public abstract void initObservers();

    public abstract void initOnErrorObserver();

    public abstract void initLoading();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept from onAttach, so it is already set when onCreate and the view callbacks use it.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initObservers();
        initOnErrorObserver();
        initLoading();
    }

    public void setViewModel(BaseViewModel viewModel) {
        this.baseViewModel = viewModel;
    }

    /**
     * Shows the one progress dialog, replacing any that is still showing.
     */
    public static void ShowProgress(String title, String message, Context context) {
        HideProgress();
        // Indeterminate and not cancelable, so it stays until HideProgress is called.
        progressDialog = ProgressDialog.show(context, title, message, true, false);
    }

    /**
     * Safe to call when nothing is showing; network callbacks call it after every reply.
     */
    public static void HideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // Its screen is already gone, and the window with it.
            }
        }
        // Cleared even when dismiss threw, so the next show starts from nothing.
        progressDialog = null;
    }
}
