/*
 * Gson wrapper for the stored profile JSON. Profile.getProfile unwraps it and merges the loyalty
 * credentials into the profile.
 */
package com.veldenix.TGVVeldenix.backend.database.migration;

import com.google.gson.annotations.SerializedName;

public class SaveProfile {

    @SerializedName("SaveProfileOutput")
    public Profile profile;

    @SerializedName("AuthenticateToLoyaltyProgramOutput")
    public EncryptedPassword encryptedPassword;
}
