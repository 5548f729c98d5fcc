/*
 * Maps an Order to and from OrderRealm. The id, demat and loyalty flags and PNR reference are
 * copied directly. Journeys, passengers and tickets are each converted through their own mapper.
 * On write, journeys go through JourneyMapper.write(Journey, Order) with the model order, so their
 * segments are written with the order they belong to. On read, the plain read is used.
 * AccountMapper creates one of these for its orders.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.JourneyRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.OrderRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.PassengerRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.TicketRealm;
import com.veldenix.TGVVeldenix.backend.model.Journey;
import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Passenger;
import com.veldenix.TGVVeldenix.backend.model.Ticket;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class OrderMapper implements Mapper<Order, OrderRealm> {

    /**
     * Declared as JourneyMapper rather than Mapper so that the two-argument write is reachable.
     */
    private final JourneyMapper mapperJourney;
    private final Mapper<Passenger, PassengerRealm> mapperPassenger;
    private final Mapper<Ticket, TicketRealm> mapperTicket;

    /**
     * Each OrderMapper builds its own child mappers, and a JourneyMapper builds a SegmentMapper in
     * turn.
     */
    public OrderMapper() {
        mapperJourney = new JourneyMapper();
        mapperPassenger = new PassengerMapper();
        mapperTicket = new TicketMapper();
    }

    @Override
    public Order read(OrderRealm orderRealm) {
        if (orderRealm == null) return null;

        Order order = new Order();
        order.setId(orderRealm.getId());
        order.setDemat(orderRealm.isDemat());
        order.setPnrReference(orderRealm.getPnrReference());
        order.setLoyalty(orderRealm.isLoyalty());

        // Each child list is converted only when present. A null stored list leaves the model list
        // unset, and an empty one yields an empty list. Order is kept, so journeys stored as
        // [outbound, return] read back in that order.
        if (orderRealm.getJourneys() != null) {
            List<Journey> journeys = new ArrayList<>();
            for (JourneyRealm journeyRealm : orderRealm.getJourneys()) {
                journeys.add(mapperJourney.read(journeyRealm));
            }
            order.setJourneys(journeys);
        }

        if (orderRealm.getPassengers() != null) {
            List<Passenger> passengers = new ArrayList<>();
            for (PassengerRealm passengerRealm : orderRealm.getPassengers()) {
                passengers.add(mapperPassenger.read(passengerRealm));
            }
            order.setPassengers(passengers);
        }

        // Tickets are read without any reference back to the order, the same as passengers.
        if (orderRealm.getTickets() != null) {
            List<Ticket> tickets = new ArrayList<>();
            for (TicketRealm ticketRealm : orderRealm.getTickets()) {
                tickets.add(mapperTicket.read(ticketRealm));
            }
            order.setTickets(tickets);
        }
        return order;
    }

    @Override
    public OrderRealm write(Order order) {
        if (order == null) return null;

        OrderRealm orderRealm = new OrderRealm();
        // The id is copied as it is. This mapper neither generates nor checks ids.
        orderRealm.setId(order.getId());
        orderRealm.setDemat(order.isDemat());
        orderRealm.setPnrReference(order.getPnrReference());
        orderRealm.setLoyalty(order.isLoyalty());

        // Each journey is written together with this order.
        if (order.getJourneys() != null) {
            RealmList<JourneyRealm> realmJourneys = new RealmList<>();
            for (Journey journey : order.getJourneys()) {
                // The model Order is passed, not the OrderRealm being built. Its journeys,
                // passengers and tickets are still model objects at this point.
                realmJourneys.add(mapperJourney.write(journey, order));
            }
            orderRealm.setJourneys(realmJourneys);
        }

        // Passengers and tickets use the plain one-argument write, with no link back to the order.
        if (order.getPassengers() != null) {
            RealmList<PassengerRealm> realmPassengers = new RealmList<>();
            for (Passenger passenger : order.getPassengers()) {
                realmPassengers.add(mapperPassenger.write(passenger));
            }
            orderRealm.setPassengers(realmPassengers);
        }

        if (order.getTickets() != null) {
            RealmList<TicketRealm> realmTickets = new RealmList<>();
            for (Ticket ticket : order.getTickets()) {
                realmTickets.add(mapperTicket.write(ticket));
            }
            orderRealm.setTickets(realmTickets);
        }
        return orderRealm;
    }

}
