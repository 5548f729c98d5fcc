/*
 * Stores a ticket as a Realm object: passenger and segment references, a flag for ticketless
 * travel, and the payment record (amount, merchant, bank authorisation, transaction). Callers read
 * and write it only through the plain getters and setters. On a managed instance, Realm requires
 * every setter call to run inside a write transaction. The nested Fields constants give the stored
 * field names used when building queries.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.type.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;

public class TicketRealm extends RealmObject {

    /**
     * Each constant must equal its field name exactly, because Realm queries look fields up by
     * this text. Renaming a field without updating its constant makes queries on it fail at run
     * time.
     */
    public class Fields {
        public static final String PASSENGER = "passenger";
        public static final String PASSENGER_ID = "passengerId";
        public static final String SEGMENT_IDS = "segmentIds";
        public static final String SUPPORT_KIND_ELIGIBILITIES = "supportKindEligibilities";
        public static final String TCN = "tcn";
        public static final String TICKETLESS = "ticketless";
        public static final String SEGMENTS = "segments";
        public static final String BARCODE_URL = "barCodeUrl";
        public static final String BANK_AUTHORISATION_ID = "bankAuthorisationId";
        public static final String MERCHANT_ID = "merchantId";
        public static final String MERCHANT_NAME = "merchantName";
        public static final String TRANSACTION_DATE = "transactionDate";
        public static final String TRANSACTION_ID = "transactionId";
        public static final String AMOUNT = "amount";
        public static final String PAYMENT_MEAN = "paymentMean";
    }

    private String passengerId;
    /**
     * Segment ids are wrapped in RealmString objects rather than held as bare String values. They
     * sit beside the linked segments list, and neither setter updates the other, so callers must
     * keep the two consistent.
     */
    private RealmList<RealmString> segmentIds;
    private RealmList<RealmString> supportKindEligibilities;
    private String tcn;
    /**
     * A primitive, so an unset ticket reads as false rather than null.
     */
    private boolean ticketless;

    /**
     * Links to separate Realm objects: the amount and payment mean are stored in their own tables,
     * and this field holds a reference, null when unset.
     */
    private AmountRealm amount;
    private String barCodeUrl;
    private String bankAuthorisationId;
    private String merchantId;
    private String merchantName;
    private PaymentMeanRealm paymentMean;
    private RealmList<SegmentRealm> segments;
    /**
     * Kept as text, so sorting or range queries on it compare characters, not dates.
     */
    private String transactionDate;
    private String transactionId;


    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public RealmList<RealmString> getSegmentIds() {
        return segmentIds;
    }

    public void setSegmentIds(RealmList<RealmString> segmentIds) {
        this.segmentIds = segmentIds;
    }

    public RealmList<RealmString> getSupportKindEligibilities() {
        return supportKindEligibilities;
    }

    public void setSupportKindEligibilities(RealmList<RealmString> supportKindEligibilities) {
        this.supportKindEligibilities = supportKindEligibilities;
    }

    public String getTcn() {
        return tcn;
    }

    public void setTcn(String tcn) {
        this.tcn = tcn;
    }

    public boolean isTicketless() {
        return ticketless;
    }

    public void setTicketless(boolean ticketless) {
        this.ticketless = ticketless;
    }

    public RealmList<SegmentRealm> getSegments() {
        return segments;
    }

    /**
     * Replaces the whole list reference rather than merging into the current list.
     */
    public void setSegments(RealmList<SegmentRealm> segments) {
        this.segments = segments;
    }

    public String getBarCodeUrl() {
        return barCodeUrl;
    }

    public void setBarCodeUrl(String barCodeUrl) {
        this.barCodeUrl = barCodeUrl;
    }

    public String getBankAuthorisationId() {
        return bankAuthorisationId;
    }

    public void setBankAuthorisationId(String bankAuthorisationId) {
        this.bankAuthorisationId = bankAuthorisationId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public AmountRealm getAmount() {
        return amount;
    }

    public void setAmount(AmountRealm amount) {
        this.amount = amount;
    }

    public PaymentMeanRealm getPaymentMean() {
        return paymentMean;
    }

    public void setPaymentMean(PaymentMeanRealm paymentMean) {
        this.paymentMean = paymentMean;
    }
}
