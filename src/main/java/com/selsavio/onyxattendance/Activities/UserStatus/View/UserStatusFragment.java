/*
 * Runs the user-status screen. On creation it either fills demo values or asks the view model to
 * look up the device's user on the server, sending the stored and current device serials.
 * Observers on the view model's LiveData react to the reply: they show a wait-for-approval
 * message, or on approval they save the serial and the user and move to the authentication or
 * fingerprint-setup screen, depending on attendance type. Loading and errors have their own
 * observers. The refresh icon reruns the lookup and the exit icon closes the activity.
 */
package com.selsavio.onyxattendance.Activities.UserStatus.View;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selsavio.onyxattendance.Activities.Authentication.View.AuthenticationActivity;
import com.selsavio.onyxattendance.Activities.Base.View.BaseActivity;
import com.selsavio.onyxattendance.Activities.Base.View.BaseFragment;
import com.selsavio.onyxattendance.Activities.FingerPrintConfigure.View.FingerPrintConfigureActivity;
import com.selsavio.onyxattendance.Activities.Splash.View.SplashActivity;
import com.selsavio.onyxattendance.Activities.UserStatus.ViewModel.UserStatusViewModel;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.User.User;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ErrorMessages;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.DeviceData.UserInfoResponse;
import com.selsavio.onyxattendance.Utilities.FileSerial;

public class UserStatusFragment extends BaseFragment {

    //region Data Members
    private UserStatusViewModel viewModel;
    //endregion

    //region Bindings
    @BindView(R.id.ed_user_status_employee_number)
    EditText edEmployeeNumber;
    @BindView(R.id.ed_user_status_name)
    EditText edName;
    @BindView(R.id.txt_returned_message)
    TextView txtReturnedMessage;
    //endregion

    private String returnedMessage;

    //region Override Methods
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Get Fragment View
        View view = inflater.inflate(R.layout.fragment_user_status, container, false);
        // Binding must happen before either branch, because setDemoConfiguration writes into the
        // bound fields. The server branch uses viewModel, which must already be assigned by
        // initViewModel or the call throws.
        ButterKnife.bind(this, view); // Bind resources to current view

        // Set Demo Configuration Or Validate User on Server Like Register
        if (BaseActivity.isDemo())
            setDemoConfiguration();
        else
            getUserInfoFrmServer();

