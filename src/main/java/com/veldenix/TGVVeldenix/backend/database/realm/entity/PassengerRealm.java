/*
 * Realm-stored passenger keyed by a required id, with names, contact details, birth date and
 * linked FidInformationRealm records. Orders reach passengers through their passengers list, and
 * Fields gives the names used in queries.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;

@Getter @Setter
public class PassengerRealm extends RealmObject {

    private Date birthDate;
    private String emailAddress;
    /**
     * FidInformationRealm is keyed by fidNumber, so passengers holding the same fidNumber must
     * link the same stored object.
     */
    private RealmList<FidInformationRealm> fidInformations;
    private String firstName;

    @PrimaryKey
    @Required
    private String id;
    private String lastName;
    private String phoneNumber;

    public class Fields {
        public static final String BIRTHDATE = "birthDate";
        public static final String EMAIL_ADDRESS = "emailAddress";
        public static final String FID_INFORMATIONS = "fidInformations";
        public static final String FIRSTNAME = "firstName";
        public static final String ID = "id";
        public static final String LASTNAME = "lastName";
        public static final String PHONE_NUMBER = "phoneNumber";
    }
}
