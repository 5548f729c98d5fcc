/*
 * Plain data holder implementing Model. Callers fill it through its setters and read back the
 * name, category, informations and phone number. setLines stores the given list itself, not a
 * copy, so later changes to that list show through this access.
 */
package com.veldenix.TGVVeldenix.backend.model;

import java.util.List;

/**
 * One access point of a station service (a taxi rank, a car park...), with the lines serving it.
 */
public class Access implements Model {

    private String name;
    private String category;
    private String informations;
    private String phoneNumber;
    private String provider;
    /**
     * Null until setLines is called; each AccessLine holds only a name and two end strings.
     */
    private List<AccessLine> lines;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getInformations() {
        return informations;
    }

    public void setInformations(String informations) {
        this.informations = informations;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setLines(List<AccessLine> lines) {
        this.lines = lines;
    }
}
