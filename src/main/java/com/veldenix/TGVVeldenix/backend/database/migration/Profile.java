/*
 * Restores a saved user profile from the private SharedPreferences file veldenix.xml. getProfile
 * reads the JSON string stored under the key "jsonString" and lets Gson build a SaveProfile
 * wrapper from it. It returns that wrapper's profile, with the loyalty number and encrypted
 * password copied in from the wrapper's separate credentials object. StringEnum and PROFILE give
 * the preference key a typed constant whose toString is the key text.
 */
package com.veldenix.TGVVeldenix.backend.database.migration;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class Profile {

    @SerializedName("email")
    public String email;

    @SerializedName("phoneNumber")
    public String phoneNumber;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("birthDate")
    public String birthDate;

    /**
     * Has no SerializedName, so Gson binds it by field name. getProfile overwrites it from the
     * nested credentials object whenever that object is present.
     */
    public String encryptedLoyaltyPassword;

    public String loyaltyNumber;

    /**
     * Static fields are skipped by Gson by default, so these constants never appear in or come
     * from the profile JSON.
     */
    private static final int ACCESS_MODE = Context.MODE_PRIVATE;
    private static final String PREFS_FILE = "veldenix.xml";

    /**
     * Returns null at each missing step: no context, no stored string, or a wrapper without a
     * profile. A present credentials object replaces both loyalty fields, even with nulls.
     */
    public static Profile getProfile(Context context) {
        if (context == null)
            return null;

        String jsonString = getPrefValue(context, PROFILE.JSON_STRING.toString(), null);
        if (jsonString == null)
            return null;

        Profile ret = null;
        Gson gson = new Gson();
        SaveProfile saveProfile = gson.fromJson(jsonString, SaveProfile.class);

        if (saveProfile == null || saveProfile.profile == null)
            return null;

        ret = saveProfile.profile;
        if (saveProfile.encryptedPassword != null) {
            ret.encryptedLoyaltyPassword = saveProfile.encryptedPassword.encryptedLoyaltyPassword;
            ret.loyaltyNumber = saveProfile.encryptedPassword.loyaltyNumber;
        }

        return ret;
    }

    /**
     * Reads a string preference from the private veldenix.xml store, or dft when the key is absent.
     */
    public static String getPrefValue(Context context, String key, String dft) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, ACCESS_MODE);
        return prefs.getString(key, dft);
    }

    /**
     * Holds a fixed string and returns it from toString, so constants can be passed where the key
     * text is needed.
     */
    private static class StringEnum {
        private String value = "";

        StringEnum(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * The only key defined here is JSON_STRING, whose text "jsonString" names the preference
     * holding the whole profile JSON.
     */
    public static class PROFILE extends StringEnum {
        public static PROFILE JSON_STRING = new PROFILE("jsonString");

        private PROFILE(String key) {
            super(key);
        }
    }
}
