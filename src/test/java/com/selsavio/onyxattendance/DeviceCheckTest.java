package com.selsavio.onyxattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.selsavio.onyxattendance.Activities.Authentication.View.AuthenticationActivity;

import org.junit.Test;

public class DeviceCheckTest extends AppTest {

    @Test
    public void unknownDeviceAnswersSettingsThenRegisters() throws Exception {
        launch();
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.ed_server_url)).setText(serviceUrl());
        ((EditText) dialog.findViewById(R.id.ed_year)).setText("2024");
        ((EditText) dialog.findViewById(R.id.ed_unit)).setText("1");
        dialog.findViewById(R.id.btn_save).performClick();
        Activity auth = next();
        assertEquals(AuthenticationActivity.class, auth.getClass());
        idle();
        assertTrue(auth.findViewById(R.id.ed_registration_employee_number).isShown());
    }
}
