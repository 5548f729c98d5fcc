/*
 * Realm-stored seat placement giving coach, place number, position, space type and a business
 * space flag. It names its passenger by the passengerId string rather than a link, so reaching the
 * passenger takes a separate query by PassengerRealm id.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class PlacementRealm extends RealmObject {

    /**
     * Not a primary key, so Realm does not stop two placements from sharing an id.
     */
    private String id;
    private boolean businessSpace;
    private String coachNumber;
    private String passengerId;
    private String placeNumber;
    private String position;
    private String spaceType;

    public class Fields {
        public static final String ID = "id";
        public static final String BUSINESS_SPACE = "businessSpace";
        public static final String COACH_NUMBER = "coachNumber";
        public static final String PASSENGER_ID = "passengerId";
        public static final String PLACE_NUMBER = "placeNumber";
        public static final String POSITION = "position";
        public static final String SPACE_TYPE = "spaceType";
    }
}
