package com.veldenix.TGVVeldenix.backend.model;

import java.util.List;

/**
 * ===== Database model class =====
 * In ORM language, this object is called Entity.
 * ===== This class also represents the JSON response. =====
 * In order to resolve every attribute therefore, the JSON objet and this class need to be totally identical.
 *
 * If minor modifications are done to the JSON response structure, it does not impact other components under the condition of respecting the model of the current implementation
 * i.e, Objects Name and Attributes types.
 *
 * Every Database entity MUST
 * * have an id variable determined
 * * implements the current interface
 * @see com.veldenix.TGVVeldenix.backend.model.Model
 */
public class Fare implements Model {

    /**
     * Fixed fare codes, kept as exact strings for comparison with fareCode; changing a character
     * breaks any match against them.
     */
    public static final String CODE_STANDARD = "GBF1AT2Y";
    public static final String CODE_BUSINESS_FIRST = "GAICAT1Y";
    public static final String CODE_STANDARD_FIRST = "GAF1AT2Y";

    // ----- Database Specific Entity Index
    private String id;
    // ----- JSON Model

    private String fareCode;
    private String fareCondition;
    private String fareName;
    private boolean isExchangeable;
    private boolean isRefundable;
    /**
     * This field is public, so it can be changed directly without going through
     * setFlexibilityLevel.
     */
    public int flexibilityLevel;
    private List<MicroCondition> microConditions;

    /**
     * Leaves every field at its default: null objects, false flags and level 0.
     */
    public Fare() {
    }

    /**
     * Stores the microConditions list as passed, not a copy, so later changes to the caller's list
     * show through here.
     */
    public Fare(String id, String fareCode, String fareCondition, String fareName, boolean isExchangeable, boolean isRefundable, int flexibilityLevel, List<MicroCondition> microConditions) {
        this.id = id;
        this.fareCode = fareCode;
        this.fareCondition = fareCondition;
        this.fareName = fareName;
        this.isExchangeable = isExchangeable;
        this.isRefundable = isRefundable;
        this.flexibilityLevel = flexibilityLevel;
        this.microConditions = microConditions;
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

    public List<MicroCondition> getMicroConditions() {
        return microConditions;
    }

    public void setMicroConditions(List<MicroCondition> microConditions) {
        this.microConditions = microConditions;
    }

    public String getId() {

        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
