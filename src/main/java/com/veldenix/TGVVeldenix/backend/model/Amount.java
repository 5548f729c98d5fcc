package com.veldenix.TGVVeldenix.backend.model;

/**
 * A price: a whole total and its currency code.
 */
public class Amount implements Model {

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
}
