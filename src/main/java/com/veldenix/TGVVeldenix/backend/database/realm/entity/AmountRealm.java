/*
 * Realm-persisted amount: a currency string and a long total. Fields gives query names for both.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import io.realm.RealmObject;

public class AmountRealm extends RealmObject {

    private String currency;
    private long total;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public class Fields {
        public final static String CURRENCY = "currency";
        /**
         * The constant is named VALUE but its text is "total", the name of the stored field.
         */
        public final static String VALUE = "total";
    }

}
