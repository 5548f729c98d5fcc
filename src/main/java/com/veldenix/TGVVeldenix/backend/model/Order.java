package com.veldenix.TGVVeldenix.backend.model;

import java.util.List;

/**
 * ===== Database model class =====
 * In ORM language, this object is called Entity.
 * ===== This class also represents the JSON response. =====
 * In order to resolve every attribute therefore, the JSON objet and this class need to be totally identical.
 *
 * If minor modifications are done to the JSON response structure, it does not impact other components under the condition of respecting the model of the current implementation
 * i.e, Objects Name and Attributes types.
 *
 * Every Database entity MUST
 * * have an id variable determined
 * * implements the current interface
 * @see com.veldenix.TGVVeldenix.backend.model.Model
 */
public class Order implements Model {
    // ----- Database Specific Entity Index
    private String id;
    // ----- JSON Model
    private boolean demat;
    private String pnrReference;
    private List<Journey> journeys;
    private List<Passenger> passengers;
    private List<Ticket> tickets;
    private boolean isLoyalty;

    public Order() {
    }

    /**
     * The lists are kept as passed, not copied. Later edits to them change this order.
     */
    public Order(String id, boolean demat, String pnrReference, List<Journey> journeys, List<Passenger> passengers, List<Ticket> tickets, boolean isLoyalty) {
        this.id = id;
        this.demat = demat;
        this.pnrReference = pnrReference;
        this.journeys = journeys;
        this.passengers = passengers;
        this.tickets = tickets;
        this.isLoyalty = isLoyalty;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isDemat() {
        return demat;
    }

    public void setDemat(boolean demat) {
        this.demat = demat;
    }

    public String getPnrReference() {
        return pnrReference;
    }

    public void setPnrReference(String pnrReference) {
        this.pnrReference = pnrReference;
    }

    public List<Journey> getJourneys() {
        return journeys;
    }

    public void setJourneys(List<Journey> journeys) {
        this.journeys = journeys;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public boolean isLoyalty() {
        return isLoyalty;
    }

    public void setLoyalty(boolean loyalty) {
        isLoyalty = loyalty;
    }

    /**
     * Sets every segment id to "orderId+rank", keeping the previous id as old id when it changes.
     */
    public void updateSegmentId()
    {
        // Null journeys are skipped. Each journey's segments list and every segment id must be
        // non-null, or a NullPointerException is thrown.
        if( getJourneys() != null  ){
          for ( int i = 0; i < getJourneys().size(); i++)
          {
              List<Segment> segments = getJourneys().get(i).getSegments();
              for ( int j = 0; j < segments.size(); j++)
              {
                  // The old id is saved only when the id will actually change, so a repeated call
                  // keeps the first old id. Example: order "A1", segment id "X", rank "2" gives
                  // oldId "X" and id "A1+2"; a second call leaves oldId "X".
                  if( !segments.get(j).getId().equals( getId() + "+" + segments.get(j).getRank())   )
                      segments.get(j).setOldId( segments.get(j).getId() );


                  // Plain string concatenation. A null rank gives "A1+null", and a null order id
                  // gives "null+2". Segments sharing a rank, even across journeys, end up with the
                  // same id.
                  segments.get(j).setId(  getId() + "+" + segments.get(j).getRank()    );

              }

          }


        }
    }
}
