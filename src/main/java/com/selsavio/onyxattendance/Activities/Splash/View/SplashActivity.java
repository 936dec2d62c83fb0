/*
 * Launch screen that asks for storage, phone-state and fine-location permissions, then picks the
 * next screen based on what the server reports for this device. Once every permission is granted,
 * startOperation chooses demo mode, a server URL prompt when no URL is stored, or reading the
 * stored device serial. The old and new serials go to SplashViewModel, whose user-info LiveData
 * drives the routing in initObservers. Every route starts another activity and finishes this one.
 * Errors come through a separate LiveData and are shown as toasts.
 */
package com.selsavio.onyxattendance.Activities.Splash.View;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.selsavio.onyxattendance.Activities.Authentication.View.AuthenticationActivity;
import com.selsavio.onyxattendance.Activities.Base.View.BaseActivity;
import com.selsavio.onyxattendance.Activities.FingerPrintConfigure.View.FingerPrintConfigureActivity;
import com.selsavio.onyxattendance.Activities.Splash.ViewModel.SplashViewModel;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.User.User;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ErrorMessages;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.OnDialogActionResponse;
import com.selsavio.onyxattendance.Utilities.Dialogs.Server.ServerUrlDialog;
import com.selsavio.onyxattendance.Utilities.FileSerial;

