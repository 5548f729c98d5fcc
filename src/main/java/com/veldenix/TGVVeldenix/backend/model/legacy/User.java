/*
 * Plain mutable holder of a user's profile; unlike the model classes, it does not implement Model.
 * It keeps the names and email together with phone, country, postal code, birthdate and loyalty
 * data in one object. None of its setters validates its input.
 */
package com.veldenix.TGVVeldenix.backend.model.legacy;

import java.util.Date;

/**
 * The user profile shown and edited by the account screens; it is not stored.
 */
public class User {

    private String id;
    private String lastname;
    private String firstname;
    private String email;
    private String phone;
    private String country;
    private String postalCode;
    /**
     * The stored Date is returned as is, so changing the returned instance changes this profile.
     */
    private Date birthdate;
    /**
     * Loyalty number and label are separate strings, and nothing keeps them consistent.
     */
    private String loyaltyNumber;
    private String loyaltyLabel;
    /**
     * Primitive int, so points that were never set hold 0 rather than being absent.
     */
    private int statusPoints;

    public void setId(String id) {
        this.id = id;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public Date getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public String getLoyaltyNumber() {
        return loyaltyNumber;
    }

    public void setLoyaltyNumber(String loyaltyNumber) {
        this.loyaltyNumber = loyaltyNumber;
    }

    public void setLoyaltyLabel(String loyaltyLabel) {
        this.loyaltyLabel = loyaltyLabel;
    }

    public void setStatusPoints(int statusPoints) {
        this.statusPoints = statusPoints;
    }
}
