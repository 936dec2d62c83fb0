/*
 * Manual login screen: onCreateView inflates the layout and wires the login button, and
 * onLoginClicked sends the typed number and password to viewModel.login only after checkFields
 * passes. Replies come back through the view model's LiveData. A login response with error number
 * 0 opens MainActivity and finishes the hosting activity, the loading flag shows or hides a
 * progress dialog, and errors become long toasts. The three observer methods all read viewModel,
 * so initViewModel must have run before any of them.
 */
package com.selsavio.onyxattendance.Activities.Login.LoginManual.View;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selsavio.onyxattendance.Activities.Base.View.BaseFragment;
import com.selsavio.onyxattendance.Activities.Login.Common.ViewModel.LoginViewModel;
import com.selsavio.onyxattendance.Activities.Main.View.MainActivity;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ErrorMessages;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Login.LoginResponse;
import com.selsavio.onyxattendance.databinding.FragmentLoginManualBinding;

/**
 * Logs in with the typed employee number and password, then opens the main screen.
 */
public class LoginManualFragment extends BaseFragment {
    private FragmentLoginManualBinding binding;
    private LoginViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentLoginManualBinding.inflate(inflater, container, false);
        binding.btnLoginManual.setOnClickListener(v -> onLoginClicked());
        return binding.getRoot();
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        setViewModel(viewModel);
    }

    @Override
    public void initObservers() {
        viewModel.getLoginResponseMutableLiveData().observe(getViewLifecycleOwner(), new Observer<LoginResponse>() {
            @Override
            public void onChanged(LoginResponse loginResponse) {
                // Only error number 0 counts as success; any other login response leaves the user
                // on this screen, and this observer does nothing.
                if (loginResponse.getResult().getErrorNumber() == 0) {
                    startActivity(new Intent(context, MainActivity.class));
                    // Finishing the host activity takes the login screen off the back stack, so
                    // Back from MainActivity does not return here.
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
                // true shows the progress dialog with the loading title and message; false hides
                // it.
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
                // A positive number is turned into a localized text by ErrorMessages. Zero or a
                // negative number shows the result's own message, as for network or parse errors
                // made on the device, whose number stays 0.
                if (error.getErrorNumber() > 0)
                    Toast.makeText(getContext(), ErrorMessages.getDefaultMessage(context, error), Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(getContext(), error.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void onLoginClicked() {
        // The texts are sent untrimmed; trimming is used only for the emptiness check.
        if (checkFields())
            viewModel.login(binding.edManualLoginEmployeeNumber.getText().toString(), binding.edManualLoginPassword.getText().toString());
    }

    private boolean checkFields() {
        // Fields are checked in screen order, and whitespace alone counts as empty ("  " trims to
        // length 0). The first empty field gets the error and the focus, and the password is not
        // checked until the employee number is filled.
        if (binding.edManualLoginEmployeeNumber.getText().toString().trim().length() == 0) {
            binding.edManualLoginEmployeeNumber.setError(getString(R.string.enter_employee_number_error));
            binding.edManualLoginEmployeeNumber.requestFocus();
            return false;
        }
        if (binding.edManualLoginPassword.getText().toString().trim().length() == 0) {
            binding.edManualLoginPassword.setError(getString(R.string.enter_password_error));
            binding.edManualLoginPassword.requestFocus();
            return false;
        }
        return true;
    }
}
