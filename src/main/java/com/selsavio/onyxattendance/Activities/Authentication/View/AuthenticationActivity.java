/*
 * Hosts the authentication screens and picks which one to show from the launching intent. onCreate
 * inflates the layout, binds the views, reads an integer fragment-type extra and places the
 * matching fragment into the container; if no key matches, nothing is placed. Two header icons are
 * bound through ButterKnife: one switches language by build flavor, the other opens a server URL
 * dialog whose confirm path resets the URL and restarts from the splash screen. In demo mode the
 * settings icon is hidden and the version label shows the demo text.
 */
package com.selsavio.onyxattendance.Activities.Authentication.View;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsavio.onyxattendance.Activities.Authentication.ViewModel.AuthenticationViewModel;
import com.selsavio.onyxattendance.Activities.Base.View.BaseActivity;
import com.selsavio.onyxattendance.Activities.Login.LoginFingerPrint.View.LoginFingerPrintFragment;
import com.selsavio.onyxattendance.Activities.Login.LoginManual.View.LoginManualFragment;
import com.selsavio.onyxattendance.Activities.Registration.View.RegistrationFragment;
import com.selsavio.onyxattendance.Activities.Splash.View.SplashActivity;
import com.selsavio.onyxattendance.Activities.UserStatus.View.UserStatusFragment;
import com.selsavio.onyxattendance.BuildConfig;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.Server.Consumer.WebServiceConsumer;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.OnDialogActionResponse;
import com.selsavio.onyxattendance.Utilities.Dialogs.Server.ServerUrlDialog;

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.iv_change_lang)
    ImageView ivChangeLang;
    @BindView(R.id.iv_settings_change)
    ImageView ivSettingsChange;
    AuthenticationViewModel viewModel;
    @BindView(R.id.tv_version)
    TextView tvVersion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView so the views exist, and precede setDemoConfiguration,
        // which writes to ivSettingsChange and tvVersion and would hit null fields otherwise.
        ButterKnife.bind(this);
        getIntentData();
        if (isDemo()) setDemoConfiguration();
    }

    private void setDemoConfiguration() {
        ivSettingsChange.setVisibility(View.GONE);
        tvVersion.setText(getString(R.string.demo));
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        setViewModel(viewModel);
    }

    private void getIntentData() {
        // A missing extra yields 0, which is then compared like any other value against the
        // SplashActivity keys.
        int fragment_type = getIntent().getIntExtra(SplashActivity.Keys.FRAGMENT_TYPE.value, 0);
        // These are separate ifs rather than else-if, so if two keys shared a value both fragments
        // would be committed and the later replace would leave its fragment in the container.
        if (fragment_type == SplashActivity.Keys.REGISTER_FRAGMENT_TYPE.valueno) {
            openFragments(new RegistrationFragment());
        }
        if (fragment_type == SplashActivity.Keys.USER_STATUS_FRAGMENT_TYPE.valueno) {
            UserStatusFragment userStatusFragment = new UserStatusFragment();
            Bundle bundle = new Bundle();
            // The message extra is forwarded under the same key it arrived with; it is null if the
            // intent did not carry it.
            bundle.putString(SplashActivity.Keys.MESSAGE.value, getIntent().getStringExtra(SplashActivity.Keys.MESSAGE.value));
            userStatusFragment.setArguments(bundle);
            openFragments(userStatusFragment);
        }
        if (fragment_type == SplashActivity.Keys.LOGIN_FINGERPRINT_FRAGMENT_TYPE.valueno) {

            openFragments(new LoginFingerPrintFragment());
        }
        if (fragment_type == SplashActivity.Keys.LOGIN_MANUAL_FRAGMENT_TYPE.valueno) {
            openFragments(new LoginManualFragment());
        }
    }

    private void openFragments(Fragment targetFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment currently occupies the container before adding the new
        // one.
        fragmentTransaction.replace(R.id.fragment_container, targetFragment);
        // commit schedules the transaction on the main thread rather than running it immediately.
        fragmentTransaction.commit();
    }

    @Override
    public void initLoading() {

    }

    @OnClick(R.id.iv_change_lang)
    void onChangeLanguage() {
        // The flavor is a build-time constant compared case-insensitively, so the branch is fixed
        // for a given build.
        if (BuildConfig.FLAVOR.equalsIgnoreCase(WebServiceConsumer.Keys.ONYXIX_FLAVOR.value)) {
            changeLanguageIX();
        } else {
            changeLanguage();
        }
    }

    @OnClick(R.id.iv_settings_change)
    void onSettingClick() {
        showServerUrlDialog();
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initOnErrorObserver() {

    }

    public void showServerUrlDialog() {
        new ServerUrlDialog(context, viewModel, new OnDialogActionResponse<String>() {
            // Only the no-argument positive callback acts; this String variant does nothing.
            @Override
            public void onPositiveButton(String response) {

            }

            @Override
            public void onPositiveButton() {
                // The URL is reset first, then finishAffinity closes this activity and the ones
                // below it in the task, and the splash activity is started fresh so the app
                // restarts with the new server setting.
                viewModel.redefineServerUrl();
                ActivityCompat.finishAffinity(AuthenticationActivity.this);
                context.startActivity(new Intent(context, SplashActivity.class));
            }

            @Override
            public void onNegativeButton() {
            }
        });
    }
}
