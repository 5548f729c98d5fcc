package com.veldenix.TGVVeldenix.backend.model;

/**
 * An application module and whether the server enables it.
 */
public class Module implements Model {

    private String name;
    private boolean enabled;

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
