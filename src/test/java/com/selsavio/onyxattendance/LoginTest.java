/*
 * Robolectric tests of the two login paths after a device is registered: manual login with
 * employee number and password, and fingerprint setup followed by fingerprint login through
 * BiometricPrompt. Each test first registers through registerAndStart, which calls register and
 * then restart. restart launches the app again and, when given a fragment class, checks that the
 * authentication activity hosts exactly that fragment. Biometric outcomes are driven with
 * ShadowBiometricPrompt after scan fills the password and clicks the scan button. Results are
 * checked through started activities, toasts, field errors and the locally stored user and
 * locations.
 */
package com.selsavio.onyxattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.selsavio.onyxattendance.Activities.Authentication.View.AuthenticationActivity;
import com.selsavio.onyxattendance.Activities.FingerPrintConfigure.View.FingerPrintConfigureActivity;
import com.selsavio.onyxattendance.Activities.Login.LoginFingerPrint.View.LoginFingerPrintFragment;
import com.selsavio.onyxattendance.Activities.Login.LoginManual.View.LoginManualFragment;
import com.selsavio.onyxattendance.Activities.Main.View.MainActivity;
import com.selsavio.onyxattendance.Respository.DataProviders.Locations.LocationsDataProvider;
import com.selsavio.onyxattendance.Respository.DataProviders.User.UserDataProvider;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.Locations.Locations;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.User.User;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoginTest extends AppTest {

    @Test
    public void manualLoginStoresConfigurationAndLocationsThenOpensMain() throws Exception {
        Activity auth = registerAndStart("1001", "1111", LoginManualFragment.class);
        loginManually(auth, "1001", "1111");
        assertEquals(MainActivity.class, next().getClass());
        assertTrue(auth.isFinishing());
        User user = stored(new UserDataProvider()::getUser);
        // The login response fills the stored user's configuration; the six values are compared in
        // the order the getters are listed below.
        assertEquals(Arrays.asList("0", "1", "0", "1", "11", "0"), Arrays.asList(user.getATTNDNC_TIMEZONE(),
                user.getMOBILE_ATTNDNC_SYNC(), user.getMOBILE_CPTR_IMG_TYP(), user.getUSE_ATTNDC_LOC(), user.getUSR_NO(), user.getSHW_APPRV_SCR()));
        List<String> locations = new ArrayList<>();
        // Each location is flattened to number, name and connection type, so the whole stored
        // list, order included, is checked in one assertion.
        for (Locations location : stored(new LocationsDataProvider()::getLocationsFrmDb))
            locations.add(location.getLOC_NO() + " " + location.getLOC_NM() + " " + location.getCONN_TYP());
        assertEquals(Arrays.asList("1 Head Office 1", "2 Warehouse 2", "3 Alexandria Branch 3"), locations);
    }

    @Test
    public void manualLoginRefusesEmptyFieldsAndShowsTheServersErrorForAWrongPassword() throws Exception {
        Activity auth = registerAndStart("1001", "1111", LoginManualFragment.class);
        // A number made of only a space is refused just like an empty one.
        loginManually(auth, " ", "1111");
        assertEquals(app.getString(R.string.enter_employee_number_error), error(auth, R.id.ed_manual_login_employee_number));
        loginManually(auth, "1001", "");
        assertEquals(app.getString(R.string.enter_password_error), error(auth, R.id.ed_manual_login_password));
        // Neither refused attempt may reach the server, so once the looper has run there is still
        // no toast.
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        loginManually(auth, "1001", "9999");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isFinishing());
        // A rejected password starts no activity and leaves the stored user number unset.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(stored(new UserDataProvider()::getUser).getUSR_NO());
    }

    @Test
    public void fingerprintSetupShowsEmployeeStoresPasswordAndLogsIn() throws Exception {
        Activity setup = startSetup();
        assertEquals(Arrays.asList("1002", "Mona Adel", "Sales Representative"), Arrays.asList(text(setup, R.id.tv_employee_no),
                text(setup, R.id.tv_name), text(setup, R.id.tv_job)));
        // scan only opens the prompt; the successful authentication is what sends the password to
        // the server and opens the main screen.
        scan(setup, "2222");
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertEquals(MainActivity.class, next().getClass());
        assertTrue(setup.isFinishing());
        // The login response gives this employee user number 12, which differs from his employee
        // number 1002.
        assertEquals("12", stored(new UserDataProvider()::getUser).getUSR_NO());

        // The stored password sends the next start to the fingerprint login.
        restart(LoginFingerPrintFragment.class);
    }

    @Test
    public void fingerprintSetupRefusesEmptyPasswordAndStoresNothingWhenThePromptOrTheServerRefuses() throws Exception {
        Activity setup = startSetup();
        // A blank password is caught before any prompt is created.
        scan(setup, " ");
        assertEquals(app.getString(R.string.enter_password_error), error(setup, R.id.ed_registration_password));
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());

        scan(setup, "2222");
        // A failed try followed by a cancel, and then an error result, must each leave nothing
        // stored; idle lets each outcome be handled before the next scan.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        ShadowBiometricPrompt.cancelCurrentSession();
        idle();
        scan(setup, "2222");
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE, "unavailable");
        idle();
        // A password the server refuses is not kept either.
        scan(setup, "9999");
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitUntil(() -> app.getString(R.string.wrong_password).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(setup.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(stored(new UserDataProvider()::getUser).getEmployeePassword());
        // With no password stored, the next start returns to fingerprint setup instead of
        // fingerprint login; restart(null) only launches, so the started activity is taken here.
        restart(null);
        assertEquals(FingerPrintConfigureActivity.class, next().getClass());
    }

    @Test
    public void fingerprintLoginShowsStoredEmployeeAndLogsInWithStoredPassword() throws Exception {
        startSetup();
        // Storing the password directly skips the setup screen, so the next start opens the
        // fingerprint login.
        new UserDataProvider().updateUserPassword("2222");
        Activity auth = restart(LoginFingerPrintFragment.class);
        // The employee's name fills in after the fragment loads, so the test waits for it before
        // checking the number.
        waitUntil(() -> "Mona Adel".equals(text(auth, R.id.ed_employee_name)));
        assertEquals("1002", text(auth, R.id.ed_employee_number));
        auth.findViewById(R.id.btn_scan_fingerprint).performClick();
        idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertEquals(MainActivity.class, next().getClass());
        assertTrue(auth.isFinishing());
    }

    /** Registers this device (approved at once) through the registration screen, then starts the app again. */
    private Activity registerAndStart(String number, String password, Class<? extends Fragment> fragment) throws Exception {
        register(number, password);
        return restart(fragment);
    }

    /** The fingerprint employee's first start after registration: the setup screen, with the stored employee. */
    private Activity startSetup() throws Exception {
        // With null, restart only launches, so the started activity is taken here and checked as
        // the setup screen.
        registerAndStart("1002", "2222", null);
        Activity setup = next();
        assertEquals(FingerPrintConfigureActivity.class, setup.getClass());
        // Waits until the stored employee is shown, then makes BiometricManager report that
        // authentication is possible, so the scan button can open a prompt.
        waitUntil(() -> "1002".equals(text(setup, R.id.tv_employee_no)));
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        return setup;
    }

    /** Starts the app again; with a fragment, checks that the authentication screen shows it. */
    private Activity restart(Class<? extends Fragment> fragment) throws Exception {
        launch();
        // Returns null when no fragment is given, leaving the started activity for the caller to
        // take with next().
        if (fragment == null) return null;
        Activity auth = next();
        assertEquals(AuthenticationActivity.class, auth.getClass());
        idle();
        // Compares the exact class of the fragment in the container, so a subclass would not
        // match.
        assertEquals(fragment, ((AppCompatActivity) auth).getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        return auth;
    }

    private void scan(Activity setup, String password) {
        ((EditText) setup.findViewById(R.id.ed_registration_password)).setText(password);
        setup.findViewById(R.id.btn_scan_fingerprint).performClick();
        // idle lets the work of the click, such as showing a prompt, run on the main looper before
        // the test acts on it.
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String error(Activity activity, int id) {
        // Fails the test when the field has no error, instead of returning null.
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        assertNotNull(error);
        return error.toString();
    }
}
