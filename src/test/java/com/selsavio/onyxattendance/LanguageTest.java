/*
 * Robolectric tests of language switching: a click on the language icon opens an AlertDialog list,
 * and picking an entry finishes the current screen and brings up a relaunched activity with
 * translated texts and a matching layout direction. The helpers chain on one another. offered
 * clicks an icon and reads the dialog's entries. pick clicks an entry in the latest dialog, so a
 * dialog must already be open, and returns the activity started next. shown gathers the texts of a
 * screen's decor view. The second test follows a Turkish choice through registration, a fresh
 * launch, manual login and the main screen.
 */
package com.selsavio.onyxattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.selsavio.onyxattendance.Activities.Main.View.MainActivity;
import com.selsavio.onyxattendance.Activities.Registration.View.RegistrationFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LanguageTest extends AppTest {

    @Test
    public void authenticationScreenRestartsInThePickedLanguage() throws Exception {
        storeServerSettings();
        launch();
        Activity auth = next();
        idle();
        // The list leaves out the current language: from English, Arabic is entry 0, Turkish 1 and
        // French 2, which is why pick(auth, 0) below chooses Arabic.
        assertEquals(Arrays.asList("Arabic", "Turkish", "French"), offered(auth, R.id.iv_change_lang));
        Activity arabic = pick(auth, 0);
        assertEquals(RegistrationFragment.class, ((AppCompatActivity) arabic).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getClass());
        assertTrue(shown(arabic).containsAll(Arrays.asList("رقم الموظف", "كلمة المرور", "تسجيل")));
        // Arabic must turn the whole window right-to-left, and French afterwards must turn it back
        // to left-to-right.
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());

        // In Arabic the names are translated and English takes Arabic's place, so French is still
        // at position 2.
        assertEquals(Arrays.asList("الإنجليزية", "التركية", "الفرنسية"), offered(arabic, R.id.iv_change_lang));
        Activity french = pick(arabic, 2);
        assertTrue(shown(french).containsAll(Arrays.asList("Numéro d'employé", "Mot de passe", "S'enregistrer")));
        assertEquals(View.LAYOUT_DIRECTION_LTR, french.getWindow().getDecorView().getLayoutDirection());
    }

    /** Turkish picked on the registration screen also builds the later login and main screens. */
    @Test
    public void savedLanguageReachesTheMainScreenWhoseIconOffersTheSameChoice() throws Exception {
        storeServerSettings();
        launch();
        Activity auth = next();
        idle();
        // The dialog is opened by hand here because offered is not called, and pick can only click
        // an entry of a dialog that is already open.
        auth.findViewById(R.id.iv_change_lang).performClick();
        Activity turkish = pick(auth, 1);
        ((EditText) turkish.findViewById(R.id.ed_registration_employee_number)).setText("1001");
        ((EditText) turkish.findViewById(R.id.ed_registration_password)).setText("1111");
        turkish.findViewById(R.id.btn_register).performClick();
        // Registration finishes this screen; the loop then takes every pending started-activity
        // intent so none is left over before the fresh launch below.
        waitUntil(turkish::isFinishing);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        launch();
        Activity login = next();
        waitUntil(() -> login.findViewById(R.id.ed_manual_login_employee_number) != null);
        assertTrue(shown(login).containsAll(Arrays.asList("Personel numarası", "Giriş yap")));
        loginManually(login, "1001", "1111");
        Activity main = next();
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(shown(main).containsAll(Arrays.asList("Hareket", "Geçmiş")));

        // The main screen uses its own icon id; in Turkish it lists the other three languages by
        // their Turkish names, with English at position 1.
        assertEquals(Arrays.asList("Arapça", "İngilizce", "Fransızca"), offered(main, R.id.iv_change_lang_inside));
        Activity english = pick(main, 1);
        assertEquals(MainActivity.class, english.getClass());
        assertTrue(shown(english).containsAll(Arrays.asList("Movement", "History")));
    }

    private List<String> offered(Activity screen, int icon) {
        screen.findViewById(icon).performClick();
        ListView list = ((AlertDialog) latestDialog()).getListView();
        List<String> names = new ArrayList<>();
        // Reads every adapter entry rather than only the rows laid out, so the names line up with
        // the positions pick uses.
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(list.getAdapter().getItem(i).toString());
        return names;
    }

    /** Picks the entry of the open language dialog: the screen finishes and starts its intent again. */
    private Activity pick(Activity screen, int position) throws Exception {
        ListView list = ((AlertDialog) latestDialog()).getListView();
        // With a null view, position serves as both the position and the id; the dialog's item
        // listener gets it as it would a tap.
        list.performItemClick(null, position, position);
        // The new language takes effect only through a restart, so the old screen must already be
        // finishing before the new one is taken.
        assertTrue(screen.isFinishing());
        Activity again = next();
        idle();
        return again;
    }

    private List<String> shown(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }
}
