package com.selsavio.onyxattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selsavio.onyxattendance.Activities.ReqApproval.View.ReqApprovalActivity;
import com.selsavio.onyxattendance.Utilities.Dialogs.ApprovalDetails.ApprovalDetailsDialog;
import com.selsavio.onyxattendance.Utilities.Dialogs.ChangeApprovalSuccess.ChangeApprovalSuccessDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
        rv.layout(0, 0, 1000, 2000);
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
}
