/*
 * Maps after-sale operation strings to enum constants; find returns UNKNOWN for any text that
 * matches no constant.
 */
package com.veldenix.TGVVeldenix.backend.model;

public enum AfterSaleOperation {
    EXCHANGE("EXCHANGE"), RAD("RAD"),UNKNOWN("");

    private final String value;

    AfterSaleOperation(String val) {
        value = val;
    }

    public String getValue() {
        return value;
    }

    /**
     * An exact, case-sensitive linear scan, so "rad" or null both fall through to UNKNOWN.
     */
    public static AfterSaleOperation find(String value){
        for (AfterSaleOperation afterSaleOperation : AfterSaleOperation.values()) {
            if(afterSaleOperation.value.equals(value)){
                return afterSaleOperation;
            }
        }
        return UNKNOWN;
    }
}
