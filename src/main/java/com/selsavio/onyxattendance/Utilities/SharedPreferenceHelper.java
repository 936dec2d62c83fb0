/*
 * Static wrappers that read and write string, int and boolean values in one private preferences
 * file named PREF, opening it from the given context on every call. Writes use apply, so the new
 * value is visible to later reads at once while the disk write finishes in the background.
 */
package com.selsavio.onyxattendance.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceHelper {
    private static final String PREF_FILE = "PREF";

    public static String LANGUAGE_KEY = "language";


    public static void setSharedPreferenceString(Context context, String key, String value) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_FILE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();


    }

    public static void setSharedPreferenceInt(Context context, String key, int value) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_FILE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setSharedPreferenceBoolean(Context context, String key, boolean value) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_FILE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Returns defaultValue when the key is absent; a key stored under another type makes the
     * underlying getter throw ClassCastException.
     */
    public static String getSharedPreferenceString(Context context, String key, String defaultValue) {
        String result;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        result = sharedPreferences.getString(key, defaultValue);
        return result;
    }

    /**
     * Follows the same lookup rule for ints: absent keys give defaultValue, and keys written as
     * another type throw.
     */
    public static int getSharedPreferenceInt(Context context, String key, int defaultValue) {
        int result;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        result = sharedPreferences.getInt(key, defaultValue);
        return result;
    }

    /**
     * Booleans follow the same rule, so a key saved by setSharedPreferenceString cannot be read
     * here.
     */
    public static boolean getSharedPreferenceBoolean(Context context, String key, boolean defaultValue) {
        boolean result;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        result = sharedPreferences.getBoolean(key, defaultValue);
        return result;
    }
}
