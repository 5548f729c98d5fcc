/*
 * Realm-persisted fare with its code, condition and name, two boolean flags, a flexibility level
 * and a list of linked MicroConditionRealm objects. It has no primary key, so several stored fares
 * may share the same id. Getters and setters pass values straight through, and the nested Fields
 * class gives the stored names used in Realm queries.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class FareRealm extends RealmObject {

    /**
     * No PrimaryKey annotation here, so Realm does not enforce uniqueness of this value.
     */
    private String id;

    private String fareCode;
    private String fareCondition;
    private String fareName;
    /**
     * Both flags are primitive, so a fare stored without them reads back as false.
     */
    private boolean isExchangeable;
    private boolean isRefundable;
    /**
     * Public, unlike the other fields, so code can read or write it without the accessor pair.
     */
    public int flexibilityLevel;
    private RealmList<MicroConditionRealm> microConditions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFareCode() {
        return fareCode;
    }

    public void setFareCode(String fareCode) {
        this.fareCode = fareCode;
    }

    public String getFareCondition() {
        return fareCondition;
    }

    public void setFareCondition(String fareCondition) {
        this.fareCondition = fareCondition;
    }

    public String getFareName() {
        return fareName;
    }

    public void setFareName(String fareName) {
        this.fareName = fareName;
    }

    public boolean isExchangeable() {
        return isExchangeable;
    }

    public void setExchangeable(boolean exchangeable) {
        isExchangeable = exchangeable;
    }

    public boolean isRefundable() {
        return isRefundable;
    }

    public void setRefundable(boolean refundable) {
        isRefundable = refundable;
    }

    public int getFlexibilityLevel() {
        return flexibilityLevel;
    }

    public void setFlexibilityLevel(int flexibilityLevel) {
        this.flexibilityLevel = flexibilityLevel;
    }

    /**
     * Returns the stored RealmList typed as a plain List. Callers that need RealmList operations
     * must work with the value passed to the setter.
     */
    public List<MicroConditionRealm> getMicroConditions() {
        return microConditions;
    }

    /**
     * Takes a RealmList, so callers holding an ordinary List must build a RealmList before storing
     * it.
     */
    public void setMicroConditions(RealmList<MicroConditionRealm> microConditions) {
        this.microConditions = microConditions;
    }

    public class Fields {
        public final static String ID = "id";
        public final static String FARE_CODE = "fareCode";
        public final static String FARE_CONDITION = "fareCondition";
        public final static String FARE_NAME = "fareName";
        /**
         * Query names follow the field names isExchangeable and isRefundable, not the setter names
         * setExchangeable and setRefundable.
         */
        public final static String IS_EXCHANGEABLE = "isExchangeable";
        public final static String IS_REFUNDABLE = "isRefundable";
        /**
         * Matches the public field's name, which Realm persists like the private ones.
         */
        public final static String FLEXIBILITY_LEVEL = "flexibilityLevel";
        public final static String MICRO_CONDITIONS = "microConditions";
    }
}
