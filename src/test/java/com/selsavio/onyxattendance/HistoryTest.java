/*
 * Checks the history tab for employee 1001 under Robolectric: movements are posted to the service,
 * the tab is reached by manual login, and each list row is read as one string of texts, colours
 * and icon name. The filter dialog's from date and movement-type spinner narrow the list, cancel
 * returns to today's movements, and the refresh icon reloads or shows an error. openHistory sets
 * main, which every other helper reads, so it must run before them.
 */
package com.selsavio.onyxattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selsavio.onyxattendance.Utilities.UltimateSpinner;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HistoryTest extends AppTest {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /**
     * today is the filter's default date and day3 the date of the middle movements.
     */
    private final String today = DATE.format(LocalDate.now()), day3 = DATE.format(LocalDate.now().minusDays(3));
    private Activity main;

    @Test
    public void historyListsMovementsFromTheFilterDate() throws Exception {
        // Type "1" is a sign-in and "2" a sign-out; the list shows only today's two rows until the
        // filter date moves back.
        move("1", LocalDate.now().minusDays(5), "12:00:00");
        move("1", LocalDate.now().minusDays(3), "08:00:00");
        move("2", LocalDate.now().minusDays(3), "17:00:00");
        move("1", LocalDate.now(), "00:00:01");
        move("2", LocalDate.now(), "00:00:02");
        String in3 = "Sign in 08:00:00 " + day3 + IN, out3 = "Sign out 17:00:00 " + day3 + OUT,
                in = "Sign in 00:00:01 " + today + IN, out = "Sign out 00:00:02 " + today + OUT;
        openHistory();
        assertEquals(Arrays.asList(in, out), rows());

        Dialog filter = openFilter();
        assertEquals(today, text(filter, R.id.tv_date));
        // The first pick moves the date to five days ago; the second checks that the picker opens
        // on that pick before moving to three days ago.
        filter = pickFromDate(pickFromDate(filter, LocalDate.now().minusDays(5)), LocalDate.now().minusDays(3));
        // Sign-outs from three days ago: the noon sign-in five days ago is before the date and
        // dropped.
        applyFilter(filter, 2);
        assertEquals(Arrays.asList(out3, out), rows());
        applyFilter(openFilter(), 0);
        assertEquals(Arrays.asList(in3, out3, in, out), rows());
        applyFilter(openFilter(), 1);
        assertEquals(Arrays.asList(in3, in), rows());

        // Cancel puts back the defaults, so the list returns to today's rows and the dialog shows
        // today again.
        openFilter().findViewById(R.id.btn_cancel).performClick();
        assertEquals(Arrays.asList(in, out), rows());
        assertEquals(today, text(openFilter(), R.id.tv_date));
    }

    @Test
    public void errorsShowInTheErrorTextAndRefreshReloads() throws Exception {
        openHistory();
        TextView error = main.findViewById(R.id.tv_error);
        waitUntil(error::isShown);
        // With no movements the error text shows the no-data message and the list is empty.
        assertEquals("No data found", error.getText().toString());
        assertEquals(Collections.emptyList(), rows());

        move("2", LocalDate.now(), "00:00:02");
        main.findViewById(R.id.iv_history_refresh).performClick();
        // A refresh after a movement is added hides the error and lists the new row.
        assertFalse(error.isShown());
        assertEquals(Collections.singletonList("Sign out 00:00:02 " + today + OUT), rows());

        // With the service stopped the refresh fails, the error text names its port, and the list
        // is cleared.
        service.stop();
        main.findViewById(R.id.iv_history_refresh).performClick();
        waitUntil(error::isShown);
        assertTrue(error.getText().toString(), error.getText().toString().contains(":" + service.port()));
        assertEquals(Collections.emptyList(), rows());
    }

    /**
     * The colours of description, time and bar, then the icon's resource name; sign-ins are green,
     * sign-outs red.
     */
    private static final String IN = " #2E7D32 #66BB6A #2E7D32 ic_login", OUT = " #C62828 #EF5350 #C62828 ic_logout";

    /** Registers this device to 1001 (approved at once), logs in by hand and opens the history tab. */
    private void openHistory() throws Exception {
        post("SaveDeviceRequest", Map.of("P_EMP_NO", "1001", "P_EMP_PSWRD", "1111", "P_MOBILE_SRL", SERIAL));
        storeServerSettings();
        launch();
        Activity auth = next();
        // Waits for the manual login field to exist before logging in.
        waitUntil(() -> auth.findViewById(R.id.ed_manual_login_employee_number) != null);
        loginManually(auth, "1001", "1111");
        main = next();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The wait ends on either outcome, error text or at least one row, so the caller checks
        // which one happened.
        waitUntil(() -> main.findViewById(R.id.tv_error) != null && (main.findViewById(R.id.tv_error).isShown()
                || ((RecyclerView) main.findViewById(R.id.rv_history_logs)).getAdapter().getItemCount() > 0));
    }

    private void move(String type, LocalDate date, String time) throws Exception {
        String reply = post("SaveEmpAttendance", Map.of("P_EMP_NO", "1001", "P_LOC_NO", "1", "P_FP_FUNC_BTN", type,
                "P_ATTNDNC_DATE", DATE.format(date), "P_ATTNDNC_TIME", time));
        // A reply without ErrNo 0 fails with the reply text as the message.
        assertTrue(reply, reply.contains("\"ErrNo\":0"));
    }

    private Dialog openFilter() {
        main.findViewById(R.id.iv_filter).performClick();
        idle();
        return latestDialog();
    }

    /** Taps the from-date row: the picker opens on the dialog's date, nothing after now; the dialog comes back with the pick. */
    private Dialog pickFromDate(Dialog filter, LocalDate pick) {
        // Read before the tap so the picker's starting date can be compared with it.
        String from = text(filter, R.id.tv_date);
        filter.findViewById(R.id.date_layout).performClick();
        assertFalse(filter.isShowing());
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        DatePicker shown = picker.getDatePicker();
        assertEquals(from, DATE.format(LocalDate.of(shown.getYear(), shown.getMonth() + 1, shown.getDayOfMonth())));
        // The picker's maximum date must be within a minute of now, so no future date can be
        // picked.
        assertTrue(Math.abs(shown.getMaxDate() - System.currentTimeMillis()) < 60000);
        // The month is zero-based, hence getMonthValue() - 1.
        picker.updateDate(pick.getYear(), pick.getMonthValue() - 1, pick.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Dialog back = latestDialog();
        assertTrue(back.isShowing());
        assertEquals(DATE.format(pick), text(back, R.id.tv_date));
        return back;
    }

    /** Picks the spinner position (0 all, 1 sign in, 2 sign out) and presses Filter. */
    private void applyFilter(Dialog filter, int position) {
        ((UltimateSpinner) filter.findViewById(R.id.sp_action_type)).getSpinner().setSelection(position);
        // Lets the selection listener run before Filter is pressed.
        idle();
        filter.findViewById(R.id.btn_filter).performClick();
        assertFalse(filter.isShowing());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Each row shown once the reload is done: texts, colours of description, time and bar, and icon. */
    private List<String> rows() throws InterruptedException {
        RecyclerView rv = main.findViewById(R.id.rv_history_logs);
        // Waits for the progress view to hide, then lays the list out at a fixed size so view
        // holders exist for the positions read.
        waitUntil(() -> !main.findViewById(R.id.events_progress).isShown());
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            TextView description = row.findViewById(R.id.txt_description), time = row.findViewById(R.id.txt_time);
            // The Robolectric shadow gives the resource id the drawable was created from, turned
            // below into a name such as ic_login.
            int icon = shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
            rows.add(description.getText() + " " + time.getText() + " " + text(row, R.id.txt_date)
                    + " " + color(description.getCurrentTextColor()) + " " + color(time.getCurrentTextColor())
                    + " " + color(((ColorDrawable) row.findViewById(R.id.v_color_type).getBackground()).getColor())
                    + " " + app.getResources().getResourceEntryName(icon));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String color(int color) {
        // Drops the alpha byte, so 0xFF2E7D32 becomes "#2E7D32".
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
