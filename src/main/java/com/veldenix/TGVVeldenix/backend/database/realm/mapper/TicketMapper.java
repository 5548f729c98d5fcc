/*
 * Converts tickets between the model and the Realm entity. Passenger id, tcn, the ticketless flag
 * and the bar code URL are copied as is. The segment-id and support-kind lists are wrapped or
 * unwrapped through StringMapper, and full segments go through SegmentMapper, which in turn maps
 * fares, services, placements and perturbations. read and write mirror each other step by step,
 * and segment ids and embedded segments are mapped independently, so nothing here checks that they
 * agree.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.PassengerRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.SegmentRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.TicketRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.type.RealmString;
import com.veldenix.TGVVeldenix.backend.model.Passenger;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.model.Ticket;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class TicketMapper implements Mapper<Ticket, TicketRealm> {

    /**
     * The nested mappers are built once per TicketMapper and reused across calls, and the
     * SegmentMapper brings its own nested mappers with it.
     */
    private final Mapper<String, RealmString> mapperString = new StringMapper();
    private final Mapper<Segment, SegmentRealm> mapperSegment = new SegmentMapper();
    private final Mapper<Passenger, PassengerRealm> mapperPassenger = new PassengerMapper();

    @Override
    public Ticket read(TicketRealm input) {
        if (input == null) {
            return null;
        }

        Ticket ticket = new Ticket();

        ticket.setPassengerId(input.getPassengerId());

        // A null id list leaves the model's list unset. ["s1", "s2"] gives a two-element list in
        // the same order.
        if (input.getSegmentIds() != null) {
            List<String> segmentIds = new ArrayList<>();
            for (RealmString realmString : input.getSegmentIds()) {
                segmentIds.add(mapperString.read(realmString));
            }
            ticket.setSegmentIds(segmentIds);
        }

        // Uses the same wrapping as the segment ids but in its own list; a null list here is
        // skipped independently of the other.
        if (input.getSupportKindEligibilities() != null) {
            List<String> supportKindEligibilities = new ArrayList<>();
            for (RealmString realmString : input.getSupportKindEligibilities()) {
                supportKindEligibilities.add(mapperString.read(realmString));
            }
            ticket.setSupportKindEligibilities(supportKindEligibilities);
        }

        ticket.setTcn(input.getTcn());
        ticket.setTicketless(input.isTicketless());

        // Each segment is rebuilt through SegmentMapper.read, so a ticket with two segments holds
        // two new Segment models, with their fares, services and placements mapped too.
        if (input.getSegments() != null) {
            List<Segment> segments = new ArrayList<>();
            for (SegmentRealm segmentRealm : input.getSegments()) {
                segments.add(mapperSegment.read(segmentRealm));
            }
            ticket.setSegments(segments);
        }

        ticket.setBarCodeUrl(input.getBarCodeUrl());

        return ticket;
    }

    @Override
    public TicketRealm write(Ticket input) {
        if (input == null) {
            return null;
        }

        TicketRealm ticketRealm = new TicketRealm();

        ticketRealm.setPassengerId(input.getPassengerId());

        if (input.getSegmentIds() != null) {
            // Builds a new RealmList of new RealmString wrappers; nothing is reused from an
            // existing entity.
            RealmList<RealmString> segmentIds = new RealmList<>();
            for (String realmString : input.getSegmentIds()) {
                segmentIds.add(mapperString.write(realmString));
            }
            ticketRealm.setSegmentIds(segmentIds);
        }

        if (input.getSupportKindEligibilities() != null) {
            RealmList<RealmString> supportKindEligibilities = new RealmList<>();
            for (String realmString : input.getSupportKindEligibilities()) {
                supportKindEligibilities.add(mapperString.write(realmString));
            }
            ticketRealm.setSupportKindEligibilities(supportKindEligibilities);
        }

        ticketRealm.setTcn(input.getTcn());
        ticketRealm.setTicketless(input.isTicketless());

        if (input.getSegments() != null) {
            RealmList<SegmentRealm> segments = new RealmList<>();
            for (Segment segment : input.getSegments()) {
                // Uses the one-argument SegmentMapper.write, the only overload reachable through
                // the Mapper-typed field.
                segments.add(mapperSegment.write(segment));
            }
            ticketRealm.setSegments(segments);
        }

        ticketRealm.setBarCodeUrl(input.getBarCodeUrl());

        return ticketRealm;
    }

}
