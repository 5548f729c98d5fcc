/*
 * Realm-stored journey from origin to destination, built from an ordered list of linked
 * SegmentRealm objects plus after-sale operation strings wrapped in RealmString. It has no primary
 * key, so identical journeys are stored as separate objects, and orders reach them through their
 * journeys list.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import android.support.annotation.Nullable;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.type.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;

@Getter @Setter
public class JourneyRealm extends RealmObject {

    private RealmList<RealmString> afterSaleOperations;
    private Date arrivalDate;

    /**
     * Marked nullable, so code reading it must handle a journey with no departure date.
     */
    @Nullable
    private Date departureDate;
    private String destination;
    /**
     * Primitive int, so an unset duration reads as 0 rather than null.
     */
    private int duration;
    private String journeyType;
    private String origin;
    private RealmList<SegmentRealm> segments;

    public class Fields {
        public static final String AFTERSALE_OPERATIONS = "afterSaleOperations";
        public static final String ARRIVAL_DATE = "arrivalDate";
        public static final String DEPARTURE_DATE = "departureDate";
        public static final String DESTINATION = "destination";
        public static final String DURATION = "duration";
        public static final String JOURNEY_TYPE = "journeyType";
        public static final String ORIGIN = "origin";
        public static final String SEGMENTS = "segments";
    }
}
