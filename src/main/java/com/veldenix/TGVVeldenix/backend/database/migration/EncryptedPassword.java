/*
 * Gson target for the loyalty credentials object that sits inside the saved profile JSON.
 */
package com.veldenix.TGVVeldenix.backend.database.migration;

import com.google.gson.annotations.SerializedName;

public class EncryptedPassword {

    @SerializedName("encryptedLoyaltyPassword")
    public String encryptedLoyaltyPassword;

    @SerializedName("loyaltyNumber")
    public String loyaltyNumber;

}
