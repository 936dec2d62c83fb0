package com.selsavio.onyxattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selsavio.onyxattendance.Activities.ReqApproval.View.ReqApprovalActivity;

import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ApprovalsTest extends AppTest {

    private String post(String endpoint, String value) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(serviceUrl() + "/MobileAttendanceService/Service.svc/" + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"Value\":{" + value + "}}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private Activity openApprovals() throws Exception {
        storeServerSettings();
        post("SaveDeviceRequest", "\"P_EMP_NO\":\"1003\",\"P_EMP_PSWRD\":\"3333\",\"P_MOBILE_SRL\":\"" + SERIAL + "\"");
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
        return approvals;
    }

    @Test
    public void explore() throws Exception {
        post("SaveEmpAttendance", "\"P_EMP_NO\":\"1001\",\"P_FP_FUNC_BTN\":\"1\",\"P_LOC_NO\":\"1\"");
        Activity a = openApprovals();
        RecyclerView rv = a.findViewById(R.id.rv_requests_list);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        System.out.println(texts(a.getWindow().getDecorView()));
    }
}
