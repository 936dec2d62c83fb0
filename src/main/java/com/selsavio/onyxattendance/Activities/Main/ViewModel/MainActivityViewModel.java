/*
 * Adds no state or behaviour of its own; its constructor only hands the Application to
 * BaseViewModel.
 */
package com.selsavio.onyxattendance.Activities.Main.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;

public class MainActivityViewModel extends BaseViewModel {


    public MainActivityViewModel(@NonNull Application app) {
        super(app);
    }

}
