/*
 * Sets up fingerprint login: the stored user's details are shown, the typed password must be
 * non-blank, and a recognised fingerprint sends a login with that password. Only when the server
 * answers with error number zero is the password saved to the stored user and the main screen
 * opened; errors show a toast. The password field carries the typed value from the biometric
 * callback to the login observer.
 */
package com.selsavio.onyxattendance.Activities.FingerPrintConfigure.View;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.ViewModelProvider;

import com.selsavio.onyxattendance.Activities.Base.View.BaseActivity;
import com.selsavio.onyxattendance.Activities.FingerPrintConfigure.ViewModel.FingerPrintConfigureViewModel;
import com.selsavio.onyxattendance.Activities.Login.LoginFingerPrint.View.LoginFingerPrintFragment;
import com.selsavio.onyxattendance.Activities.Main.View.MainActivity;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.User.User;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ErrorMessages;
import com.selsavio.onyxattendance.databinding.ActivityFingerprintConfigureBinding;

import java.util.concurrent.Executor;

/**
 * Fingerprint setup: takes the password, asks for a fingerprint and logs in; the password is kept
 * for fingerprint logins once the server has accepted it.
 */
public class FingerPrintConfigureActivity extends BaseActivity {
    private ActivityFingerprintConfigureBinding binding;
    private FingerPrintConfigureViewModel viewModel;
    private User mUser;
    /**
     * Holds the typed password between the fingerprint success and the login response, so the
     * observer saves exactly what was sent.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate already registers the observers, which use binding. This works because
        // LiveData delivers only once the activity is started, after binding is set below.
        super.onCreate(savedInstanceState);
        binding = ActivityFingerprintConfigureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnScanFingerprint.setOnClickListener(v -> onScanClicked());
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(FingerPrintConfigureViewModel.class);
        setViewModel(viewModel);
    }

    @Override
    public void initObservers() {
        // mUser stays null until the database read finishes, and onScanClicked does nothing while
        // it is null.
        viewModel.getUserFrmDbMutableLiveData().observe(this, user -> {
            mUser = user;
            if (user == null) return;
            binding.tvEmployeeNo.setText(user.getEmployeeNo());
            binding.tvName.setText(user.getEmployeeName());
            binding.tvJob.setText(user.getEmployeeJobName());
        });

        viewModel.getLoginResponseMutableLiveData().observe(this, loginResponse -> {
            // Error number zero marks a successful login; any other result leaves the user on this
            // screen.
            if (loginResponse.getResult().getErrorNumber() == 0) {
                // Stored only after the server accepted it, so a wrong password never reaches the
                // fingerprint login.
                viewModel.updateUserPassword(password);
                startActivity(new Intent(context, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public void initLoading() {
        viewModel.isLoading.observe(this, isLoading -> {
            if (isLoading)
                ShowProgress(getString(R.string.loading), getString(R.string.loading_progress), context);
            else
                HideProgress();
        });
    }

    @Override
    public void initOnErrorObserver() {
        viewModel.getErrorMutableLiveData().observe(this, error -> {
            // Positive error numbers are turned into a default localized message; zero or negative
            // numbers show the server's own text.
            if (error.getErrorNumber() > 0)
                Toast.makeText(this, ErrorMessages.getDefaultMessage(context, error), Toast.LENGTH_LONG).show();
            else
                Toast.makeText(this, error.getErrorMessage(), Toast.LENGTH_LONG).show();
        });
    }

    private void onScanClicked() {
        // The text is trimmed for this check, so a password of only spaces is rejected, though the
        // untrimmed text is what gets sent.
        if (binding.edRegistrationPassword.getText().toString().trim().length() == 0) {
            binding.edRegistrationPassword.setError(getString(R.string.enter_password_error));
            binding.edRegistrationPassword.requestFocus();
            return;
        }
        // When biometrics are unavailable, the check itself shows the toast explaining why.
        if (mUser != null && LoginFingerPrintFragment.canAuthenticateWithBiometrics(context))
            showBiometricPrompt();
    }

    private void showBiometricPrompt() {
        // Callbacks run on the main thread because login sets LiveData with setValue, which must
        // be called there.
        Handler handler = new Handler(Looper.getMainLooper());
        Executor mainThreadExecutor = handler::post;
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, mainThreadExecutor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                password = binding.edRegistrationPassword.getText().toString();
                viewModel.login(mUser.getEmployeeNo(), password);
            }
        });
        biometricPrompt.authenticate(LoginFingerPrintFragment.promptInfo(context));
    }
}
