/*
 * Registration screen: collects an employee number and password, checks that both are filled, and
 * passes them to RegistrationViewModel. The fragment then reacts to three LiveData streams from
 * the view model: the registration response, a loading flag that shows or hides a progress dialog,
 * and errors shown as toasts. A response with error number 0 replaces the fragment container with
 * UserStatusFragment. initViewModel must run before the observer setup methods, since they all
 * read viewModel, and those methods must run after the view exists because they use
 * getViewLifecycleOwner.
 */
package com.selsavio.onyxattendance.Activities.Registration.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsavio.onyxattendance.Activities.Base.View.BaseActivity;
import com.selsavio.onyxattendance.Activities.Base.View.BaseFragment;
import com.selsavio.onyxattendance.Activities.Registration.ViewModel.RegistrationViewModel;
import com.selsavio.onyxattendance.Activities.UserStatus.View.UserStatusFragment;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ErrorMessages;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Registration.RegistrationResponse;

public class RegistrationFragment extends BaseFragment {
    @BindView(R.id.ed_registration_employee_number)
    EditText edEmployeeNumber;
    @BindView(R.id.ed_registration_password)
    EditText edPassword;
    private RegistrationViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_registration, container, false);
        // Binding fills edEmployeeNumber and edPassword from the inflated view; it must happen
        // before setDemoConfiguration touches them.
        ButterKnife.bind(this, view);
        if (BaseActivity.isDemo())
            setDemoConfiguration();
        return view;
    }

    /**
     * Fills both fields with fixed values and disables editing, so in demo mode the user can only
     * press register.
     */
    private void setDemoConfiguration() {
        edEmployeeNumber.setText("123456");
        edPassword.setText("123456");

        edEmployeeNumber.setEnabled(false);
        edPassword.setEnabled(false);
    }

    @Override
    public void initViewModel() {
        // Scoped to this fragment, so the same view model instance is reused across configuration
        // changes of this fragment.
        viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);
        // Hands the view model to the base class as well.
        setViewModel(viewModel);
    }

    @Override
    public void initObservers() {
        viewModel.getRegistrationResponseMutableLiveData().observe(getViewLifecycleOwner(), new Observer<RegistrationResponse>() {
            @Override
            public void onChanged(RegistrationResponse registrationResponse) {
                // Only error number 0 navigates; a response carrying any other number is ignored
                // here.
                if (registrationResponse.getResult().getErrorNumber() == 0)
                    startUserStatusFragment();
            }
        });
    }

    private void startUserStatusFragment() {
        // Replaces rather than adds, so this fragment is removed from the container and not kept
        // on a back stack by this transaction.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        UserStatusFragment userStatusFragment = new UserStatusFragment();
        fragmentTransaction.replace(R.id.fragment_container, userStatusFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void initLoading() {
        viewModel.isLoading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // True shows a blocking progress dialog with a registration message; false hides
                // it.
                if (isLoading)
                    ShowProgress(context.getString(R.string.loading), getString(R.string.wait_while_registration), context);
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
                // Positive error numbers are turned into a local message by ErrorMessages; zero or
                // negative numbers show the error's own message text as is, e.g. -1 shows whatever
                // text came with it.
                if (error.getErrorNumber() > 0)
                    Toast.makeText(getContext(), ErrorMessages.getDefaultMessage(context, error), Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(getContext(), error.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The click reaches this method through the debounced listener set up in
     * RegistrationFragment_ViewBinding.
     */
    @OnClick(R.id.btn_register)
    void onRegisterBtnClicked() {
        if (checkFields()) {
            // Values are sent exactly as typed; the trim in checkFields is used only for the
            // emptiness test.
            viewModel.registerUser(edEmployeeNumber.getText().toString(), edPassword.getText().toString());
        }
    }

    /**
     * Checks fields in order and stops at the first empty one, so only that field gets the error
     * and focus.
     */
    private boolean checkFields() {
        // Trimming makes an input of only spaces count as empty.
        if (edEmployeeNumber.getText().toString().trim().length() == 0) {
            edEmployeeNumber.setError(getString(R.string.enter_employee_number_error));
            edEmployeeNumber.requestFocus();
            return false;
        }

        if (edPassword.getText().toString().trim().length() == 0) {
            edPassword.setError(getString(R.string.enter_password_error));
            edPassword.requestFocus();
            return false;
        }

        return true;
    }
}
