/*
 * Realm-persisted account with a required string primary key, name and email fields, and a list of
 * linked orders. The nested Fields class holds each persisted field's name as a string for use in
 * Realm queries. Each constant's value must match the Java field name for a query to find the
 * field.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class AccountRealm extends RealmObject {

    /**
     * Primary key, so each id is unique within the class, and Required forbids null.
     */
    @PrimaryKey
    @Required
    private String id;

    private String email;
    private String firstname;
    private String lastname;
    /**
     * Holds links to OrderRealm objects, not copies of them.
     */
    private RealmList<OrderRealm> orders;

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

    public RealmList<OrderRealm> getOrders() {
        return orders;
    }

    public void setOrders(RealmList<OrderRealm> orders) {
        this.orders = orders;
    }

    public class Fields {
        public final static String ID = "id";
        public final static String EMAIL = "email";
        public final static String FIRSTNAME = "firstname";
        public final static String LASTNAME = "lastname";
        public final static String ORDERS = "orders";
    }
}
