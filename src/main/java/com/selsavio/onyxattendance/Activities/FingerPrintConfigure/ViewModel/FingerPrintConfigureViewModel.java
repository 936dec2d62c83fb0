/*
 * Adds one call to the login view model, which passes a new password to the user data provider's
 * update method.
 */
package com.selsavio.onyxattendance.Activities.FingerPrintConfigure.ViewModel;

import android.app.Application;

import com.selsavio.onyxattendance.Activities.Login.Common.ViewModel.LoginViewModel;

public class FingerPrintConfigureViewModel extends LoginViewModel {
    public FingerPrintConfigureViewModel(Application application) {
        super(application);
    }

    public void updateUserPassword(String password) {
        getUserDataProvider().updateUserPassword(password);
    }
}
