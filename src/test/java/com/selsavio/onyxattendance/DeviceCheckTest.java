/*
 * Covers the start-up device check under Robolectric: the settings dialog that stores server URL,
 * year and unit, the retry and settings icons when the server cannot be reached, and which screen
 * a registered device opens depending on its approval and stored password. Tests start the app
 * with launch, follow started activities with next or nextIntent, and read stored settings back
 * through SharedPreferenceHelper. The launch overload checks which fragment the authentication
 * screen shows.
 */
package com.selsavio.onyxattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.selsavio.onyxattendance.Activities.Authentication.View.AuthenticationActivity;
import com.selsavio.onyxattendance.Activities.FingerPrintConfigure.View.FingerPrintConfigureActivity;
import com.selsavio.onyxattendance.Activities.Login.LoginFingerPrint.View.LoginFingerPrintFragment;
import com.selsavio.onyxattendance.Activities.Login.LoginManual.View.LoginManualFragment;
import com.selsavio.onyxattendance.Activities.Splash.View.SplashActivity;
import com.selsavio.onyxattendance.Activities.UserStatus.View.UserStatusFragment;
import com.selsavio.onyxattendance.Respository.DataProviders.Base.BaseDataProvider;
import com.selsavio.onyxattendance.Respository.DataProviders.User.UserDataProvider;
import com.selsavio.onyxattendance.Respository.Server.Consumer.WebServiceConsumer;
import com.selsavio.onyxattendance.Utilities.SharedPreferenceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

public class DeviceCheckTest extends AppTest {

    @Test
    public void unknownDeviceAnswersSettingsThenRegisters() throws Exception {
        // With no stored settings, launch shows the settings dialog.
        launch();
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        fill(dialog, serviceUrl().substring("http://".length()), "2024", "1");
        Activity auth = next();
        assertEquals(AuthenticationActivity.class, auth.getClass());
        assertEquals(serviceUrl(), setting(WebServiceConsumer.Keys.SERVER_KEY));
        // Lets the authentication screen attach its fragment before the registration field is
        // checked.
        idle();
        assertTrue(auth.findViewById(R.id.ed_registration_employee_number).isShown());

        // A save on the authentication screen restarts at the splash, which checks the device again.
        auth.findViewById(R.id.iv_settings_change).performClick();
        // The dialog reopens filled with the stored URL and year.
        dialog = latestDialog();
        assertEquals(serviceUrl(), text(dialog, R.id.ed_server_url));
        assertEquals("2024", text(dialog, R.id.ed_year));
        dialog.findViewById(R.id.btn_save).performClick();
        // Saving finishes the authentication screen and starts the splash, which checks the device
        // and opens authentication again.
        assertTrue(auth.isFinishing());
        assertEquals(SplashActivity.class, next().getClass());
        assertEquals(AuthenticationActivity.class, next().getClass());
    }

    @Test
    public void settingsDialogRefusesEmptyFieldsAndTakesDefaultUrlFor2017Unit1() throws Exception {
        launch();
        Dialog dialog = latestDialog();
        // Fields are checked in order, URL then year then unit, and the error goes on the first
        // empty one while the dialog stays open.
        fill(dialog, "", "", "");
        assertEquals(app.getString(R.string.enter_url), error(dialog, R.id.ed_server_url));
        fill(dialog, "some.host", "", "");
        assertEquals(app.getString(R.string.write_year), error(dialog, R.id.ed_year));
        fill(dialog, "some.host", "2017", "");
        assertEquals(app.getString(R.string.write_unit), error(dialog, R.id.ed_unit));
        assertTrue(dialog.isShowing());
        // Nothing is stored while a field is empty; setting returns "" for a missing key.
        assertEquals("", setting(WebServiceConsumer.Keys.SERVER_KEY));

        // Year 2017 with unit 1 stores DEFAULT_SERVER_URL instead of the typed host, and the
        // dialog closes.
        fill(dialog, "some.host", "2017", "1");
        assertFalse(dialog.isShowing());
        assertEquals(WebServiceConsumer.Keys.DEFAULT_SERVER_URL.value, setting(WebServiceConsumer.Keys.SERVER_KEY));
        assertTrue(setting(WebServiceConsumer.Keys.SERVER_KEY).startsWith("https://"));
        // The check goes to the default server, which is not reachable here.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("attendance-server.example"));
    }

