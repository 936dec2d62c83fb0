package com.selsavio.onyxattendance.Application;

import android.app.Application;
import android.content.Context;

/**
 * The application class named in the manifest; keeps the application context for code that has
 * no context of its own (data providers, the web-service consumer).
 */
public class App extends Application {
    /**
     * Static so getAppContext needs no Application reference; it holds the application context,
     * never an activity.
     */
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    /**
     * Set in onCreate, before any activity starts.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
