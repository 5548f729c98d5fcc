/*
 * Mutable holder for a contact's category, the is3635 flag, opening hours, postal address and
 * stationNameRIHO. With no constructor declared, fields start null or false and change only
 * through the setters.
 */
package com.veldenix.TGVVeldenix.backend.model;

public class Contact implements Model {
    private String category;
    private boolean is3635;
    /**
     * Stored by reference, so later edits to the given OpeningHours object show through this
     * contact.
     */
    private OpeningHours openingHours;
    private String postalAddress;
    private String stationNameRIHO;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The accessor reuses the field name as is3635(), while the setter is setIs3635.
     */
    public boolean is3635() {
        return is3635;
    }

    public void setIs3635(boolean is3635) {
        this.is3635 = is3635;
    }

    public OpeningHours getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(OpeningHours openingHours) {
        this.openingHours = openingHours;
    }

    public String getPostalAddress() {
        return postalAddress;
    }

    public void setPostalAddress(String postalAddress) {
        this.postalAddress = postalAddress;
    }

    public String getStationNameRIHO() {
        return stationNameRIHO;
    }

    public void setStationNameRIHO(String stationNameRIHO) {
        this.stationNameRIHO = stationNameRIHO;
    }
}
