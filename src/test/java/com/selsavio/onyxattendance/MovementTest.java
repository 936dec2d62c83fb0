/*
 * Robolectric tests of the main screen's movement tab. A logged-in employee picks a location and a
 * sign in or sign out and confirms it on a map dialog; after the success dialog's OK, today's
 * signs list shows the movement. Each test sets a GPS fix with at, and as needed a Wi-Fi network
 * with wifi and fingerprint support with fingerprint. openMain then registers, relaunches and logs
 * in, and stores the resulting activity in main, which click, shown, text and rows all read.
 * confirm and refused both go through confirmDialog. ok waits for the save, checks that the pager
 * moved to the history tab and turns it back.
 */
package com.selsavio.onyxattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.biometrics.BiometricManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.selsavio.onyxattendance.Activities.FingerPrintConfigure.View.FingerPrintConfigureActivity;
import com.selsavio.onyxattendance.Activities.ReqApproval.View.ReqApprovalActivity;
import com.selsavio.onyxattendance.Utilities.Dialogs.Map.ConfirmLocationDialog;
import com.selsavio.onyxattendance.Utilities.Dialogs.Success.SuccessDialog;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/** Main screen, registering a movement and today's signs, from the launcher against the stand-ins. */
public class MovementTest extends AppTest {
    /**
     * Adapter positions of the rows in the location list as the first employee sees it; the
     * fingerprint employee's list has only two rows.
     */
    private static final int HEAD_OFFICE = 0, WAREHOUSE = 1, ALEXANDRIA = 2;
    /**
     * Same dd/MM/yyyy pattern as the date in each row of today's signs, so expected rows can be
     * built as movement plus date.
     */
    private final String today = DateTimeFormatter.ofPattern("dd/MM/yyyy").format(LocalDate.now());
    /**
     * Set by openMain and read by every helper that takes no root view.
     */
    private Activity main;

    @Test
    public void signInAtHeadOfficeIsSavedShownInTodaysSignsAndOpensHistory() throws Exception {
        at(30.0450, 31.2360);
        openMain("1001", "1111");
        // The first four texts of the window are the employee's name, the job title and the two
        // tab titles.
        assertEquals(Arrays.asList("Ahmed Hassan", "Accountant", "Movement", "History"), texts(main.getWindow().getDecorView()).subList(0, 4));
        // This employee sees no approval button, no sign record and no photo section.
        assertFalse(shown(R.id.fab_approve) || shown(R.id.ll_sign_record) || shown(R.id.ll_capture_image));
        assertEquals(Arrays.asList("Head Office", "Warehouse", "Alexandria Branch"), rows(R.id.rv_current_location));
        // The sign-in choice stays disabled until a location is picked.
        assertFalse(main.findViewById(R.id.rd_sign_in).isClickable());

        click(R.id.btn_register_movement);
        // Registering with nothing chosen shows both errors and opens no map dialog.
        assertTrue(shown(R.id.txt_pick_location_error) && shown(R.id.txt_action_type_error));
        assertFalse(latestDialog() instanceof ConfirmLocationDialog);
        pick(HEAD_OFFICE);
        assertFalse(shown(R.id.txt_pick_location_error));
        assertTrue(main.findViewById(R.id.rd_sign_in).isClickable());
        click(R.id.rd_sign_in);
        assertFalse(shown(R.id.txt_action_type_error));
        assertEquals("Sign in", text(R.id.btn_register_movement));

        Dialog confirm = confirmDialog();
        // The dialog's map is private, so reflection reads the mMap field to inspect its markers
        // and map type.
        Field field = ConfirmLocationDialog.class.getDeclaredField("mMap");
        field.setAccessible(true);
        GoogleMap map = (GoogleMap) field.get(confirm);
        Marker marker = map.getMarkers().get(0);
        // The marker sits at the fix that at gave and is titled as the user's location.
        assertEquals("30.045 31.236 Your location", marker.getPosition().latitude + " " + marker.getPosition().longitude + " " + marker.getTitle());
        confirm.findViewById(R.id.btn_change_mapstyle).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        confirm.findViewById(R.id.btn_cancel_map).performClick();
        assertFalse(confirm.isShowing());
        at(30.0445, 31.2358); // a fix after the dialog is closed leaves its map alone
        assertEquals(30.045, map.getMarkers().get(0).getPosition().latitude, 0);

        confirm();
        ok();
        // After the save, the button shows its plain label again and the sign-in is today's only
        // sign.
        assertEquals("Sign", text(R.id.btn_register_movement));
        assertEquals(Collections.singletonList("Sign in " + today), signs());
    }

