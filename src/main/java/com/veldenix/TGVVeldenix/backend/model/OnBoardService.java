package com.veldenix.TGVVeldenix.backend.model;

/**
 * A service offered on board a train segment (e.g. a bar or a meal), given by type and code.
 */
public class OnBoardService implements Model {

    private String code;
    private String type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
