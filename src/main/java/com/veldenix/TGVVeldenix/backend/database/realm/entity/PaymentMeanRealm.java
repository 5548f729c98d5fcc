/*
 * Realm-stored payment method holding a type, a card brand and a card number string; with no
 * primary key, each saved copy is a separate object.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class PaymentMeanRealm extends RealmObject {

    private String cardBrand;
    private String obfuscatedCardNumber;
    private String type;

    public class Fields {
        public static final String CARD_BRAND = "cardBrand";
        public static final String OBFUSCATED_CARD_NUMBER = "obfuscatedCardNumber";
        public static final String TYPE = "type";
    }
}
