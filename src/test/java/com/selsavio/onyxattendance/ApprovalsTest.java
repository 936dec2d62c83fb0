package com.selsavio.onyxattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selsavio.onyxattendance.Activities.ReqApproval.View.ReqApprovalActivity;
import com.selsavio.onyxattendance.Utilities.Dialogs.ApprovalDetails.ApprovalDetailsDialog;
import com.selsavio.onyxattendance.Utilities.Dialogs.ChangeApprovalSuccess.ChangeApprovalSuccessDialog;
import com.selsavio.onyxattendance.Utilities.UltimateSpinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Approvals screen (ReqApprovalActivity) of the manager 1003 against the service stand-in. */
public class ApprovalsTest extends AppTest {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private final LocalDate today = LocalDate.now();

    /** Posts one request of the service as another client would; values as key, value pairs. */
    private String post(String endpoint, Object... keysAndValues) throws Exception {
        Map<String, Object> value = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) value.put((String) keysAndValues[i], keysAndValues[i + 1]);
        HttpURLConnection c = (HttpURLConnection) new URL(serviceUrl() + "/MobileAttendanceService/Service.svc/" + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new Gson().toJson(Collections.singletonMap("Value", value)).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A sign-in movement of the employee at his first location on that day. */
    private void movement(String empNo, LocalDate day) throws Exception {
        post("SaveEmpAttendance", "P_EMP_NO", empNo, "P_FP_FUNC_BTN", "1", "P_LOC_NO", empNo.equals("1004") ? "2" : "1",
                "P_ATTNDNC_DATE", DATE.format(day), "P_ATTNDNC_TIME", "09:00");
    }

    /** What another approver decides on the service meanwhile: flag "3" approved, "2" rejected. */
    private void decide(String docSrl, String flag) throws Exception {
        Map<String, String> change = new LinkedHashMap<>();
        change.put("P_DOC_TYP", "1");
        change.put("P_DOC_SRL", docSrl);
        change.put("P_APPRVD_FLG", flag);
        post("ChangeApprovalStatus", "P_USR_NO", "10", "ChangeApprovals", Collections.singletonList(change));
    }

    private String records(String flag) throws Exception {
        return post("GetApprovalsDataList", "P_USR_NO", "10", "P_APPRVD_FLG", flag);
    }

    /** Registered device of 1003, launcher, manual login, main screen, approvals button: today's new records. */
    private Activity openApprovals() throws Exception {
        storeServerSettings();
        post("SaveDeviceRequest", "P_EMP_NO", "1003", "P_EMP_PSWRD", "3333", "P_MOBILE_SRL", SERIAL);
        launch();
        Activity auth = next();
        idle();
        ((EditText) auth.findViewById(R.id.ed_manual_login_employee_number)).setText("1003");
        ((EditText) auth.findViewById(R.id.ed_manual_login_password)).setText("3333");
        auth.findViewById(R.id.btn_login_manual).performClick();
        Activity main = next();
        waitUntil(() -> main.findViewById(R.id.fab_approve).isShown());
        main.findViewById(R.id.fab_approve).performClick();
        Activity approvals = next();
        assertEquals(ReqApprovalActivity.class, approvals.getClass());
        waitUntil(() -> !counter(approvals).equals("0/0"));
        loaded(approvals);
        return approvals;
    }

    private void loaded(Activity a) throws InterruptedException {
        waitUntil(() -> a.findViewById(R.id.progress_records_loading).getVisibility() == View.GONE);
    }

    private static String counter(Activity a) {
        return ((TextView) a.findViewById(R.id.txt_page_counter)).getText().toString();
    }

    private static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_requests_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 100000);
        return rv;
    }

    private static View row(Activity a, int position) {
        return list(a).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The employee names of the shown rows. */
    private static List<String> names(Activity a) {
        RecyclerView rv = list(a);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            names.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_employee_name)).getText().toString());
        return names;
    }

    /** Which of approve and reject the screen shows. */
    private static String buttons(Activity a) {
        return (a.findViewById(R.id.btn_approve).isShown() ? "approve" : "") + (a.findViewById(R.id.btn_reject).isShown() ? "+reject" : "");
    }

    /** Approve with one row selected: the details dialog takes the reason and decides. */
    private String decideInDialog(Activity a, String reason, int button) throws Exception {
        a.findViewById(R.id.btn_approve).performClick();
        Dialog details = latestDialog();
        assertTrue(details instanceof ApprovalDetailsDialog);
        ((EditText) details.findViewById(R.id.ed_reason)).setText(reason);
        details.findViewById(button).performClick();
        return result(a);
    }

    /** The success or failure dialog's message, once the list has reloaded; the dialog is closed. */
    private String result(Activity a) throws Exception {
        waitUntil(() -> latestDialog() instanceof ChangeApprovalSuccessDialog && latestDialog().isShowing());
        Dialog dialog = latestDialog();
        String message = ((TextView) dialog.findViewById(R.id.txt_success_msg)).getText().toString();
        dialog.findViewById(R.id.btn_done).performClick();
        loaded(a);
        return message;
    }

    private static final int FAILED = 0xFFD32F2F, OK = 0xFF1565C0;

    private void page(Activity a, int button) throws InterruptedException {
        a.findViewById(button).performClick();
        loaded(a);
    }

    private static List<String> docNos(Activity a) {
        RecyclerView rv = list(a);
        List<String> docNos = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            docNos.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.chbx_doc_no)).getText().toString());
        return docNos;
    }

    private static List<String> firstAndLast(List<String> list) {
        return List.of(list.get(0), list.get(list.size() - 1));
    }

    private static CheckBox checkbox(Activity a, int position) {
        return row(a, position).findViewById(R.id.chbx_doc_no);
    }

    /** The text colour of each row: FAILED for a record the service could not change. */
    private static List<Integer> colours(Activity a) {
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < list(a).getAdapter().getItemCount(); i++)
            colours.add(((TextView) row(a, i).findViewById(R.id.txt_employee_name)).getCurrentTextColor());
        return colours;
    }

    private Dialog openFilter(Activity a) {
        a.findViewById(R.id.iv_filter).performClick();
        return latestDialog();
    }

    /** From date, to date and status as the filter dialog shows them. */
    private static List<String> filterTexts(Dialog filter) {
        return List.of(((TextView) filter.findViewById(R.id.txt_from_date)).getText().toString(),
                ((TextView) filter.findViewById(R.id.txt_to_date)).getText().toString(),
                spinner(filter).getSelectedItem().toString());
    }

    private static Spinner spinner(Dialog filter) {
        return ((UltimateSpinner) filter.findViewById(R.id.sp_approval_status)).getSpinner();
    }

    /** Taps a date of the filter dialog, picks the day in the date picker; the filter dialog comes back. */
    private Dialog pickDate(Dialog filter, int dateLayout, LocalDate day) {
        filter.findViewById(dateLayout).performClick();
        idle();
        assertFalse(filter.isShowing());
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return latestDialog();
    }

    /** Picks the status (0 new, 1 approved, 2 rejected) and filters. */
    private void applyFilter(Activity a, Dialog filter, int status) throws InterruptedException {
        spinner(filter).setSelection(status);
        idle();
        filter.findViewById(R.id.btn_approves_filter).performClick();
        loaded(a);
    }

    /** A person's pull-down gesture on the list. */
    private void swipeDown(Activity a) {
        View swipe = a.findViewById(R.id.swipe_refresh_records);
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 30; y <= 1200; y += 30) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 1200, 0));
        // The spinner's animation ends (and the refresh is reported) on a drawn frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(swipe.getWidth(), swipe.getHeight(), Bitmap.Config.ARGB_8888));
        View circle = ((android.view.ViewGroup) swipe).getChildAt(0);
        System.out.println("A " + circle + " anim=" + circle.getAnimation() + " dt=" + swipe.getDrawingTime());
        swipe.draw(canvas);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("B anim=" + circle.getAnimation() + " dt=" + swipe.getDrawingTime());
        swipe.draw(canvas);
        System.out.println("C anim=" + circle.getAnimation() + " dt=" + swipe.getDrawingTime()+ " prog=" + a.findViewById(R.id.progress_records_loading).getVisibility());
    }

    @Test
    public void managerApprovesAndRejectsTodaysRecordsWithReasons() throws Exception {
        movement("1001", today);
        movement("1002", today);
        movement("1004", today.minusDays(1));
        Activity a = openApprovals();
        assertEquals("1/1", counter(a));
        assertEquals(List.of("Ahmed Hassan", "Mona Adel"), names(a));
        assertEquals(List.of("1", "Ahmed Hassan", DATE.format(today), "09:00:00", "Sign in"), texts(row(a, 0)));
        assertEquals("", buttons(a));

        row(a, 0).performClick();
        assertEquals("approve", buttons(a));
        assertEquals("Approved successfully", decideInDialog(a, "On a visit", R.id.btn_approve_dialog));
        assertEquals(List.of("Mona Adel"), names(a));
        assertEquals("", buttons(a));

        row(a, 0).performClick();
        assertEquals("Rejected successfully", decideInDialog(a, "Late", R.id.btn_reject_dialog));
        assertEquals(List.of(), names(a));
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        assertTrue(records("3").contains("\"EMP_NM\":\"Ahmed Hassan\""));
        assertTrue(records("3").contains("On a visit"));
        assertTrue(records("2").contains("\"EMP_NM\":\"Mona Adel\""));
        assertTrue(records("2").contains("Late"));
        assertFalse(records("0").contains("Ahmed") || records("0").contains("Mona"));
    }

    @Test
    public void pagesOfFiftyGoNextAndBackAndAChangeReturnsToTheFirst() throws Exception {
        long t0 = System.currentTimeMillis();
        for (int i = 0; i < 51; i++) movement("1001", today);
        System.out.println("posts " + (System.currentTimeMillis() - t0));
        Activity a = openApprovals();
        System.out.println("open " + (System.currentTimeMillis() - t0));
        assertEquals("1/3", counter(a));
        assertEquals(50, docNos(a).size());
        System.out.println("docnos " + (System.currentTimeMillis() - t0));
        row(a, 0).performClick();
        assertEquals("approve", buttons(a));
        page(a, R.id.ll_next);
        assertEquals("2/3", counter(a));
        assertEquals("", buttons(a));
        assertEquals(List.of("51", "100"), firstAndLast(docNos(a)));
        page(a, R.id.ll_next);
        assertEquals("3/3", counter(a));
        assertEquals(List.of("101"), docNos(a));
        a.findViewById(R.id.ll_next).performClick();
        assertEquals("3/3", counter(a));
        page(a, R.id.ll_prev);
        assertEquals("2/3", counter(a));
        assertEquals(List.of("51", "100"), firstAndLast(docNos(a)));
        page(a, R.id.ll_prev);
        assertEquals(List.of("1", "50"), firstAndLast(docNos(a)));
        a.findViewById(R.id.ll_prev).performClick();
        assertEquals("1/3", counter(a));

        page(a, R.id.ll_next);
        page(a, R.id.ll_next);
        row(a, 0).performClick();
        assertEquals("Approved successfully", decideInDialog(a, "", R.id.btn_approve_dialog));
        assertEquals("1/2", counter(a));
        assertEquals(List.of("1", "50"), firstAndLast(docNos(a)));
    }

    @Test
    public void filterByFromAndToDatesAndStatusThenReset() throws Exception {
        LocalDate from = LocalDate.of(today.getYear() - 1, 3, 5);
        movement("1001", today);
        movement("1002", today.minusDays(3));
        movement("1004", today.minusDays(5));
        movement("1001", from.minusDays(1));
        decide("2", "3");
        decide("3", "2");
        decide("4", "3");
        Activity a = openApprovals();
        assertEquals(List.of("Ahmed Hassan"), names(a));

        Dialog filter = openFilter(a);
        assertEquals(List.of(DATE.format(today), DATE.format(today), "New"), filterTexts(filter));
        filter = pickDate(filter, R.id.rl_frm_date_layout, from);
        assertEquals(List.of(DATE.format(from), DATE.format(today), "New"), filterTexts(filter));
        applyFilter(a, filter, 1);
        assertEquals(List.of("Mona Adel"), names(a));

        filter = openFilter(a);
        assertEquals(List.of(DATE.format(from), DATE.format(today), "Approved"), filterTexts(filter));
        applyFilter(a, filter, 2);
        assertEquals(List.of("Sara Nabil"), names(a));

        filter = pickDate(openFilter(a), R.id.rl_to_date_layout, today.minusDays(6));
        assertEquals(List.of(DATE.format(from), DATE.format(today.minusDays(6)), "Rejected"), filterTexts(filter));
        applyFilter(a, filter, 2);
        assertEquals(List.of(), names(a));
        assertEquals("1/1", counter(a));
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());

        openFilter(a).findViewById(R.id.btn_approves_reset).performClick();
        loaded(a);
        assertEquals(List.of("Ahmed Hassan"), names(a));
        assertEquals(List.of(DATE.format(today), DATE.format(today), "New"), filterTexts(openFilter(a)));
    }

    @Test
    public void selectByTapCheckboxAndHeaderThenApproveAndRejectSeveral() throws Exception {
        for (String emp : new String[]{"1001", "1002", "1004", "1001"}) movement(emp, today);
        Activity a = openApprovals();
        row(a, 0).performClick();
        assertEquals("approve", buttons(a));
        checkbox(a, 1).performClick();
        assertEquals("approve+reject", buttons(a));
        row(a, 0).performClick();
        assertFalse(checkbox(a, 0).isChecked());
        assertEquals("approve", buttons(a));
        checkbox(a, 2).performClick();
        a.findViewById(R.id.btn_approve).performClick();
        assertEquals("Approved successfully", result(a));
        assertEquals(List.of("Ahmed Hassan", "Ahmed Hassan"), names(a));
        assertEquals("", buttons(a));

        View header = a.findViewById(R.id.chbx_header_doc_no);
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
        assertTrue(records("3").contains("Mona Adel") && records("3").contains("Sara Nabil"));
        assertEquals(3, records("2").split("Ahmed Hassan").length);
    }

    @Test
    public void recordsTheServiceCannotChangeAreMarkedFailedUntilRefreshed() throws Exception {
        movement("1001", today);
        movement("1002", today);
        Activity a = openApprovals();
        decide("1", "3");
        decide("2", "3");
        applyFilter(a, openFilter(a), 1);
        a.findViewById(R.id.chbx_header_doc_no).performClick();
        a.findViewById(R.id.btn_reject).performClick();
        assertEquals("Rejection failed", result(a));
        assertEquals(List.of("Ahmed Hassan", "Mona Adel"), names(a));
        assertEquals(List.of(FAILED, FAILED), colours(a));
        assertEquals("approve+reject", buttons(a));

        row(a, 1).performClick();
        AlertDialog failed = (AlertDialog) latestDialog();
        assertEquals("Record is already approved", ((TextView) failed.findViewById(android.R.id.message)).getText().toString());
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Rejection failed", result(a));
        assertEquals(List.of(FAILED, FAILED), colours(a));

        swipeDown(a);
        loaded(a);
        assertEquals(List.of(OK, OK), colours(a));
        assertEquals("", buttons(a));
    }
}
