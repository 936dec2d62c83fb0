/*
 * Fingerprint login: the stored user is loaded from the database and shown, and a recognised
 * fingerprint sends a login with the stored employee number and password. A response with error
 * number zero opens the main screen and closes the hosting activity; error results become toasts.
 * The two static helpers, the availability check and the prompt settings, are also used by
 * fingerprint setup, so both screens ask the same way.
 */
package com.selsavio.onyxattendance.Activities.Login.LoginFingerPrint.View;

import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selsavio.onyxattendance.Activities.Base.View.BaseFragment;
import com.selsavio.onyxattendance.Activities.Login.Common.ViewModel.LoginViewModel;
import com.selsavio.onyxattendance.Activities.Main.View.MainActivity;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.User.User;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ErrorMessages;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Login.LoginResponse;
import com.selsavio.onyxattendance.databinding.FragmentLoginFingerPrintBinding;

import java.util.concurrent.Executor;

/**
 * Shows the stored employee; a recognised fingerprint logs in with the stored number and password.
 */
public class LoginFingerPrintFragment extends BaseFragment {
    private FragmentLoginFingerPrintBinding binding;
    private LoginViewModel viewModel;
    /**
     * Null until the database read delivers a user; the scan button does nothing meanwhile.
     */
    private User mUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call's result is not used; the binding's root is the view returned.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentLoginFingerPrintBinding.inflate(inflater, container, false);
        binding.btnScanFingerprint.setOnClickListener(v -> {
            // Nothing to log in with until the stored user is loaded.
            if (mUser != null && canAuthenticateWithBiometrics(context))
                showBiometricPrompt();
        });
        return binding.getRoot();
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        setViewModel(viewModel);
    }

    @Override
    public void initObservers() {
        // Observers are tied to getViewLifecycleOwner, so they detach when the view is destroyed
        // and are registered afresh on the next onViewCreated without stacking.
        viewModel.getUserFrmDbMutableLiveData().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                mUser = user;
                if (user == null) return;
                binding.edEmployeeNumber.setText(user.getEmployeeNo());
                binding.edEmployeeName.setText(user.getEmployeeName());
            }
        });

        viewModel.getLoginResponseMutableLiveData().observe(getViewLifecycleOwner(), new Observer<LoginResponse>() {
            @Override
            public void onChanged(LoginResponse loginResponse) {
                // Zero means accepted; a reply with a nonzero error number does nothing here.
                if (loginResponse.getResult().getErrorNumber() == 0) {
                    startActivity(new Intent(context, MainActivity.class));
                    // Finishing the host activity keeps the login screen off the back stack once
                    // the main screen is open.
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void initLoading() {
        viewModel.isLoading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                if (isLoading)
                    ShowProgress(context.getString(R.string.loading), getString(R.string.loading_progress), context);
                else
                    HideProgress();
            }
        });
    }

    @Override
    public void initOnErrorObserver() {
        viewModel.getErrorMutableLiveData().observe(getViewLifecycleOwner(), new Observer<Result>() {
            @Override
            public void onChanged(Result error) {
                // Positive error numbers get the default localized message; zero or negative
                // numbers show the server's text.
                if (error.getErrorNumber() > 0)
                    Toast.makeText(getContext(), ErrorMessages.getDefaultMessage(context, error), Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(getContext(), error.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    //region Biometrics (as in RegisterMovementFragment; fingerprint setup uses them too)
    public static boolean canAuthenticateWithBiometrics(Context context) {
        // Below Android 10 the platform BiometricManager is not available, so hardware and
        // enrolment are checked through FingerprintManagerCompat instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            FingerprintManagerCompat managerCompat = FingerprintManagerCompat.from(context);
            // Each failing check shows its own toast before returning false, so callers only need
            // the boolean.
            if (!managerCompat.isHardwareDetected()) {
                Toast.makeText(context, R.string.device_no_support_fingerprint, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!managerCompat.hasEnrolledFingerprints()) {
                Toast.makeText(context, R.string.define_fingerprint, Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        }
        // This may be null, in which case the method falls through to false without a toast.
        BiometricManager biometricManager = context.getSystemService(BiometricManager.class);
        if (biometricManager != null) {
            // Codes not listed here, such as BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED, also fall
            // through to false without a toast.
            switch (biometricManager.canAuthenticate()) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    return true;
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                    Toast.makeText(context, R.string.device_no_support_fingerprint, Toast.LENGTH_SHORT).show();
                    return false;
                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                    Toast.makeText(context, R.string.define_fingerprint, Toast.LENGTH_SHORT).show();
                    return false;
            }
        }
        return false;
    }

    private void showBiometricPrompt() {
        // Callbacks are posted to the main thread, where login's setValue calls must run.
        Handler handler = new Handler(Looper.getMainLooper());
        Executor mainThreadExecutor = handler::post;
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, mainThreadExecutor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Sends the password that fingerprint setup saved to the stored user after its own
                // successful login.
                viewModel.login(mUser.getEmployeeNo(), mUser.getEmployeePassword());
            }
        });
        biometricPrompt.authenticate(promptInfo(context));
    }

    /**
     * With device credentials disallowed, the builder needs the negative button text. Because
     * confirmation is not required, a passive biometric succeeds without an extra tap.
     */
    public static BiometricPrompt.PromptInfo promptInfo(Context context) {
        return new BiometricPrompt.PromptInfo.Builder()
                .setDescription(context.getString(R.string.scan_your_fingerprint))
                .setTitle(context.getString(R.string.check_identity))
                .setNegativeButtonText(context.getString(R.string.cancel))
                .setDeviceCredentialAllowed(false)
                .setConfirmationRequired(false)
                .build();
    }
    //endregion
}
