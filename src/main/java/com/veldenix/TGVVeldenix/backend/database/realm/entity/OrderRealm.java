/*
 * Realm-stored order keyed by a required id, linking the journeys, passengers and tickets it
 * covers, with a pnrReference and the demat and loyalty flags.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class OrderRealm extends RealmObject {

    @PrimaryKey
    @Required
    private String id;

    private boolean demat;
    private String pnrReference;
    private RealmList<JourneyRealm> journeys;
    private RealmList<PassengerRealm> passengers;
    private RealmList<TicketRealm> tickets;

    private boolean loyalty;

    public class Fields {
        public static final String DEMAT = "demat";
        public static final String ID = "id";
        /**
         * The constant is named IS_LOYALTY but its value must stay the field name loyalty, or
         * queries using it would name a field that does not exist.
         */
        public static final String IS_LOYALTY = "loyalty";
        public static final String JOURNEYS = "journeys";
        public static final String PASSENGERS = "passengers";
        public static final String PNR_REFERENCE = "pnrReference";
        public static final String TICKETS = "tickets";
    }
}