        return view;
    }

    /**
     * Only fills the form with fixed values; no message or navigation happens until refresh is
     * tapped.
     */
    private void setDemoConfiguration() {
        edEmployeeNumber.setText("123456");
        edName.setText(R.string.demo_user);
    }

    /**
     * The provider is scoped to this fragment, so the same instance survives configuration changes
     * and a request already in flight is not restarted.
     */
    @Override
    public void initViewModel() {
        // Create Or Get Current View Model
        setViewModel((viewModel = new ViewModelProvider(this).get(UserStatusViewModel.class)));
    }

    @Override
    public void initObservers() {
        // Fires on each server success. Value "1" shows the employee data and an approval-pending
        // message, "2" goes on to login, and any other value leaves the screen unchanged.
        viewModel.getUserInfoResponseMutableLiveData().observe(getViewLifecycleOwner(), new Observer<UserInfoResponse>() {
            @Override
            public void onChanged(UserInfoResponse userInfoResponse) {
                // [CNFRM_FLG = 1] Not Approved
                // [CNFRM_FLG = 2] Approved
                switch (userInfoResponse.getUserInfoModel().getCNFRM_FLG()) {
                    case "1":
                        edEmployeeNumber.setText(userInfoResponse.getUserInfoModel().getEmployeeNumber());
                        edName.setText(userInfoResponse.getUserInfoModel().getEmployeeName());
                        returnedMessage = getString(R.string.contact_hr_to_approve);
                        txtReturnedMessage.setText(returnedMessage);
                        break;
                    // The serial recorded on the view model during the request is written to file,
                    // so the next lookup sends it as the old serial.
                    case "2":
                        // Save Serial In File
                        FileSerial.saveSerialFile(viewModel.getNewSerial());

                        // This LiveData lets saveUser hand back the stored User, and navigation
                        // waits for it. For attendance type "1", a non-empty password leads to
                        // fingerprint login and a null or empty one leads to fingerprint setup;
                        // any other type leads to manual login.
                        MutableLiveData<User> userMutableLiveData = new MutableLiveData<>();
                        userMutableLiveData.observe(getViewLifecycleOwner(), new Observer<User>() {
                            @Override
                            public void onChanged(User user) {
                                // [ATTNDNC_MOBILE_TYP = 0] Manual
                                // [ATTNDNC_MOBILE_TYP = 1] Fingerprint
                                if (userInfoResponse.getUserInfoModel().getATTNDNC_MOBILE_TYP().equalsIgnoreCase("1")) {
                                    if (user.getEmployeePassword() != null && !user.getEmployeePassword().isEmpty())
                                        openAuthenticationScreen(SplashActivity.Keys.LOGIN_FINGERPRINT_FRAGMENT_TYPE.valueno, "");
                                    else
                                        openFingerPrintConfigureScreen();
                                } else
                                    openAuthenticationScreen(SplashActivity.Keys.LOGIN_MANUAL_FRAGMENT_TYPE.valueno, "");
                            }
                        });

                        viewModel.saveUser(userInfoResponse.getUserInfoModel(), userMutableLiveData);
                        break;
                }
            }
        });
    }

    /**
     * Finishing the host activity keeps back navigation from returning to this screen.
     */
    private void openFingerPrintConfigureScreen() {
        startActivity(new Intent(context, FingerPrintConfigureActivity.class));
        getActivity().finish();
    }

    @Override
    public void initLoading() {
        // Show/Hide Progress Dialog
        viewModel.isLoading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The view model sets true when a request starts and false in both callbacks, so
                // the dialog closes once a reply or error arrives.
                if (aBoolean) ShowProgress(context.getString(R.string.loading), getString(R.string.loading_user_status), context);
                else HideProgress();
            }
        });
    }

    @Override
    public void initOnErrorObserver() {
        // Show Error Message
        viewModel.getResponseErrorMutableLiveData().observe(getViewLifecycleOwner(), new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                // An error only replaces the status text; nothing else on the screen changes.
                txtReturnedMessage.setText(ErrorMessages.getDefaultMessage(context, result));
            }
        });
    }
    //endregion

    //region Clicks
    @OnClick(R.id.iv_refresh)
    void onRefreshClicked() {
        // Demo mode skips the server. A fixed reply with CNFRM_FLG "2" and ATTNDNC_MOBILE_TYP "0"
        // is parsed, the user is saved, and manual login opens at once. The LiveData passed to
        // saveUser has no observer, so navigation does not wait for the save.
        if (BaseActivity.isDemo()) {
            String jsonInfo = "{ \"Data\": { \"ATTNDNC_MOBILE_TYP\": \"0\", \"CNFRM_FLG\": \"2\", \"EMP_NM\": \"Employee Demo\", \"EMP_NO\": \"123456\", \"EMP_JOB_NM\": \"Tester\" }, \"Result\": { \"ErrMsg\": \"The operation accomplished successfully.\", \"ErrNo\": 0 } }";
            UserInfoResponse userInfoResponse = new Gson().fromJson(jsonInfo, UserInfoResponse.class);

            viewModel.saveUser(userInfoResponse.getUserInfoModel(), new MutableLiveData<>());

            openAuthenticationScreen(SplashActivity.Keys.LOGIN_MANUAL_FRAGMENT_TYPE.valueno, "");
        } else
            getUserInfoFrmServer();
    }

    @OnClick(R.id.iv_exit)
    void onExitClicked() {
        getActivity().finish();
    }
    //endregion

    //region Helper Methods
    private void getUserInfoFrmServer() {
        // A stored serial of "null" or empty text, in any case, becomes a real null. For example,
        // a file holding "NULL" matches equalsIgnoreCase, so no old serial is sent.
        String oldSerial = FileSerial.readSerialFile();
        if (oldSerial != null && (oldSerial.equalsIgnoreCase("null") || oldSerial.equalsIgnoreCase("")))
            oldSerial = null;
        String newSerial = FileSerial.getDeviceSerial();

        viewModel.getUserInfoFrmServer(oldSerial, newSerial);
    }

    /**
     * Every call here passes an empty message. The host activity is finished so this screen leaves
     * the back stack.
     */
    private void openAuthenticationScreen(int fragmentType, String message) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra(SplashActivity.Keys.FRAGMENT_TYPE.value, fragmentType);
        intent.putExtra(SplashActivity.Keys.MESSAGE.value, message);

        startActivity(intent);
        getActivity().finish();
    }
    //endregion
}
