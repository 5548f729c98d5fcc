/*
 * Implements the user operations for the UI. The current user is built in memory from fixed
 * values. Passwords are graded by counting which character classes a password of valid length
 * contains. checkFields reuses that grade while it validates a sign-up form field by field and
 * stops at the first failure. getOldProfile reads a profile through the application context.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import android.text.TextUtils;
import android.util.Patterns;

import com.veldenix.TGVVeldenix.backend.database.migration.Profile;
import com.veldenix.TGVVeldenix.backend.model.legacy.User;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserInteractorImpl implements UserInteractor {

    /**
     * Ordered from weakest to strongest; checkPassword maps its score of 0 to 5 onto these levels.
     */
    public enum PasswordLevel {
        NOT_ENOUGH,
        WEAK,
        MEDIUM,
        STRONG
    }

    @Override
    public User getCurrentUser() {

        // Every call returns a new User filled with the same fixed values rather than one read
        // from storage.
        User user = new User();
        user.setId("user_id");
        user.setLastname("Sample");
        user.setFirstname("Alex");
        user.setEmail("alex.sample@mail.example");
        user.setPhone("06 00 00 00 00");
        user.setCountry("France");
        user.setPostalCode("75012");
        // Every field below the day is zeroed, so the birthdate is exactly midnight of that day in
        // the default time zone.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, 1992);
        cal.set(Calendar.MONTH, Calendar.JUNE);
        cal.set(Calendar.DAY_OF_MONTH, 10);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.ERA, GregorianCalendar.AD);
        user.setBirthdate(cal.getTime());
        user.setLoyaltyLabel("Grand Voyageur Le Club");
        user.setStatusPoints(300);

        return user;
    }

    @Override
    public User getUserById(String userId) {
        return null;
    }

    @Override
    public void updateUser(User user) {

    }

    /**
     * A password of 8 to 50 characters scores 1, plus 1 for each class it contains: uppercase,
     * lowercase, digit, other character; any other length scores 0. A score of 5 is STRONG, 3 to 4
     * MEDIUM, 1 to 2 WEAK and 0 NOT_ENOUGH. Example: "abcdefg1" scores 1+1+1 = 3, so MEDIUM;
     * "Abcdefg1!" scores 5, so STRONG; "Ab1!" is too short and is NOT_ENOUGH.
     */
    @Override
    public PasswordLevel checkPassword(String password) {

        int strength = 0;

        if( (password.length() >= 8) &&
                (password.length() <= 50) ) {
            strength = 1;
            if( verifyPattern("[A-Z]", password)) {
                strength++;
            }
            if( verifyPattern("[a-z]", password) ) {
                strength++;
            }
            if( verifyPattern("[0-9]", password) ) {
                strength++;
            }
            if( verifyPattern("[^A-Za-z0-9]", password) ) {
                strength++;
            }
        }


        if (strength >= 5) {
            return PasswordLevel.STRONG;
        }
        else
        if (strength >= 3) {
            return PasswordLevel.MEDIUM;
        }
        else
        if (strength >= 1) {
            return PasswordLevel.WEAK;
        }
        else
        if( strength == 0) {
            return PasswordLevel.NOT_ENOUGH;
        }
        return PasswordLevel.NOT_ENOUGH;
    }

    // regexp: 1 digit [0-9]
    //         1 uppercase char [A-Z]
    //         1 lowercase char [a-z]
    //         1 special character [^A-Za-z0-9]
    private boolean verifyPattern(String regex, String password) {

        final Pattern pattern = Pattern.compile(regex);
        final Matcher matcher = pattern.matcher(password);
        // find() looks for one character of the class anywhere in the password; it is not a
        // whole-string match.
        final boolean found = matcher.find();

        return !TextUtils.isEmpty(regex) && !TextUtils.isEmpty(password) && found;
    }

    @Override
    public Boolean checkFields(User newUser, Boolean cgu, String password, String passwordOther) {
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        Date currentDate = new Date();

        // Comparing the dates as dd/MM/yy text rejects a birthdate on today's calendar day
        // whatever its time; any later instant is rejected too.
        if (df.format(newUser.getBirthdate()).equals(df.format(currentDate)) || (newUser.getBirthdate().after(currentDate))) {
            return false;
        }
        // Only NOT_ENOUGH fails here, so a WEAK password of valid length passes.
        if (checkPassword(password) == UserInteractorImpl.PasswordLevel.NOT_ENOUGH) {
            return false;
        }
        if( (!password.equals(passwordOther))) {
            return false;
        }
        if (newUser.getLastname().isEmpty()) {
            return false;
        }
        if (newUser.getFirstname().isEmpty()) {
            return false;


        }
        // Android's Patterns.EMAIL_ADDRESS must match the whole address, not just part of it.
        if (newUser.getEmail().isEmpty() || (!Patterns.EMAIL_ADDRESS.matcher(newUser.getEmail()).matches())) {
            return false;
        }
        if (newUser.getCountry().isEmpty()) {
            return false;
        }
        if (newUser.getPostalCode().isEmpty()) {
            return false;
        }
        // A phone number must be longer than four characters; its content is not checked.
        if (newUser.getPhone().isEmpty() || newUser.getPhone().length() <= 4) {
            return false;
        }
        if (newUser.getLoyaltyNumber().isEmpty()) {
            return false;
        }

        return true;
    }

    //  Return the profile database if it exist.
    @Override
    public Profile getOldProfile() {
        return Profile.getProfile(VeldenixApplication.getContext());
    }

}
