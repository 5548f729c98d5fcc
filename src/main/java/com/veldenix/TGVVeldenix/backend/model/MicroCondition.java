package com.veldenix.TGVVeldenix.backend.model;

/**
 * One condition of a fare, given by its code and label.
 */
public class MicroCondition implements Model {

    private String code;
    private String label;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
