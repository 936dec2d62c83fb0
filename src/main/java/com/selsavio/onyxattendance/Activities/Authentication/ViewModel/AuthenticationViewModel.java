package com.selsavio.onyxattendance.Activities.Authentication.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;

/**
 * View model of the authentication host; the server settings dialog saves through it.
 */
public class AuthenticationViewModel extends BaseViewModel {
    /**
     * Adds no state of its own; every stored setting and request helper comes from BaseViewModel.
     */
    public AuthenticationViewModel(@NonNull Application application) {
        super(application);
    }
}