    @Test
    public void connectionTypeChecksRefuseOtherPlacesAndNetworks() throws Exception {
        at(30.0640, 31.2360); // 2.1 km from the head office, which allows 200 m
        openMain("1001", "1111");
        pick(HEAD_OFFICE);
        click(R.id.rd_sign_in);
        // refused confirms and returns the toast; no success dialog means nothing was saved.
        assertEquals("You are too far from this location", refused());

        pick(WAREHOUSE);
        // The warehouse needs Wi-Fi; with none connected, the app also opens the Wi-Fi settings
        // screen.
        assertEquals("Please connect to Wi-Fi", refused());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // A network whose gateway differs from the warehouse's is refused with a different
        // message.
        wifi("02:00:00:00:09:00", 0x0109A8C0);
        assertEquals("Connect to your workplace Wi-Fi", refused());
        wifi("02:00:00:00:09:00", 0x010AA8C0); // gateway 192.168.10.1
        // With the matching gateway, the sign-in goes through.
        confirm();
        ok();

        at(31.2010, 29.9190); // about 100 m from the Alexandria branch
        wifi("02:00:00:00:03:00", 0x0101A8C0);
        pick(ALEXANDRIA);
        click(R.id.rd_sign_out);
        confirm();
        ok();
        // Movements from different locations gather in one list, in the order they were made.
        assertEquals(Arrays.asList("Sign in " + today, "Sign out " + today), signs());
    }

