/*
 * Mutable holder implementing Model for an account's identity fields and its Order list. The list
 * is stored and returned by reference, so adding to getOrders() changes this account directly.
 */
package com.veldenix.TGVVeldenix.backend.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A user account and its orders. The order list starts empty, not null.
 */
public class Account implements Model {

    private String id;
    private String email;
    private String firstname;
    private String lastname;
    private List<Order> orders = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public List<Order> getOrders() {
        return orders;
    }

    /**
     * Replaces the list as given; passing null drops the empty default, and getOrders then returns
     * null.
     */
    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }
}
