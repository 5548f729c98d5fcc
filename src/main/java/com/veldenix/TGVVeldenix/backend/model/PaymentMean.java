/*
 * Plain holder for a payment's card brand, card number text and type, all Strings with no checks.
 */
package com.veldenix.TGVVeldenix.backend.model;

public class PaymentMean implements Model{
    private String cardBrand;
    private String obfuscatedCardNumber;
    private String type;


    /**
     * Leaves all three fields null, for code that fills them through the setters.
     */
    public PaymentMean(){}

    /**
     * Arguments go in field order; all three are Strings, so swapped values still compile.
     */
    public PaymentMean(String cardBrand, String obfuscatedCardNumber, String type) {
        this.cardBrand = cardBrand;
        this.obfuscatedCardNumber = obfuscatedCardNumber;
        this.type = type;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public String getObfuscatedCardNumber() {
        return obfuscatedCardNumber;
    }

    public void setObfuscatedCardNumber(String obfuscatedCardNumber) {
        this.obfuscatedCardNumber = obfuscatedCardNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
