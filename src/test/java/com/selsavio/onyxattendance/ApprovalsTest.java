/*
 * Drives the manager approvals screen under Robolectric, seeding attendance records and other
 * approvers' decisions by posting to the service, then checking what the screen lists, selects,
 * colours and reports. Each test seeds records with movement or decide, reaches the screen through
 * openApprovals, then works it through helpers that tap rows and checkboxes, page, filter and fire
 * the swipe-refresh listener. Record numbers follow posting order, so the first posted movement is
 * record 1. Most helpers end with loaded, which waits for the loading indicator to go GONE, so
 * each assertion after them sees the reloaded list.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsavio.onyxattendance.Utilities.Dialogs.ChangeApprovalSuccess.ChangeApprovalSuccessDialog;
import com.selsavio.onyxattendance.Utilities.UltimateSpinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The approvals screen of the manager 1003 (approves 1001, 1002, 1004) against the service stand-in. */
public class ApprovalsTest extends AppTest {
    /**
     * Used both for the date fields sent to the service and for comparing with screen and dialog
     * text, so day and month are always two digits.
     */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /**
     * Read once per test instance; day is the text expected on today's rows and in the filter's
     * default from and to dates.
     */
    private final LocalDate today = LocalDate.now();
    private final String day = DATE.format(today);

    /** The employee's sign-in at his first location on that day. */
    private void movement(String empNo, LocalDate date) throws Exception {
        // Every movement is a sign-in (button "1") at 09:00, which the list shows as "09:00:00";
        // employee 1004 signs in at location "2" and all others at "1".
        post("SaveEmpAttendance", Map.of("P_EMP_NO", empNo, "P_FP_FUNC_BTN", "1", "P_LOC_NO", empNo.equals("1004") ? "2" : "1",
                "P_ATTNDNC_DATE", DATE.format(date), "P_ATTNDNC_TIME", "09:00"));
    }

    /** Another approver's decision meanwhile: flag "3" approved, "2" rejected. */
    private void decide(String docSrl, String flag) throws Exception {
        // Sends one change per call, as user "10" with document type "1"; docSrl is the record
        // number the rows show beside their checkbox.
        post("ChangeApprovalStatus", Map.of("P_USR_NO", "10", "ChangeApprovals", List.of(Map.of("P_DOC_TYP", "1", "P_DOC_SRL", docSrl, "P_APPRVD_FLG", flag))));
    }

    /**
     * Returns the raw reply text, which the tests search with contains for names, reasons and
     * record numbers.
     */
    private String records(String flag) throws Exception {
        return post("GetApprovalsDataList", Map.of("P_USR_NO", "10", "P_APPRVD_FLG", flag));
    }

    /** 1003's registered device: launcher, manual login, main screen, approvals button. */
    private Activity openApprovals() throws Exception {
        // Settings are stored and the device is registered to 1003 before launch, so the start-up
        // check sends the app to the login screen.
        storeServerSettings();
        post("SaveDeviceRequest", Map.of("P_EMP_NO", "1003", "P_EMP_PSWRD", "3333", "P_MOBILE_SRL", SERIAL));
        launch();
        Activity auth = next();
        idle();
        loginManually(auth, "1003", "3333");
        Activity main = next();
        waitUntil(() -> main.findViewById(R.id.fab_approve).isShown());
        main.findViewById(R.id.fab_approve).performClick();
        Activity approvals = next();
        // The counter reads "0/0" until the first page arrives, and loaded then waits for the
        // indicator to go away.
        waitUntil(() -> !counter(approvals).equals("0/0"));
        loaded(approvals);
        return approvals;
    }

