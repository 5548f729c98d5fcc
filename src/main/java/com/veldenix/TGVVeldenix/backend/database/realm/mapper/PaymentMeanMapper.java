/*
 * Copies a payment mean's card brand, card number and type between the model and the Realm entity
 * with no conversion, returning null for null input in both directions.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.PaymentMeanRealm;
import com.veldenix.TGVVeldenix.backend.model.PaymentMean;

public class PaymentMeanMapper implements Mapper<PaymentMean, PaymentMeanRealm> {

    @Override
    public PaymentMean read(PaymentMeanRealm input) {
        if (input == null) {
            return null;
        }

        PaymentMean paymentMean = new PaymentMean();

        // The card number string is copied as is in both directions; this mapper does not alter
        // its content.
        paymentMean.setCardBrand(input.getCardBrand());
        paymentMean.setObfuscatedCardNumber(input.getObfuscatedCardNumber());
        paymentMean.setType(input.getType());

        return paymentMean;
    }

    @Override
    public PaymentMeanRealm write(PaymentMean input) {
        if (input == null) {
            return null;
        }

        PaymentMeanRealm paymentMeanRealm = new PaymentMeanRealm();

        paymentMeanRealm.setCardBrand(input.getCardBrand());
        paymentMeanRealm.setType(input.getType());
        paymentMeanRealm.setObfuscatedCardNumber(input.getObfuscatedCardNumber());

        return paymentMeanRealm;
    }
}
