/*
 * Maps a Journey to and from JourneyRealm. Dates, origin, destination, duration and type are
 * copied as they are. After-sale operations are stored as a RealmList of RealmString values, and
 * segments go through a SegmentMapper. There are two write paths. OrderMapper uses the one taking
 * an Order, so each segment is written together with its order. write(Journey) writes segments
 * without one. Apart from the segment step, both paths copy the same fields.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.JourneyRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.SegmentRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.type.RealmString;
import com.veldenix.TGVVeldenix.backend.model.AfterSaleOperation;
import com.veldenix.TGVVeldenix.backend.model.Journey;
import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class JourneyMapper implements Mapper<Journey, JourneyRealm> {

    /**
     * Typed as SegmentMapper rather than Mapper because write(Journey, Order) needs its
     * two-argument write.
     */
    private final SegmentMapper mapperSegment;

    public JourneyMapper() {
        mapperSegment = new SegmentMapper();
    }

    @Override
    public Journey read(JourneyRealm journeyRealm) {
        if (journeyRealm == null) return null;

        Journey journey = new Journey();
        journey.setArrivalDate(journeyRealm.getArrivalDate());
        journey.setDepartureDate(journeyRealm.getDepartureDate());
        journey.setDestination(journeyRealm.getDestination());
        journey.setDuration(journeyRealm.getDuration());
        journey.setJourneyType(journeyRealm.getJourneyType());
        journey.setOrigin(journeyRealm.getOrigin());

        // A null stored list leaves the model's operations unset, while an empty list gives an
        // empty list.
        if (journeyRealm.getAfterSaleOperations() != null) {
            List<AfterSaleOperation> afterSaleOperations = new ArrayList<>();
            for (RealmString realmString : journeyRealm.getAfterSaleOperations()) {
                // Each stored string is passed to AfterSaleOperation.find. This pairs with
                // getValue on the write side, so a round trip depends on find accepting what
                // getValue produced.
                afterSaleOperations.add(AfterSaleOperation.find(realmString.getValue()));
            }
            journey.setAfterSaleOperations(afterSaleOperations);
        }

        // Segments are read one by one in stored order through the plain SegmentMapper.read.
        if (journeyRealm.getSegments() != null) {
            List<Segment> segments = new ArrayList<>();
            for (SegmentRealm segmentRealm : journeyRealm.getSegments()) {
                segments.add(mapperSegment.read(segmentRealm));
            }
            journey.setSegments(segments);
        }
        return journey;
    }

    @Override
    public JourneyRealm write(Journey journey) {
        if (journey == null) return null;

        JourneyRealm journeyRealm = new JourneyRealm();
        journeyRealm.setArrivalDate(journey.getArrivalDate());
        journeyRealm.setDepartureDate(journey.getDepartureDate());
        journeyRealm.setDestination(journey.getDestination());
        journeyRealm.setDuration(journey.getDuration());
        journeyRealm.setJourneyType(journey.getJourneyType());
        journeyRealm.setOrigin(journey.getOrigin());

        // Only the string value of each operation is stored. A null element in the list would fail
        // on getValue.
        if (journey.getAfterSaleOperations() != null) {
            RealmList<RealmString> afterSaleOperations = new RealmList<>();
            for (AfterSaleOperation afterSaleOperation : journey.getAfterSaleOperations()) {
                afterSaleOperations.add(new RealmString(afterSaleOperation.getValue()));
            }
            journeyRealm.setAfterSaleOperations(afterSaleOperations);
        }

        // Segments are written without an order here. OrderMapper goes through the overload below
        // instead.
        if (journey.getSegments() != null) {
            RealmList<SegmentRealm> realmSegments = new RealmList<>();
            for (Segment segment : journey.getSegments()) {
                realmSegments.add(mapperSegment.write(segment));
            }
            journeyRealm.setSegments(realmSegments);
        }
        return journeyRealm;
    }

    /**
     * Copies the same fields as write(Journey), but writes each segment together with its order.
     */
    public JourneyRealm write(Journey journey, Order order) {
        // Differs from write(Journey) only in the segment loop at the end.
        if (journey == null) return null;

        JourneyRealm journeyRealm = new JourneyRealm();
        journeyRealm.setArrivalDate(journey.getArrivalDate());
        journeyRealm.setDepartureDate(journey.getDepartureDate());
        journeyRealm.setDestination(journey.getDestination());
        journeyRealm.setDuration(journey.getDuration());
        journeyRealm.setJourneyType(journey.getJourneyType());
        journeyRealm.setOrigin(journey.getOrigin());

        // Converted exactly as in write(Journey): string values in list order, and an unset field
        // when the list is null.
        if (journey.getAfterSaleOperations() != null) {
            RealmList<RealmString> afterSaleOperations = new RealmList<>();
            for (AfterSaleOperation afterSaleOperation : journey.getAfterSaleOperations()) {
                afterSaleOperations.add(new RealmString(afterSaleOperation.getValue()));
            }
            journeyRealm.setAfterSaleOperations(afterSaleOperations);
        }

        if (journey.getSegments() != null) {
            RealmList<SegmentRealm> realmSegments = new RealmList<>();
            for (Segment segment : journey.getSegments()) {
                // Passes the model Order, not an OrderRealm, down with each segment.
                realmSegments.add(mapperSegment.write(segment, order));
            }
            journeyRealm.setSegments(realmSegments);
        }
        return journeyRealm;
    }

}
