/*
 * Copies the currency and total between the Amount model and AmountRealm. In either direction it
 * returns null for null input.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.AmountRealm;
import com.veldenix.TGVVeldenix.backend.model.Amount;

public class AmountMapper implements Mapper<Amount, AmountRealm> {

    @Override
    public Amount read(AmountRealm amountRealm) {
        if (amountRealm == null) return null;

        Amount amount = new Amount();
        amount.setCurrency(amountRealm.getCurrency());
        amount.setTotal(amountRealm.getTotal());
        return amount;
    }

    @Override
    public AmountRealm write(Amount amount) {
        if (amount == null) return null;

        AmountRealm amountRealm = new AmountRealm();
        // Values pass through as they are, with no rounding or currency conversion.
        amountRealm.setTotal(amount.getTotal());
        amountRealm.setCurrency(amount.getCurrency());
        return amountRealm;
    }


}
