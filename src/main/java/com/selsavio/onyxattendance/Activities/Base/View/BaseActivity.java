/*
 * Base of every activity here: onCreate first applies the saved language, then calls the four
 * abstract hooks in a fixed order, so the view model exists before any observer is attached to it.
 * Subclasses build their view model in initViewModel and pass it up through setViewModel. Progress
 * dialogs are delegated to BaseFragment, so one static dialog serves activities and fragments
 * alike. The two language dialogs save the chosen code and restart the activity, which makes
 * onCreate apply the new language.
 */
package com.selsavio.onyxattendance.Activities.Base.View;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;
import com.selsavio.onyxattendance.BuildConfig;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.Server.Consumer.WebServiceConsumer;
import com.selsavio.onyxattendance.Utilities.SharedPreferenceHelper;

import java.util.Locale;

/**
 * Base of the app's activities: applies the saved language before the screen is built, then makes
 * the view model and registers its observers (run from onCreate, so a subclass's onCreate body,
 * after super.onCreate, already has its view model). Also holds the language dialogs shared by the
 * authentication and main screens.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate and null before that; the hooks and the dialogs all run
     * from onCreate or later.
     */
    protected Context context;
    /**
     * Filled by the subclass through setViewModel during initViewModel; it stays null if a
     * subclass never calls it.
     */
    protected BaseViewModel baseViewModel;

    public abstract void initViewModel();

    public abstract void initObservers();

    public abstract void initOnErrorObserver();

    public abstract void initLoading();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so anything the framework inflates or resolves during
        // creation already sees the saved locale.
        applySavedLanguage();
        super.onCreate(savedInstanceState);
        context = this;
        // The order matters: initObservers, initOnErrorObserver and initLoading all read the view
        // model that initViewModel creates.
        initViewModel();
        initObservers();
        initOnErrorObserver();
        initLoading();
    }

    /**
     * The saved language (the device language when none is saved) becomes the locale and layout
     * direction of this screen's resources and of the application's, which view models use.
     */
    private void applySavedLanguage() {
        // With nothing saved, the device language is used instead, for example "fr" on a French
        // device.
        String language = SharedPreferenceHelper.getSharedPreferenceString(this, SharedPreferenceHelper.LANGUAGE_KEY, Locale.getDefault().getLanguage());
        Locale locale = new Locale(language);
        // Both resource objects are updated, so strings fetched through the application context
        // follow the same language as the screen.
        for (Resources resources : new Resources[]{getResources(), getApplicationContext().getResources()}) {
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    /**
     * True only in the demo flavor, which answers from canned data instead of the server.
     */
    public static boolean isDemo() {
        return BuildConfig.FLAVOR.equalsIgnoreCase(WebServiceConsumer.Keys.DEMO_FLAVOR.value);
    }

    public void setViewModel(BaseViewModel viewModel) {
        this.baseViewModel = viewModel;
    }

    /**
     * The same single progress dialog as BaseFragment's.
     */
    public static void ShowProgress(String title, String message, Context context) {
        BaseFragment.ShowProgress(title, message, context);
    }

    public static void HideProgress() {
        BaseFragment.HideProgress();
    }

    /**
     * Two-language variant: the list holds one entry, the language that is not current. For
     * example, a saved "en" offers only Arabic, and picking it saves "ar".
     */
    public void changeLanguageIX() {
        CharSequence[] LanguagesList = new CharSequence[1];
        String appLocFirstTime = SharedPreferenceHelper.getSharedPreferenceString(context, SharedPreferenceHelper.LANGUAGE_KEY, Locale.getDefault().getLanguage());
        // Only "en" and "ar" fill the entry; with any other saved or device language it stays
        // null, and the click handler's null check ignores it.
        switch (appLocFirstTime) {
            case "en":
                LanguagesList[0] = context.getString(R.string.arabic);
                break;
            case "ar":
                LanguagesList[0] = context.getString(R.string.english);
                break;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.change_language));
        builder.setItems(LanguagesList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CharSequence selectedText = LanguagesList[which];
                if (selectedText != null) {
                    String arabic = context.getString(R.string.arabic);
                    String english = context.getString(R.string.english);

                    // The choice is identified by comparing its text with the localized names from
                    // the same context that built the list, so the match holds in any UI language.
                    if (selectedText.toString().equalsIgnoreCase(arabic)) {
                        SharedPreferenceHelper.setSharedPreferenceString(context, SharedPreferenceHelper.LANGUAGE_KEY, "ar");

                    }

                    if (selectedText.toString().equalsIgnoreCase(english)) {
                        SharedPreferenceHelper.setSharedPreferenceString(context, SharedPreferenceHelper.LANGUAGE_KEY, "en");

                    }

                    // Finishing and relaunching the same intent re-runs onCreate, which is what
                    // makes the new language take effect; the saved value alone changes nothing on
                    // screen.
                    finish();
                    startActivity(getIntent());
                    overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out);
                }

            }
        });
        builder.show();
    }

    /**
     * Four-language variant: the list has three slots and offers every language except the current
     * one. For example, a saved "tr" lists Arabic, English and French.
     */
    public void changeLanguage() {
        CharSequence[] LanguagesList = new CharSequence[3];
        String appLocFirstTime = SharedPreferenceHelper.getSharedPreferenceString(context, SharedPreferenceHelper.LANGUAGE_KEY, Locale.getDefault().getLanguage());
        // For a language outside these four cases, all three slots stay null and no choice can be
        // made.
        switch (appLocFirstTime) {
            case "en":
                LanguagesList[0] = context.getString(R.string.arabic);
                LanguagesList[1] = context.getString(R.string.turkish);
                LanguagesList[2] = context.getString(R.string.french);
                break;
            case "ar":
                LanguagesList[0] = context.getString(R.string.english);
                LanguagesList[1] = context.getString(R.string.turkish);
                LanguagesList[2] = context.getString(R.string.french);
                break;
            case "fr":
                LanguagesList[0] = context.getString(R.string.arabic);
                LanguagesList[1] = context.getString(R.string.english);
                LanguagesList[2] = context.getString(R.string.turkish);
                break;
            case "tr":
                LanguagesList[0] = context.getString(R.string.arabic);
                LanguagesList[1] = context.getString(R.string.english);
                LanguagesList[2] = context.getString(R.string.french);
                break;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.change_language));
        builder.setItems(LanguagesList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CharSequence selectedText = LanguagesList[which];
                if (selectedText != null) {
                    String arabic = context.getString(R.string.arabic);
                    String english = context.getString(R.string.english);
                    String french = context.getString(R.string.french);
                    String turkish = context.getString(R.string.turkish);

                    // A matching name saves the two-letter code that applySavedLanguage and the
                    // view models' getDeviceLanguage read back.
                    if (selectedText.toString().equalsIgnoreCase(arabic)) {
                        SharedPreferenceHelper.setSharedPreferenceString(context, SharedPreferenceHelper.LANGUAGE_KEY, "ar");

                    }

                    if (selectedText.toString().equalsIgnoreCase(english)) {
                        SharedPreferenceHelper.setSharedPreferenceString(context, SharedPreferenceHelper.LANGUAGE_KEY, "en");

                    }

                    if (selectedText.toString().equalsIgnoreCase(turkish)) {
                        SharedPreferenceHelper.setSharedPreferenceString(context, SharedPreferenceHelper.LANGUAGE_KEY, "tr");

                    }

                    if (selectedText.toString().equalsIgnoreCase(french)) {
                        SharedPreferenceHelper.setSharedPreferenceString(context, SharedPreferenceHelper.LANGUAGE_KEY, "fr");

                    }

                    // Same restart as in changeLanguageIX, so onCreate re-applies the stored
                    // language.
                    finish();
                    startActivity(getIntent());
                    overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out);
                }

            }
        });
        builder.show();
    }
}