    @Test
    public void managerTakesTheRequiredPhotoAndTheTimeIsShiftedByHisTimezone() throws Exception {
        // The default time zone is process-wide, so it is saved here and restored in finally so
        // later tests are unaffected.
        TimeZone zone = TimeZone.getDefault();
        // The phone is where the employee works (UTC+2), so its "today" is the date of his shifted time.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        try {
            at(30.0450, 31.2360);
            openMain("1003", "3333");
            // This employee is a manager: the approval button shows and opens ReqApprovalActivity.
            assertTrue(shown(R.id.fab_approve));
            click(R.id.fab_approve);
            assertEquals(ReqApprovalActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

            // The location picker is hidden for him, and the missing photo is the only thing that
            // blocks the movement.
            assertFalse(shown(R.id.ll_pick_ur_location));
            click(R.id.rd_sign_in);
            click(R.id.btn_register_movement);
            assertTrue(shown(R.id.txt_capture_image_error));
            assertFalse(latestDialog() instanceof ConfirmLocationDialog);
            click(R.id.cv_capture_image);
            // The camera request is captured, not run; receiveResult feeds a bitmap back in the
            // "data" extra, as a thumbnail capture returns it.
            Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
            // The very same bitmap object must be displayed.
            assertSame(photo, ((BitmapDrawable) ((ImageView) main.findViewById(R.id.iv_employee_pic)).getDrawable()).getBitmap());
            assertFalse(shown(R.id.txt_capture_image_error));

            // The saved time is bracketed. before is UTC+2 now, rounded down to the minute; after
            // is taken once the save is done. The row's time must fall between them with zero
            // seconds. Example: starting at 09:15:42 UTC gives a before of 11:15, so a row time of
            // 11:15:00 passes and an unshifted 09:15:00 fails.
            LocalTime before = LocalTime.now(ZoneOffset.UTC).plusHours(2).truncatedTo(ChronoUnit.MINUTES);
            confirm();
            ok();
            LocalTime after = LocalTime.now(ZoneOffset.UTC).plusHours(2);
            // Reads the third space-separated token of the first sign row as the time.
            LocalTime time = LocalTime.parse(rows(R.id.rv_day_signs).get(0).split(" ")[2]);
            assertTrue(time + " is UTC+2", time.getSecond() == 0 && !time.isBefore(before) && !time.isAfter(after));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void fingerprintEmployeeConfirmsTheMovementWithHisFingerprint() throws Exception {
        at(30.0450, 31.2360);
        openMain("1002", "2222");
        // This employee is offered only two of the locations.
        assertEquals(Arrays.asList("Head Office", "Alexandria Branch"), rows(R.id.rv_current_location));
        View camera = main.findViewById(R.id.cv_capture_image);
        assertTrue(shown(R.id.ll_capture_image) && !camera.isClickable());
        pick(HEAD_OFFICE);
        // A location alone does not enable the camera; the movement type must be chosen too.
        assertFalse(camera.isClickable());
        click(R.id.rd_sign_out);
        assertTrue(camera.isClickable()); // the photo is optional: none taken
        // When no fingerprint can authenticate, confirming is refused with a toast.
        fingerprint(false);
        assertEquals("This device does not support fingerprint", refused());
        fingerprint(true);
        confirm();
        // Confirming opens the prompt first; the success dialog appears only once the fingerprint
        // is accepted.
        assertFalse(latestDialog() instanceof SuccessDialog);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ok();
        assertEquals(Collections.singletonList("Sign out " + today), signs());
    }

    @Test
    public void movementTabHearsPicksOnANewViewAndEndsItsLocationRequestWithTheScreen() throws Exception {
        at(30.0450, 31.2360);
        openMain("1001", "1111");
        LocationManager lm = app.getSystemService(LocationManager.class);
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, so "f0" is
        // the first tab, the movement tab.
        Fragment tab = fragments.findFragmentByTag("f0");
        // The view is destroyed and made again while the fragment lives on, as on a return from the back stack.
        fragments.beginTransaction().detach(tab).commitNow();
        fragments.beginTransaction().attach(tab).commitNow();
        idle();
        // Picking on the recreated view must still work, and so must enabling the sign-in choice.
        pick(tab.requireView(), HEAD_OFFICE);
        assertTrue(tab.requireView().findViewById(R.id.rd_sign_in).isClickable());
        // After the view was recreated, exactly one GPS update listener is registered.
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());

        // Destroying the activity must remove that listener.
        controller.pause().stop().destroy();
        assertEquals(0, shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    /** Registers this device through the registration screen, starts again and logs in (by hand or fingerprint). */
    private void openMain(String number, String password) throws Exception {
        register(number, password);
        launch();
        Activity login = next();
        idle();
        // A fingerprint employee's first start is the setup screen, where the password is entered
        // with a scan instead of on the login form.
        if (login instanceof FingerPrintConfigureActivity) {
            fingerprint(true);
            ((EditText) login.findViewById(R.id.ed_registration_password)).setText(password);
            login.findViewById(R.id.btn_scan_fingerprint).performClick();
            idle();
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        } else {
            loginManually(login, number, password);
        }
        main = next();
        // Waits until the employee's name is shown and the location list has its adapter, since
        // both load after the screen starts.
        waitUntil(() -> text(R.id.txt_employee_name).length() > 0 && main.findViewById(R.id.rv_current_location) != null
                && ((RecyclerView) main.findViewById(R.id.rv_current_location)).getAdapter() != null);
    }

    /** Location services on, with a GPS fix there. */
    private void at(double latitude, double longitude) {
        LocationManager lm = app.getSystemService(LocationManager.class);
        // Location is switched on both overall and for GPS before the fix is simulated; idle then
        // lets listeners receive it.
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(location);
        idle();
    }

    /** On a Wi-Fi access point with that BSSID and gateway (DhcpInfo's int: 192.168.10.1 is 0x010AA8C0). */
    private void wifi(String bssid, int gateway) {
        // Marks the active network as connected Wi-Fi, and makes WifiManager report the given
        // BSSID and DHCP gateway; in the warehouse test, changing only the gateway changes the
        // outcome.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wm = app.getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID(bssid);
        shadowOf(wm).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = gateway;
        shadowOf(wm).setDhcpInfo(dhcp);
    }

    /**
     * Sets whether BiometricManager reports that authentication is possible; false makes the app
     * refuse a movement that needs a fingerprint.
     */
    private void fingerprint(boolean enrolled) {
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(enrolled);
    }

    private void pick(int position) {
        pick(main.getWindow().getDecorView(), position);
    }

    private void pick(View root, int position) {
        // Clicks the name view inside the row, not the row itself; list lays the RecyclerView out
        // first so the view holder exists.
        list(root, R.id.rv_current_location).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.location_name).performClick();
        idle();
    }

    private Dialog confirmDialog() {
        click(R.id.btn_register_movement);
        Dialog dialog = latestDialog();
        // Only a showing ConfirmLocationDialog counts; validation errors leave some other dialog
        // as the latest.
        assertTrue(dialog instanceof ConfirmLocationDialog && dialog.isShowing());
        return dialog;
    }

    private void confirm() {
        confirmDialog().findViewById(R.id.btn_confirm_map).performClick();
        idle();
    }

    /** Confirms a movement that the app refuses: its message, and no success dialog. */
    private String refused() {
        // Clearing toasts first makes sure the returned message comes from this confirm.
        ShadowToast.reset();
        confirm();
        assertFalse(latestDialog() instanceof SuccessDialog);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Once the movement is saved, the success dialog's OK: today's signs reload and the history tab opens. */
    private void ok() throws Exception {
        // The save runs asynchronously, so the test waits for the success dialog to show.
        waitUntil(() -> latestDialog() instanceof SuccessDialog && latestDialog().isShowing());
        latestDialog().findViewById(R.id.btn_save).performClick();
        // OK reloads today's signs; the wait ends once the progress bar is gone and the sign
        // record is visible.
        waitUntil(() -> !shown(R.id.progress_signs_loading) && shown(R.id.ll_sign_record));
        ViewPager2 pager = main.findViewById(R.id.main_view_pager);
        // OK switches to the history tab; turning back to tab 0 without animation lets later steps
        // reach the movement tab's views.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0, false);
        idle();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private boolean shown(int id) {
        return main.findViewById(id).isShown();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private RecyclerView list(int id) {
        return list(main.getWindow().getDecorView(), id);
    }

    private RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // An exact 1000 by 2000 measure and layout makes the RecyclerView create view holders for
        // the positions in view.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    /** Each row's texts. */
    private List<String> rows(int id) {
        RecyclerView rv = list(id);
        List<String> rows = new ArrayList<>();
        // Each row's texts are joined with spaces, so a location row yields just its name.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) rows.add(String.join(" ", texts(rv.findViewHolderForAdapterPosition(i).itemView)));
        return rows;
    }

    /** Today's signs: movement and date (the time left out). */
    private List<String> signs() {
        List<String> rows = rows(R.id.rv_day_signs);
        // Removes every space followed by an HH:mm:ss time, so a row ending in " 10:15:00" loses
        // that part and keeps the movement and date.
        rows.replaceAll(row -> row.replaceAll(" \\d\\d:\\d\\d:\\d\\d", ""));
        return rows;
    }
}