    @Test
    public void unreachableServerShowsErrorThenRetryAndSettingsIconsCheckAgain() throws Exception {
        storeServerSettings();
        int closedPort;
        // Opening a socket on port 0 gets a free port, and closing it leaves nothing listening
        // there.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Written before redefineServerUrl and launch, so the start-up check goes to the closed
        // port, as the URL prefilled later shows.
        SharedPreferenceHelper.setSharedPreferenceString(app, WebServiceConsumer.Keys.SERVER_KEY.value, "http://127.0.0.1:" + closedPort);
        BaseDataProvider.getWebServiceConsumer().redefineServerUrl();
        Activity splash = launch();
        // Each failed check shows one toast, so retry brings the count to two while the splash
        // stays open.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        splash.findViewById(R.id.iv_retry).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(splash.isFinishing());

        splash.findViewById(R.id.iv_settings_change).performClick();
        Dialog dialog = latestDialog();
        assertEquals("http://127.0.0.1:" + closedPort, text(dialog, R.id.ed_server_url));
        // Entering the working service URL lets the check pass and opens authentication.
        fill(dialog, serviceUrl(), "2024", "1");
        assertEquals(AuthenticationActivity.class, next().getClass());
    }

    @Test
    public void pendingDeviceShowsContactHrAndExitsThenApprovedOneOpensManualLogin() throws Exception {
        // The device is registered to 1004 and not yet approved, so the authentication screen
        // shows the status fragment with the contact-HR message.
        register("1004", "4444");
        Activity auth = launch(UserStatusFragment.class);
        waitUntil(() -> texts(auth.getWindow().getDecorView()).contains(app.getString(R.string.contact_hr_to_approve)));
        auth.findViewById(R.id.iv_exit).performClick();
        assertTrue(auth.isFinishing());

        // Once the device is approved, the next start opens manual login and stores the employee's
        // details.
        service.approveDevice(SERIAL);
        launch(LoginManualFragment.class);
        assertEquals("Sara Nabil", stored(new UserDataProvider()::getUser).getEmployeeName());
    }

    @Test
    public void fingerprintEmployeeGoesToSetupThenToFingerprintLoginOnceAPasswordIsStored() throws Exception {
        // Employee 1002 is sent to fingerprint setup while the stored user has no password.
        register("1002", "2222");
        launch();
        Intent intent = nextIntent();
        assertEquals(FingerPrintConfigureActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(stored(new UserDataProvider()::getUser).getEmployeePassword());

        // With a password stored, the next start opens fingerprint login instead.
        new UserDataProvider().updateUserPassword("2222");
        launch(LoginFingerPrintFragment.class);
    }

    /** Starts the app again and checks that it opens the authentication screen with that fragment. */
    private Activity launch(Class<? extends Fragment> fragment) throws Exception {
        launch();
        Activity auth = next();
        // Lets the fragment transaction complete before the container is read.
        idle();
        Fragment shown = ((AppCompatActivity) auth).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(fragment, shown.getClass());
        return auth;
    }

    private Intent nextIntent() throws InterruptedException {
        // The one-element array lets the lambda keep the intent it found; getNextStartedActivity
        // removes each intent it returns.
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        return intent[0];
    }

    private static void fill(Dialog dialog, String url, String year, String unit) {
        ((EditText) dialog.findViewById(R.id.ed_server_url)).setText(url);
        ((EditText) dialog.findViewById(R.id.ed_year)).setText(year);
        ((EditText) dialog.findViewById(R.id.ed_unit)).setText(unit);
        // Every fill ends in a save, so each call is one save attempt.
        dialog.findViewById(R.id.btn_save).performClick();
    }

    private static String text(Dialog dialog, int id) {
        return ((EditText) dialog.findViewById(id)).getText().toString();
    }

    private static String error(Dialog dialog, int id) {
        CharSequence error = ((EditText) dialog.findViewById(id)).getError();
        // A missing error fails the assertion here instead of throwing on toString.
        assertNotNull(error);
        return error.toString();
    }

    private String setting(WebServiceConsumer.Keys key) {
        return SharedPreferenceHelper.getSharedPreferenceString(app, key.value, "");
    }
}