import java.util.List;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.iv_settings_change)
    ImageView ivSettingsChange;
    @BindView(R.id.iv_retry)
    ImageView ivRetry;
    private SplashViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        checkAppPermissions();
    }

    /**
     * Demo mode hides the retry and settings icons and waits 1500 ms before running the same
     * serial lookup as a normal start.
     */
    private void setDemoConfiguration() {
        ivRetry.setVisibility(View.GONE);
        ivSettingsChange.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getLocalDeviceSerial();
            }
        }, 1500);
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        setViewModel(viewModel);
    }

    @Override
    public void initObservers() {
        // Routes on CNFRM_FLG: "0" opens registration, "1" shows a waiting-for-HR status message,
        // and "2" saves the user and logs in; any other value does nothing and leaves the splash
        // screen open.
        this.viewModel.getUserInfoResponseMutableLiveData().observe(this, response -> {
            switch (response.getUserInfoModel().getCNFRM_FLG()) {
                case "0":
                    openAuthenticationScreen(Keys.REGISTER_FRAGMENT_TYPE.valueno, "");
                    break;
                case "1":
                    String message = getString(R.string.contact_hr_to_approve);
                    openAuthenticationScreen(Keys.USER_STATUS_FRAGMENT_TYPE.valueno, message);
                    break;
                case "2":
                    // Writes the new serial to the serial file before saving the user. The next
                    // launch then reads it back as the old serial.
                    FileSerial.saveSerialFile(viewModel.getNewSerial());
                    // A one-off LiveData handed to saveUser; its observer runs once the saved User
                    // is posted, so routing waits for the save.
                    MutableLiveData<User> data = new MutableLiveData<>();
                    data.observe(this, new Observer<User>() {
                        @Override
                        public void onChanged(User user) {
                            // Mobile attendance type "1" means fingerprint login. A non-empty
                            // stored password goes straight to fingerprint login, and a missing or
                            // empty one opens fingerprint setup first. Any other type uses manual
                            // login.
                            if (response.getUserInfoModel().getATTNDNC_MOBILE_TYP().equalsIgnoreCase("1")) {
                                if (user.getEmployeePassword() != null && !user.getEmployeePassword().isEmpty())
                                    openAuthenticationScreen(Keys.LOGIN_FINGERPRINT_FRAGMENT_TYPE.valueno, "");
                                else openFingerPrintConfigureScreen();
                            } else openAuthenticationScreen(Keys.LOGIN_MANUAL_FRAGMENT_TYPE.valueno, "");
                        }
                    });
                    viewModel.saveUser(response.getUserInfoModel(), data);
                    break;
            }
        });
    }

    final void openFingerPrintConfigureScreen() {
        startActivity(new Intent(context, FingerPrintConfigureActivity.class));
        finish();
    }

    @OnClick(R.id.iv_settings_change)
    void onSettingClick() {
        showServerUrlDialog();
    }

    @OnClick(R.id.iv_retry)
    void onRetryClick() {
        checkAppPermissions();
    }

    @Override
    public void initOnErrorObserver() {
        viewModel.getResponseErrorMutableLiveData().observe(this, result -> {
            // A positive error number is mapped to a localized default message; zero or a negative
            // number shows the text carried in the result.
            if (result.getErrorNumber() > 0)
                Toast.makeText(this, ErrorMessages.getDefaultMessage(context, result), Toast.LENGTH_LONG).show();
            else
                Toast.makeText(this, result.getErrorMessage(), Toast.LENGTH_LONG).show();
        });
    }

    @Override
    public void initLoading() {

    }

    /**
     * Both extras are always set, so AuthenticationActivity receives an empty message rather than
     * a missing key. finish() removes the splash screen from the back stack.
     */
    final void openAuthenticationScreen(int fragmentType, String message) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra(Keys.FRAGMENT_TYPE.value, fragmentType);
        intent.putExtra(Keys.MESSAGE.value, message);
        startActivity(intent);
        finish();
    }

    private void getUserInfoFrmServer(String oldSerial, String newSerial) {
        viewModel.getUserInfoFrmServer(oldSerial, newSerial);
    }

    private void startOperation() {
        // The server URL is only checked outside demo mode. An empty URL opens the dialog instead
        // of calling the server.
        if (isDemo()) setDemoConfiguration();
        else if (viewModel.getServerUrl().isEmpty()) showServerUrlDialog();
        else getLocalDeviceSerial();
    }

    private void checkAppPermissions() {
        // Before API 23 permissions are granted at install, so the operation starts at once.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Dexter.withContext(SplashActivity.this)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // If any permission is denied, nothing further happens; the retry icon
                            // runs this check again.
                            if (report.areAllPermissionsGranted())
                                startOperation();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues straight to the system prompt without showing the user an
                            // explanation.
                            token.continuePermissionRequest();
                        }
                    }).check();
        } else {
            startOperation();
        }

    }

    private void getLocalDeviceSerial() {
        if (isDemo()) {
            // Demo mode sends the same fixed value as both old and new serial.
            getUserInfoFrmServer("123456", "123456");
        } else {
            // For example, a file holding "NULL" or "" becomes a null old serial, while the new
            // serial always comes from the device.
            String serial = FileSerial.readSerialFile();
            // A stored "null" or empty serial counts as no previous serial
            if (serial != null && (serial.equalsIgnoreCase("null") || serial.equalsIgnoreCase("")))
                serial = null;
            getUserInfoFrmServer(serial, FileSerial.getDeviceSerial());
        }
    }

    private void showServerUrlDialog() {
        new ServerUrlDialog(context, viewModel, new OnDialogActionResponse<String>() {
            @Override
            public void onPositiveButton(String input) {

            }

            @Override
            public void onPositiveButton() {
                // The view model updates its URL before the serial lookup, so that update comes
                // before the request.
                viewModel.redefineServerUrl();
                getLocalDeviceSerial();
            }

            @Override
            public void onNegativeButton() {

            }
        });
    }

    /**
     * Mixes two kinds of key. Int constants carry valueno and leave value null; the string
     * constants carry value and leave valueno at 0. Read value only from MESSAGE and
     * FRAGMENT_TYPE.
     */
    public enum Keys {
        REGISTER_FRAGMENT_TYPE(1),
        USER_STATUS_FRAGMENT_TYPE(2),
        LOGIN_MANUAL_FRAGMENT_TYPE(3),
        LOGIN_FINGERPRINT_FRAGMENT_TYPE(4),
        MESSAGE("message"),
        FRAGMENT_TYPE("fragment_type");

        public int valueno;
        public String value;

        Keys(int valueno) {
            this.valueno = valueno;
        }

        Keys(String value) {
            this.value = value;
        }
    }
}
