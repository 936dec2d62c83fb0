/*
 * Robolectric tests of the registration screen. Before each test, openRegistration stores server
 * settings, launches the app and keeps the authentication activity in auth. registerOnScreen fills
 * both fields and clicks register. The tests then follow the result: field errors, the
 * pending-approval status fragment, a wrong-password toast, or the move to manual login or
 * fingerprint setup. fragment and error read from auth, so they describe only that first screen.
 */
package com.selsavio.onyxattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.selsavio.onyxattendance.Activities.FingerPrintConfigure.View.FingerPrintConfigureActivity;
import com.selsavio.onyxattendance.Activities.Login.LoginManual.View.LoginManualFragment;
import com.selsavio.onyxattendance.Activities.Registration.View.RegistrationFragment;
import com.selsavio.onyxattendance.Activities.UserStatus.View.UserStatusFragment;
import com.selsavio.onyxattendance.Respository.DataProviders.User.UserDataProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class RegistrationTest extends AppTest {
    private Activity auth;

    @Before
    public void openRegistration() throws Exception {
        storeServerSettings();
        launch();
        auth = next();
        idle();
    }

    @Test
    public void registersThenWaitsForApprovalAndRefreshOpensManualLogin() throws Exception {
        // Empty fields are checked in order: the number first, then the password once a number is
        // given.
        registerOnScreen("", "");
        assertEquals(app.getString(R.string.enter_employee_number_error), error(R.id.ed_registration_employee_number));
        registerOnScreen("1004", "");
        assertEquals(app.getString(R.string.enter_password_error), error(R.id.ed_registration_password));
        // Neither error lets the screen leave registration.
        assertEquals(RegistrationFragment.class, fragment().getClass());

        registerOnScreen("1004", "4444");
        // Registration runs asynchronously; the employee's name appearing on screen marks the
        // switch to the status fragment.
        waitUntil(() -> texts(auth.getWindow().getDecorView()).contains("Sara Nabil"));
        List<String> texts = texts(auth.getWindow().getDecorView());
        assertTrue(texts.contains("1004"));
        assertTrue(texts.contains(app.getString(R.string.contact_hr_to_approve)));
        assertEquals(UserStatusFragment.class, fragment().getClass());

        assertTrue(service.approveDevice(SERIAL)); // the request was stored for this device's serial
        // Once the device is approved, refresh finishes this screen and starts one that shows
        // manual login.
        auth.findViewById(R.id.iv_refresh).performClick();
        Activity login = next();
        assertTrue(auth.isFinishing());
        idle();
        assertEquals(LoginManualFragment.class, ((AppCompatActivity) login).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getClass());
        // The registered employee number is stored for later logins.
        assertEquals("1004", stored(new UserDataProvider()::getUser).getEmployeeNo());
    }

    @Test
    public void wrongPasswordIsShownAndRegistrationStays() throws Exception {
        registerOnScreen("1001", "9999");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertEquals(RegistrationFragment.class, fragment().getClass());
        assertFalse(auth.isFinishing());
    }

    @Test
    public void approvedFingerprintEmployeeGoesOnToFingerprintSetup() throws Exception {
        registerOnScreen("1002", "2222");
        Intent[] intent = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        waitUntil(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(FingerPrintConfigureActivity.class.getName(), intent[0].getComponent().getClassName());
        // Approved at registration, this employee skips the status screen and goes straight to
        // fingerprint setup.
        assertTrue(auth.isFinishing());
        assertEquals("Mona Adel", stored(new UserDataProvider()::getUser).getEmployeeName());
    }

    private void registerOnScreen(String number, String password) {
        ((EditText) auth.findViewById(R.id.ed_registration_employee_number)).setText(number);
        ((EditText) auth.findViewById(R.id.ed_registration_password)).setText(password);
        auth.findViewById(R.id.btn_register).performClick();
        idle(); // ButterKnife takes the next click once the main looper has run
    }

    private String error(int id) {
        CharSequence error = ((EditText) auth.findViewById(id)).getError();
        // Returns null rather than failing when no error is set.
        return error == null ? null : error.toString();
    }

    private Fragment fragment() {
        return ((AppCompatActivity) auth).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
