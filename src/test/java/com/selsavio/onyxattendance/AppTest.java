package com.selsavio.onyxattendance;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.lifecycle.ViewModelProvider;

import com.selsavio.onyxattendance.Respository.DataProviders.Approvals.ApprovalsDataProvider;
import com.selsavio.onyxattendance.Respository.DataProviders.Base.BaseDataProvider;
import com.selsavio.onyxattendance.Respository.Server.Consumer.OnDataProviderResponseListener;
import com.selsavio.onyxattendance.Respository.Server.Consumer.WebServiceConsumer;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Utilities.SharedPreferenceHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import attendancestub.AttendanceService;

/**
 * Runs the app from its launcher intent under Robolectric against the attendance and time service
 * stand-ins (stubs/), one fresh service and app state per test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        // Retrofit calls back on the main thread only on Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * Written as the device's ANDROID_ID in setUpApp, so the app reads this value as the device's
     * id.
     */
    public static final String SERIAL = "test-device-1";
    protected AttendanceService service;
    protected Application app;
    /** The last started activity's. */
    protected ActivityController<? extends Activity> controller;

    @Before
    public void setUpApp() throws Exception {
        // The app keeps one web-service consumer and database for its lifetime; each test is a new app.
        setStatic(BaseDataProvider.class, "sharedWebServiceConsumer", null);
        setStatic(BaseDataProvider.class, "sharedDatabase", null);
        setStatic(EventBus.class, "defaultInstance", null); // screens of earlier tests stay subscribed
        setStatic(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null); // holds the first test's app
        setStatic(DebouncingOnClickListener.class, "enabled", true); // a click left pending by an earlier test
        // Started before any screen, so the app's first request finds the service running.
        service = startService();
        app = RuntimeEnvironment.getApplication();
        // Granted up front, so no screen stops on a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, SERIAL);
        // Built after the consumer and database were cleared, so it takes this test's new ones and
        // not an earlier test's.
        setStatic(ApprovalsDataProvider.class, "sharedInstance", new ApprovalsDataProvider());
    }

    /** The time service needs port 80, which another test run on this machine may hold for a while. */
    private static AttendanceService startService() throws Exception {
        // Up to 601 tries, 100 ms apart (about a minute), then the BindException is rethrown.
        for (int tries = 0; ; tries++) {
            try {
                // The attendance service's address is read back through service.port(); only the
                // time service needs the fixed 80.
                return AttendanceService.start(0, 80, Paths.get("stubs/seed.json"));
            } catch (BindException e) {
                if (tries == 600) throw e;
                Thread.sleep(100);
            }
        }
    }

    @After
    public void stopService() {
        // Runs after every test, so port 80 is free for the next one.
        service.stop();
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on that class itself, not inherited ones;
        // the field must be static, since null is passed as the owner.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected String serviceUrl() {
        return "http://127.0.0.1:" + service.port();
    }

    /** The settings a user gave in the server settings dialog on an earlier start. */
    protected void storeServerSettings() {
        // Written to the app's shared preferences under the consumer's own keys, as the settings
        // dialog would store them.
        SharedPreferenceHelper.setSharedPreferenceString(app, WebServiceConsumer.Keys.SERVER_KEY.value, serviceUrl());
        SharedPreferenceHelper.setSharedPreferenceString(app, WebServiceConsumer.Keys.YEAR_KEY.value, "2024");
        SharedPreferenceHelper.setSharedPreferenceString(app, WebServiceConsumer.Keys.UNIT_KEY.value, "1");
        BaseDataProvider.getWebServiceConsumer().redefineServerUrl(); // as a new start reads them
    }

    /** Starts the launcher activity (its permissions are granted). */
    protected Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(intent);
        // Runs pending main-thread work, so the launcher activity's first steps are done before
        // returning.
        idle();
        return splash;
    }

    @SuppressWarnings("unchecked")
    protected Activity start(Intent intent) throws Exception {
        // Starts whichever activity the intent names; controller then refers to it.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Starts the next activity that the app asked for, once it has asked. */
    protected Activity next() throws Exception {
        Intent[] intent = new Intent[1];
        // An array, so the lambda can keep the intent it found.
        waitUntil(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        return start(intent[0]);
    }

    /** Registers this device for the employee on the registration screen of a first start. */
    protected void register(String number, String password) throws Exception {
        storeServerSettings();
        launch();
        Activity auth = next();
        idle();
        ((EditText) auth.findViewById(R.id.ed_registration_employee_number)).setText(number);
        ((EditText) auth.findViewById(R.id.ed_registration_password)).setText(password);
        auth.findViewById(R.id.btn_register).performClick();
        // Ends when registration finishes or shows the contact_hr_to_approve text. The loop below
        // then drains already-started activities, so a later next() sees only new ones.
        waitUntil(() -> auth.isFinishing() || texts(auth.getWindow().getDecorView()).contains(app.getString(R.string.contact_hr_to_approve)));
        while (shadowOf(app).getNextStartedActivity() != null) ;
    }

    /**
     * Only types and clicks; the caller waits for the outcome.
     */
    protected static void loginManually(Activity auth, String number, String password) {
        ((EditText) auth.findViewById(R.id.ed_manual_login_employee_number)).setText(number);
        ((EditText) auth.findViewById(R.id.ed_manual_login_password)).setText(password);
        auth.findViewById(R.id.btn_login_manual).performClick();
    }

    /** A request of another client of the service; returns its reply. */
    protected String post(String endpoint, Map<String, Object> value) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(serviceUrl() + "/MobileAttendanceService/Service.svc/" + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The fields are wrapped under "Value" and sent as UTF-8 JSON.
        c.getOutputStream().write(new Gson().toJson(Map.of("Value", value)).getBytes(StandardCharsets.UTF_8));
        // getInputStream throws an IOException when the reply has an error status.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A value read through the app's own data provider (its listener runs on the database thread). */
    protected <T> T stored(Consumer<OnDataProviderResponseListener<T>> read) throws InterruptedException {
        // Atomic, since the listener writes from the database thread while the test thread polls.
        AtomicReference<T> value = new AtomicReference<>();
        read.accept(new OnDataProviderResponseListener<T>() {
            @Override
            public void onSuccess(T data) {
                value.set(data);
            }

            @Override
            public void onError(Result result) {
            }
        });
        // A null result or an onError call never ends this wait, so the read fails after the 10 s
        // limit.
        waitUntil(() -> value.get() != null);
        return value.get();
    }

    protected void idle() {
        // Runs the tasks that are due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies and database work come from other threads). */
    protected void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Waits at most 10 s, checking every 10 ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(10);
        }
    }

    protected Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts a person sees in a view tree (a field's hint while it is empty). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views and all their children are skipped; isShown is also false when any ancestor
        // is hidden.
        if (!view.isShown()) return texts;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty field with the hint "Password" gives "Password"; a field with empty text
            // and no hint adds nothing.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        // Depth-first: a view's own text comes before its children's, in child order.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
