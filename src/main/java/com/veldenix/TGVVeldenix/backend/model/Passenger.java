/*
 * Mutable holder implementing Model for one passenger of an order, with identity, contact details
 * and a list of FidInformation cards held by reference. Ticket refers to a passenger only through
 * its passengerId string, which can be compared with this id; no object links the two.
 */
package com.veldenix.TGVVeldenix.backend.model;

import java.util.Date;
import java.util.List;

/**
 * A passenger of an order, with the loyalty cards attached to them.
 */
public class Passenger implements Model {

    private String id;
    private String firstName;
    private String lastName;
    /**
     * Stored Date returned as is, so changing the returned instance changes this passenger.
     */
    private Date birthDate;
    private String emailAddress;
    private String phoneNumber;
    /**
     * Null until set, so callers must check before iterating.
     */
    private List<FidInformation> fidInformations;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public List<FidInformation> getFidInformations() {
        return fidInformations;
    }

    public void setFidInformations(List<FidInformation> fidInformations) {
        this.fidInformations = fidInformations;
    }
}
