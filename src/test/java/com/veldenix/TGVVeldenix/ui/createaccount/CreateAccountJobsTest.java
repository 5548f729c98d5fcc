/*
 * Tests account creation at two levels: through CreateAccountActivity, reached by the route
 * "creationcompte", and directly against UserInteractorImpl's password and field checks. The
 * screen test seeds the shared preferences with a JSON profile and expects the form to copy its
 * fields. It then changes the country, types passwords while watching the strength bars, and
 * validates twice, first with a mismatched confirmation and then correctly. The unit tests build
 * each user from validUser and change one field at a time, so each failure points to that field.
 */
package com.veldenix.TGVVeldenix.ui.createaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.model.legacy.User;
import com.veldenix.TGVVeldenix.ui.interactor.UserInteractorImpl;
import com.veldenix.TGVVeldenix.ui.interactor.UserInteractorImpl.PasswordLevel;
import com.veldenix.TGVVeldenix.ui.util.Router;
import com.veldenix.TGVVeldenix.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;

/**
 * The account form, pre-filled from the old app's profile, and the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountJobsTest {

    /**
     * JSON in the shape the form reads back: SaveProfileOutput supplies name, mail, phone and
     * birth date, and AuthenticateToLoyaltyProgramOutput the loyalty number.
     */
    private static final String OLD_PROFILE = "{\"SaveProfileOutput\":{\"email\":\"anna.muller@example.com\","
            + "\"phoneNumber\":\"0612345678\",\"firstName\":\"Anna\",\"lastName\":\"MÜLLER\",\"birthDate\":\"05/03/1990\"},"
            + "\"AuthenticateToLoyaltyProgramOutput\":{\"encryptedLoyaltyPassword\":\"enc:v1:7f3a9c2e51d84b06a1e4f0c9d27b58e3\","
            + "\"loyaltyNumber\":\"2908010100012345\"}}";

    /**
     * JUnit creates a new test object for each method, so each test gets its own interactor, used
     * without any screen.
     */
    private final UserInteractorImpl interactor = new UserInteractorImpl();

    @Test
    public void formPreFilledFromTheOldProfileGoesToWelcomeOnceValid() {
        StandInBackend.enableClicks();
        // the profile the old app left behind
        RuntimeEnvironment.getApplication().getSharedPreferences("veldenix.xml", Context.MODE_PRIVATE).edit()
                .putString("jsonString", OLD_PROFILE).commit();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance(from).navigateToNewActivity(from, "creationcompte", null);
        CreateAccountActivity form = Robolectric.buildActivity(CreateAccountActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Runs work posted during setup, so the form has been filled before its fields are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Anna", text(form, R.id.create_account_edit_firstname));
        assertEquals("MÜLLER", text(form, R.id.create_account_edit_lastname));
        assertEquals("anna.muller@example.com", text(form, R.id.create_account_edit_email));
        assertEquals("05/03/1990", text(form, R.id.create_account_edit_birthday));
        assertEquals("2908010100012345", text(form, R.id.create_account_edit_loyalty));
        assertEquals("0612345678", text(form, R.id.create_account_edit_phone));

        ((Spinner) form.findViewById(R.id.create_account_spinner_country)).setSelection(2);
        // Selecting entry 2 of the country spinner puts that country's prefix "0041" in the phone
        // field. The selection is delivered on the main looper, hence the idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0041", text(form, R.id.create_account_edit_phone));

        // the bars follow the typing: only the bar of the level is lit
        type(form, R.id.create_account_edit_password, "abc");
        assertLevel(form, R.id.create_account_view_not_enough, R.string.create_tui_passwordlevel1);
        // Each setText fires the password watcher, so the bars are checked right after typing,
        // without idling the looper.
        type(form, R.id.create_account_edit_password, "abcdefg1");
        assertLevel(form, R.id.create_account_view_medium, R.string.create_tui_passwordlevel3);
        type(form, R.id.create_account_edit_password, "Abcdef1!");
        assertLevel(form, R.id.create_account_view_strong, R.string.create_tui_passwordlevel4);

        // The confirmation differs from the password only in its last character. The postal code
        // and phone match validUser, so the toast and the missing activity come from that mismatch
        // alone.
        type(form, R.id.create_account_edit_confirm_password, "Abcdef1?");
        type(form, R.id.create_account_edit_postal_code, "1201");
        type(form, R.id.create_account_edit_phone, "0041223456789");
        form.findViewById(R.id.create_account_btn_validate).performClick();
        assertEquals("Un ou plusieurs champs sont incorrects", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null when nothing was queued, so no screen may start
        // while a field is wrong.
        assertNull(shadowOf(form).getNextStartedActivity());

        type(form, R.id.create_account_edit_confirm_password, "Abcdef1!");
        // The looper runs before the second click, since the button takes a new click only after
        // pending tasks have run.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.create_account_btn_validate).performClick();
        assertEquals("Inscription validée", ShadowToast.getTextOfLatestToast());
        Intent welcome = shadowOf(form).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        // The welcome screen receives the first name entered in the form as its extra.
        assertEquals("Anna", welcome.getStringExtra(WelcomeActivity.WELCOME_USERNAME));
    }

    @Test
    public void passwordStrengthCountsLengthThenEachKindOfCharacter() {
        // Eight lowercase letters rate WEAK, and an uppercase letter plus a digit give MEDIUM.
        // With an uppercase letter, a digit and a symbol, 50 characters (8 + 42) still rate
        // STRONG, but 51 (8 + 43) fall to NOT_ENOUGH. So there is an upper length bound between
        // the two.
        assertEquals(PasswordLevel.WEAK, interactor.checkPassword("abcdefgh"));
        assertEquals(PasswordLevel.MEDIUM, interactor.checkPassword("Abcdefg1"));
        assertEquals(PasswordLevel.STRONG, interactor.checkPassword("Abcdef1!" + repeat('x', 42)));
        assertEquals(PasswordLevel.NOT_ENOUGH, interactor.checkPassword("Abcdef1!" + repeat('x', 43)));
    }

    @Test
    public void accountFormRejectsEachWrongField() {
        // The baseline passes, so each later false comes from the single changed input: a
        // mismatched confirmation, a five-character password, a birth today or tomorrow, a mail
        // without @, a four-character phone, or an empty country.
        assertTrue(interactor.checkFields(validUser(), false, "Abcdef1!", "Abcdef1!"));
        assertFalse(interactor.checkFields(validUser(), false, "Abcdef1!", "Abcdef1?"));
        assertFalse(interactor.checkFields(validUser(), false, "Abc1!", "Abc1!"));

        User bornToday = validUser();
        bornToday.setBirthdate(new Date());
        assertFalse(interactor.checkFields(bornToday, false, "Abcdef1!", "Abcdef1!"));
        User bornTomorrow = validUser();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        bornTomorrow.setBirthdate(tomorrow.getTime());
        assertFalse(interactor.checkFields(bornTomorrow, false, "Abcdef1!", "Abcdef1!"));

        User badMail = validUser();
        badMail.setEmail("anna.example.com");
        assertFalse(interactor.checkFields(badMail, false, "Abcdef1!", "Abcdef1!"));

        User shortPhone = validUser();
        shortPhone.setPhone("0033");
        assertFalse(interactor.checkFields(shortPhone, false, "Abcdef1!", "Abcdef1!"));
        // The pair pins the shortest accepted phone at five characters: "0033" fails and "00331"
        // passes.
        shortPhone.setPhone("00331");
        assertTrue(interactor.checkFields(shortPhone, false, "Abcdef1!", "Abcdef1!"));

        User noCountry = validUser();
        noCountry.setCountry("");
        assertFalse(interactor.checkFields(noCountry, false, "Abcdef1!", "Abcdef1!"));
    }

    /**
     * Returns a user that checkFields accepts. Each call builds a new object, so a test can change
     * one field without affecting the others. Calendar.set(year, month, day) keeps the current
     * time of day.
     */
    private static User validUser() {
        User user = new User();
        user.setLastname("MÜLLER");
        user.setFirstname("Anna");
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MARCH, 5);
        user.setBirthdate(birth.getTime());
        user.setEmail("anna.muller@example.com");
        user.setCountry("Suisse");
        user.setPostalCode("1201");
        user.setPhone("0041223456789");
        user.setLoyaltyNumber("2908010100012345");
        return user;
    }

    private static String repeat(char c, int count) {
        // Fills a zero-filled array of count chars and swaps each NUL for c, so repeat('x', 3)
        // gives "xxx".
        return new String(new char[count]).replace('\0', c);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each of the four bars must sit at alpha 1 if it is the lit one and 0.2 otherwise (within
     * 0.001), and the level text must equal the given string resource.
     */
    private static void assertLevel(Activity activity, int litBar, int label) {
        int[] bars = {R.id.create_account_view_not_enough, R.id.create_account_view_weak,
                R.id.create_account_view_medium, R.id.create_account_view_strong};
        for (int bar : bars) {
            assertEquals(bar == litBar ? 1f : 0.2f, activity.findViewById(bar).getAlpha(), 0.001f);
        }
        assertEquals(activity.getString(label), text(activity, R.id.create_account_text_level));
    }
}
