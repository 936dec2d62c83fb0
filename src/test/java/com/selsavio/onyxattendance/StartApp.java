package com.selsavio.onyxattendance;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;

/**
 * The README's start command (not one of the tests): starts the app from its launcher intent
 * against the stand-ins, answers the server settings dialog and prints the screen it reaches.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        launch();
        // The server settings dialog is the one open right after launch; all its fields are filled
        // before save is clicked.
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.ed_server_url)).setText(serviceUrl());
        ((EditText) dialog.findViewById(R.id.ed_year)).setText("2024");
        ((EditText) dialog.findViewById(R.id.ed_unit)).setText("1");
        dialog.findViewById(R.id.btn_save).performClick();
        Activity screen = next();
        // Texts are printed only after idle() so work still pending on the new screen has run.
        idle();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : texts(screen.getWindow().getDecorView())) System.out.println("  " + text);
    }
}