    private void loaded(Activity a) throws InterruptedException {
        // Only GONE ends the wait; a progress view that is merely INVISIBLE keeps it waiting.
        waitUntil(() -> a.findViewById(R.id.progress_records_loading).getVisibility() == View.GONE);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static String counter(Activity a) {
        return text(a.findViewById(R.id.txt_page_counter));
    }

    private static int rows(Activity a) {
        // Counts adapter items, not laid-out children, so rows outside the visible area are
        // included.
        return ((RecyclerView) a.findViewById(R.id.rv_requests_list)).getAdapter().getItemCount();
    }

    /** The row at that position in the laid-out list. */
    private static View row(Activity a, int position) {
        // Scrolling and then measuring and laying out at a fixed 1000 by 2000 makes a view holder
        // exist for the position; findViewHolderForAdapterPosition returns null for a position
        // that is not laid out.
        RecyclerView rv = a.findViewById(R.id.rv_requests_list);
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static CheckBox checkbox(Activity a, int position) {
        // The checkbox text is the record number, which firstAndLast reads.
        return row(a, position).findViewById(R.id.chbx_doc_no);
    }

    private static List<String> names(Activity a) {
        List<String> names = new ArrayList<>();
        // Calls row for each index, which lays the list out again each time, so long lists are
        // read row by row.
        for (int i = 0; i < rows(a); i++) names.add(text(row(a, i).findViewById(R.id.txt_employee_name)));
        return names;
    }

    private static List<Integer> colours(Activity a) {
        List<Integer> colours = new ArrayList<>();
        // getCurrentTextColor gives the full ARGB value, which the tests compare with constants
        // such as 0xFF1565C0.
        for (int i = 0; i < rows(a); i++) colours.add(((TextView) row(a, i).findViewById(R.id.txt_employee_name)).getCurrentTextColor());
        return colours;
    }

    /** The record numbers of the first and the last row. */
    private static List<String> firstAndLast(Activity a) {
        // With a single row both entries are the same record, as on page two of 51 records, which
        // gives ["51", "51"].
        return List.of(text(checkbox(a, 0)), text(checkbox(a, rows(a) - 1)));
    }

    /** Which of approve and reject the screen shows. */
    private static String buttons(Activity a) {
        // Gives "" with nothing selected, "approve" alone, "+reject" alone, or "approve+reject";
        // the tests show approve alone for one selected row and both buttons for two or more.
        return (a.findViewById(R.id.btn_approve).isShown() ? "approve" : "") + (a.findViewById(R.id.btn_reject).isShown() ? "+reject" : "");
    }

    /** Approve with one row selected: the details dialog takes the reason and the decision. */
    private String decideInDialog(Activity a, String reason, int button) throws Exception {
        // With exactly one row selected, approve opens the details dialog instead of sending at
        // once, so a single rejection also starts here and passes R.id.btn_reject_dialog as
        // button.
        a.findViewById(R.id.btn_approve).performClick();
        Dialog details = latestDialog();
        ((EditText) details.findViewById(R.id.ed_reason)).setText(reason);
        details.findViewById(button).performClick();
        // The dialog's button sends the change, and result then waits for the outcome dialog.
        return result(a);
    }

    /** The success or failure dialog's message; the dialog is closed and the list reloaded. */
    private String result(Activity a) throws Exception {
        // The check on the type matters because latestDialog can still be the details dialog until
        // the outcome dialog appears.
        waitUntil(() -> latestDialog() instanceof ChangeApprovalSuccessDialog && latestDialog().isShowing());
        Dialog dialog = latestDialog();
        String message = text(dialog.findViewById(R.id.txt_success_msg));
        // Done closes the dialog and starts the reload that loaded waits for.
        dialog.findViewById(R.id.btn_done).performClick();
        loaded(a);
        return message;
    }

    private void page(Activity a, int button) throws InterruptedException {
        // Only for taps that reload; taps at the first or last page are made directly by the
        // tests, since nothing loads after them.
        a.findViewById(button).performClick();
        loaded(a);
    }

    /** A pull on the list: the spinner shows and the listener the app gave the layout is called. */
    private SwipeRefreshLayout pull(Activity a) throws Exception {
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipe_refresh_records);
        // No pull gesture is simulated: the listener the app set is read from the private
        // mListener field by reflection, and getDeclaredField throws NoSuchFieldException if the
        // library renames it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Set before the listener runs so the app sees the same state as after a real pull; the
        // last test checks the app clears it.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        loaded(a);
        return swipe;
    }

    private Dialog openFilter(Activity a) {
        // The filter icon opens the filter dialog, which is then the latest dialog.
        a.findViewById(R.id.iv_filter).performClick();
        return latestDialog();
    }

    /** From date, to date and status as the filter dialog shows them. */
    private static List<String> filterTexts(Dialog filter) {
        // The defaults read [day, day, "New"].
        return List.of(text(filter.findViewById(R.id.txt_from_date)), text(filter.findViewById(R.id.txt_to_date)),
                spinner(filter).getSelectedItem().toString());
    }

    private static Spinner spinner(Dialog filter) {
        // UltimateSpinner wraps the Spinner that holds the status selection.
        return ((UltimateSpinner) filter.findViewById(R.id.sp_approval_status)).getSpinner();
    }

    /** Taps a date of the filter dialog and picks the day; the filter dialog comes back. */
    private Dialog pickDate(Dialog filter, int dateLayout, LocalDate date) {
        // The picker's month is zero-based, so March (month value 3) is passed as 2.
        filter.findViewById(dateLayout).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // After confirming, the latest dialog is the filter dialog again, and callers carry on
        // with the returned dialog, not the old reference.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return latestDialog();
    }

    /** Picks the status (0 new, 1 approved, 2 rejected) and filters. */
    private void applyFilter(Activity a, Dialog filter, int status) throws InterruptedException {
        spinner(filter).setSelection(status);
        // Lets the selection listener run before Filter is pressed.
        idle();
        filter.findViewById(R.id.btn_approves_filter).performClick();
        loaded(a);
    }

    @Test
    public void managerApprovesAndRejectsTodaysRecordsWithReasons() throws Exception {
        // 1004's record is yesterday's, so the default filter of today lists only records 1 and 2,
        // on one page.
        movement("1001", today);
        movement("1002", today);
        movement("1004", today.minusDays(1));
        Activity a = openApprovals();
        assertEquals("1/1", counter(a));
        assertEquals(List.of("Ahmed Hassan", "Mona Adel"), names(a));
        // A row shows record number, name, date, time with seconds and the movement type.
        assertEquals(List.of("1", "Ahmed Hassan", day, "09:00:00", "Sign in"), texts(row(a, 0)));
        // Nothing is selected on load, so neither button shows.
        assertEquals("", buttons(a));

        // A tap on the row selects it; one selected row shows approve alone.
        row(a, 0).performClick();
        assertEquals("approve", buttons(a));
        // The reason travels with the decision and is found later in the approved records.
        assertEquals("Approved successfully", decideInDialog(a, "On a visit", R.id.btn_approve_dialog));
        assertEquals(List.of("Mona Adel"), names(a));
        assertEquals("", buttons(a));

        row(a, 0).performClick();
        assertEquals("Rejected successfully", decideInDialog(a, "Late", R.id.btn_reject_dialog));
        assertEquals(List.of(), names(a));
        // Once both records are decided the list is empty and the screen reports it with a toast.
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        // The service side is checked too: each record and its reason sit only under its own
        // decision.
        String approved = records("3"), rejected = records("2");
        assertTrue(approved.contains("Ahmed Hassan") && approved.contains("On a visit") && !approved.contains("Mona"));
        assertTrue(rejected.contains("Mona Adel") && rejected.contains("Late") && !rejected.contains("Ahmed"));
    }

    @Test
    public void pagesOfFiftyGoNextAndBackAndAChangeReturnsToTheFirst() throws Exception {
        // 51 records give pages of 50: records 1 to 50 on page one and record 51 on page two.
        for (int i = 0; i < 51; i++) movement("1001", today);
        Activity a = openApprovals();
        assertEquals("1/2", counter(a));
        assertEquals(List.of("1", "50"), firstAndLast(a));
        // The selection does not carry over a page change, so page two opens with no buttons.
        row(a, 0).performClick();
        page(a, R.id.ll_next);
        assertEquals("2/2", counter(a));
        assertEquals(List.of("51", "51"), firstAndLast(a));
        assertEquals("", buttons(a));
        // Next on the last page changes nothing, so the counter stays at 2/2.
        a.findViewById(R.id.ll_next).performClick();
        assertEquals("2/2", counter(a));
        page(a, R.id.ll_prev);
        assertEquals("1/2", counter(a));
        assertEquals(List.of("1", "50"), firstAndLast(a));
        // Prev on the first page likewise leaves it at 1/2.
        a.findViewById(R.id.ll_prev).performClick();
        assertEquals("1/2", counter(a));

        // Approving the only record on page two leaves 50, one page, and the screen goes back to
        // page one showing records 1 to 50.
        page(a, R.id.ll_next);
        row(a, 0).performClick();
        assertEquals("Approved successfully", decideInDialog(a, "", R.id.btn_approve_dialog));
        assertEquals("1/1", counter(a));
        assertEquals(List.of("1", "50"), firstAndLast(a));
    }

    @Test
    public void aRefreshThatFailsOnPageTwoSendsTheNextOneToPageOnesRows() throws Exception {
        for (int i = 0; i < 51; i++) movement("1001", today);
        Activity a = openApprovals();
        page(a, R.id.ll_next);
        // The connected NetworkInfo is kept so it can be restored after the pull that runs with no
        // active network.
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // With no active network the pull shows the no-internet toast.
        pull(a);
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        shadowOf(network).setActiveNetworkInfo(connected);
        // The pull after the failed one lands on page one (1/2, records 1 to 50) even though page
        // two was showing before.
        pull(a);
        assertEquals("1/2", counter(a));
        assertEquals(List.of("1", "50"), firstAndLast(a));
    }

    @Test
    public void filterByFromAndToDatesAndStatusThenReset() throws Exception {
        // from is 5 March of last year and to is six days ago; 1001's last record falls the day
        // before from, outside any filter used here.
        LocalDate from = LocalDate.of(today.getYear() - 1, 3, 5), to = today.minusDays(6);
        movement("1001", today);
        movement("1002", today.minusDays(3));
        movement("1004", today.minusDays(5));
        movement("1001", from.minusDays(1));
        // Record 2 (1002's, three days ago) is approved, record 3 (1004's, five days ago)
        // rejected, and record 4 (the oldest) approved.
        decide("2", "3");
        decide("3", "2");
        decide("4", "3");
        Activity a = openApprovals();
        Dialog filter = openFilter(a);
        // The filter opens with today as both dates and status New.
        assertEquals(List.of(day, day, "New"), filterTexts(filter));
        filter = pickDate(filter, R.id.rl_frm_date_layout, from);
        assertEquals(List.of(DATE.format(from), day, "New"), filterTexts(filter));
        // With from moved back and status approved, only record 2 shows; record 4 is approved but
        // dated before from.
        applyFilter(a, filter, 1);
        assertEquals(List.of("Mona Adel"), names(a));

        // Status rejected with the same dates shows record 3.
        applyFilter(a, openFilter(a), 2);
        assertEquals(List.of("Sara Nabil"), names(a));

        // Moving to to six days ago leaves record 3, five days ago, after the range, so nothing
        // shows, the counter reads 1/1 and the empty toast appears.
        filter = pickDate(openFilter(a), R.id.rl_to_date_layout, to);
        assertEquals(List.of(DATE.format(from), DATE.format(to), "Rejected"), filterTexts(filter));
        applyFilter(a, filter, 2);
        assertEquals(List.of(), names(a));
        assertEquals("1/1", counter(a));
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());

        // Reset returns the defaults, so only record 1, today's undecided one, is listed.
        openFilter(a).findViewById(R.id.btn_approves_reset).performClick();
        loaded(a);
        assertEquals(List.of("Ahmed Hassan"), names(a));
        assertEquals(List.of(day, day, "New"), filterTexts(openFilter(a)));
    }

