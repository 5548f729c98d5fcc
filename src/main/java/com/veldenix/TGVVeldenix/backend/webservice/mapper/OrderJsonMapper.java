/*
 * Assembles an Order from an ROrder: id, demat and pnrReference are copied, then journeys,
 * passengers and tickets are each converted element by element with their own mapper. Those
 * mappers are created along with the OrderJsonMapper and reused. The journey mapper in turn owns a
 * segment mapper, so one OrderJsonMapper converts a whole order tree.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Journey;
import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Passenger;
import com.veldenix.TGVVeldenix.backend.model.Ticket;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RJourney;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.ROrder;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RPassenger;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RTicket;

import java.util.ArrayList;
import java.util.List;

public class OrderJsonMapper implements JsonMapper<Order, ROrder> {

  private final JsonMapper<Journey, RJourney> journeyJsonMapper = new JourneyJsonMapper();
  /**
   * The passenger mapper holds a SimpleDateFormat, so one OrderJsonMapper must not be used by
   * several threads that map at the same time.
   */
  private final JsonMapper<Passenger, RPassenger> passengerJsonMapper = new PassengerJsonMapper();
  private final JsonMapper<Ticket, RTicket> ticketJsonMapper = new TicketJsonMapper();

  @Override
  public Order map(ROrder from) {
    if (from == null) {
      return null;
    }

    Order to = new Order();

    to.setId(from.id);
    to.setDemat(from.demat);
    to.setPnrReference(from.pnrReference);

    // Each list is converted only when it is non-null and non-empty; otherwise the model's list is
    // left unset.
    if (from.journeys != null && !from.journeys.isEmpty()) {
      List<Journey> journeys = new ArrayList<>();
      for (RJourney journey : from.journeys) {
        journeys.add(journeyJsonMapper.map(journey));
      }
      to.setJourneys(journeys);
    }
    if (from.passengers != null && !from.passengers.isEmpty()) {
      List<Passenger> passengers = new ArrayList<>();
      for (RPassenger passenger : from.passengers) {
        passengers.add(passengerJsonMapper.map(passenger));
      }
      to.setPassengers(passengers);
    }
    if (from.tickets != null && !from.tickets.isEmpty()) {
      List<Ticket> tickets = new ArrayList<>();
      for (RTicket ticket : from.tickets) {
        tickets.add(ticketJsonMapper.map(ticket));
      }
      to.setTickets(tickets);
    }

    return to;
  }
}