    @Test
    public void selectByTapCheckboxAndHeaderThenApproveAndRejectSeveral() throws Exception {
        // Records 1 to 4, all today, with employee 1001 on records 1 and 4.
        for (String emp : new String[]{"1001", "1002", "1004", "1001"}) movement(emp, today);
        Activity a = openApprovals();
        // Selection can be toggled by tapping a row or its checkbox; the deselecting tap on row 0
        // leaves one selected row and approve alone.
        row(a, 0).performClick();
        assertEquals("approve", buttons(a));
        checkbox(a, 1).performClick();
        assertEquals("approve+reject", buttons(a));
        row(a, 0).performClick();
        assertFalse(checkbox(a, 0).isChecked());
        assertEquals("approve", buttons(a));
        // Rows 1 and 2 are now selected; with two selected, approve sends at once and no details
        // dialog opens.
        checkbox(a, 2).performClick();
        a.findViewById(R.id.btn_approve).performClick();
        assertEquals("Approved successfully", result(a));
        // Records 2 and 3 are approved, leaving records 1 and 4, both employee 1001's.
        assertEquals(List.of("Ahmed Hassan", "Ahmed Hassan"), names(a));
        assertEquals("", buttons(a));

        CheckBox header = a.findViewById(R.id.chbx_header_doc_no);
        // The header checkbox selects every row, a second tap clears them, and a third selects
        // them again for the rejection.
        header.performClick();
        assertTrue(checkbox(a, 0).isChecked() && checkbox(a, 1).isChecked());
        assertEquals("approve+reject", buttons(a));
        header.performClick();
        assertFalse(checkbox(a, 0).isChecked() || checkbox(a, 1).isChecked());
        assertEquals("", buttons(a));
        header.performClick();
        a.findViewById(R.id.btn_reject).performClick();
        assertEquals("Rejected successfully", result(a));
        assertEquals(List.of(), names(a));
        // After the reload the header is unchecked as well.
        assertFalse(header.isChecked());
        // Record 3 (1004's) is approved and record 4 rejected on the service side.
        assertTrue(records("3").contains("Sara Nabil") && records("2").contains("\"DOC_NO\":\"4\""));
    }

    @Test
    public void aChangeThatSucceedsForAllForgetsTheFailuresOfAnEarlierChange() throws Exception {
        // The normal text colour of names, as opposed to the failed colour in the next test.
        final int colour = 0xFF1565C0;
        movement("1001", today);
        movement("1002", today);
        movement("1004", today);
        Activity a = openApprovals();
        // Record 1 is approved elsewhere after the screen has loaded, so the screen still lists it
        // as new.
        decide("1", "3");
        row(a, 0).performClick();
        checkbox(a, 1).performClick();
        a.findViewById(R.id.btn_approve).performClick();
        // Approving records 1 and 2 together fails on record 1; the reload then lists only record
        // 3, as record 2 no longer shows among the new ones.
        assertEquals("Approval failed", result(a));
        assertEquals(List.of("Sara Nabil"), names(a));
        row(a, 0).performClick();
        // Approving record 3 alone succeeds for all selected records.
        assertEquals("Approved successfully", decideInDialog(a, "", R.id.btn_approve_dialog));

        applyFilter(a, openFilter(a), 1);
        assertEquals(List.of("Ahmed Hassan", "Mona Adel", "Sara Nabil"), names(a));
        // Under the approved filter all three records show in the normal colour, so the earlier
        // failure on record 1 is no longer marked.
        assertEquals(List.of(colour, colour, colour), colours(a));
        assertEquals("", buttons(a));
    }

    @Test
    public void recordsTheServiceCannotChangeAreMarkedFailedUntilRefreshed() throws Exception {
        final int failedColour = 0xFFD32F2F, colour = 0xFF1565C0;
        movement("1001", today);
        movement("1002", today);
        Activity a = openApprovals();
        // Both records are approved elsewhere, so rejecting them from the approved list fails for
        // each.
        decide("1", "3");
        decide("2", "3");
        applyFilter(a, openFilter(a), 1);
        a.findViewById(R.id.chbx_header_doc_no).performClick();
        a.findViewById(R.id.btn_reject).performClick();
        assertEquals("Rejection failed", result(a));
        assertEquals(List.of("Ahmed Hassan", "Mona Adel"), names(a));
        // Both stay listed in the failed colour and stay selected, so both buttons remain.
        assertEquals(List.of(failedColour, failedColour), colours(a));
        assertEquals("approve+reject", buttons(a));

        row(a, 1).performClick();
        // Tapping a failed row opens an alert with the service's reason for that record.
        AlertDialog failed = (AlertDialog) latestDialog();
        assertEquals("Record is already approved", text(failed.findViewById(android.R.id.message)));
        // Its positive button leads to the same failure outcome, and the rows stay marked.
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Rejection failed", result(a));
        assertEquals(List.of(failedColour, failedColour), colours(a));

        // A new record 3, approved elsewhere, appears only after the pull reloads the approved
        // list.
        movement("1004", today);
        decide("3", "3");
        // After the pull the spinner is cleared, all three rows show the normal colour and nothing
        // is selected.
        assertFalse(pull(a).isRefreshing());
        assertEquals(List.of(colour, colour, colour), colours(a));
        assertEquals("", buttons(a));
    }
}
