// Part of the stand-in for the app's backend servers: orders, their lookups, tickets and cancellation.
package backend;

import backend.Data.Fare;
import backend.Data.Journey;
import backend.Data.Order;
import backend.Data.Passenger;
import backend.Data.Placement;
import backend.Data.Segment;
import backend.Data.Ticket;
import backend.Http.Request;
import backend.Timetable.Leg;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Http.obj;

final class Orders {
    static final String CURRENCY = "EUR";

    private final Data data;
    private final Timetable timetable;

    Orders(Data data, Timetable timetable) {
        this.data = data;
        this.timetable = timetable;
        for (Order o : data.orders.values()) {
            for (Journey j : o.journeys) {
                for (Segment s : j.segments) {
                    complete(o, s);
                }
            }
        }
    }

    /** Checks a segment against the timetable and fills in what the data file may leave out: price and placements. */
    void complete(Order o, Segment s) {
        Leg leg = leg(s);
        if (leg == null) {
            throw new IllegalStateException("Order " + o.id + ": train " + s.train + " does not run " + s.from + " -> " + s.to);
        }
        if (fare(s) == null) {
            throw new IllegalStateException("Order " + o.id + ": unknown fare " + s.fare);
        }
        if (s.price == null) {
            s.price = timetable.price(leg, s.travelClass);
        }
        if (s.placements == null || s.placements.isEmpty()) {
            s.placements = placements(o, s);
        }
    }

    /** Seats in the train for each passenger: first class in coaches 1-3, second class in coaches 4-9. */
    static List<Placement> placements(Order o, Segment s) {
        List<Placement> list = new ArrayList<>();
        int h = Math.abs((s.train + o.id + s.day).hashCode());
        for (int i = 0; i < o.passengers.size(); i++) {
            Placement p = new Placement();
            p.passengerId = o.passengers.get(i).id;
            p.coach = String.valueOf("1".equals(s.travelClass) ? 1 + h % 3 : 4 + h % 6);
            int seat = 11 + (h / 7) % 80 + i;
            p.seat = String.valueOf(seat);
            p.position = seat % 2 == 1 ? "WINDOW" : "AISLE";
            p.spaceType = "SEAT";
            list.add(p);
        }
        return list;
    }

    Leg leg(Segment s) {
        Data.Train t = data.trains.get(s.train);
        return t == null ? null : Timetable.leg(t, s.from, s.to, date(s));
    }

    static LocalDate date(Segment s) {
        return Data.today().plusDays(s.day);
    }

    Fare fare(Segment s) {
        return data.fares.get(s.fare);
    }

    boolean isPast(Segment s) {
        return !leg(s).departure().isAfter(Data.now());
    }

    /** Exchange is possible before departure, and with a flexible fare until one hour after it. */
    boolean canExchange(Segment s) {
        if (s.cancelled || !fare(s).exchangeable) {
            return false;
        }
        ZonedDateTime departure = leg(s).departure();
        ZonedDateTime limit = fare(s).flexibilityLevel >= 2 ? departure.plusHours(1) : departure;
        return limit.isAfter(Data.now());
    }

    boolean canCancel(Segment s) {
        return !s.cancelled && fare(s).refundable && !isPast(s);
    }

    static Segment segmentByRank(Order o, String rank) {
        for (Journey j : o.journeys) {
            for (Segment s : j.segments) {
                if (s.rank.equals(rank)) {
                    return s;
                }
            }
        }
        return null;
    }

    static Journey journeyOf(Order o, Segment s) {
        for (Journey j : o.journeys) {
            if (j.segments.contains(s)) {
                return j;
            }
        }
        return null;
    }

    // ---- JSON of an order (the app's ROrder) ----

    Map<String, Object> orderJson(Order o) {
        List<Object> journeys = new ArrayList<>();
        for (Journey j : o.journeys) {
            journeys.add(journeyJson(o, j));
        }
        List<Object> tickets = new ArrayList<>();
        for (Ticket t : o.tickets) {
            tickets.add(ticketJson(o, t));
        }
        List<Object> passengers = new ArrayList<>();
        for (Passenger p : o.passengers) {
            passengers.add(passengerJson(p));
        }
        return obj("id", o.id, "pnrReference", o.pnr, "demat", o.demat, "journeys", journeys, "tickets", tickets,
                "passengers", passengers);
    }

    Map<String, Object> journeyJson(Order o, Journey j) {
        List<Object> segments = new ArrayList<>();
        List<Object> operations = new ArrayList<>();
        boolean exchange = false;
        boolean cancel = false;
        double amount = 0;
        for (Segment s : j.segments) {
            segments.add(segmentJson(o, s));
            exchange |= canExchange(s);
            cancel |= canCancel(s);
            amount += s.price * o.passengers.size();
        }
        if (exchange) {
            operations.add(obj("value", "EXCHANGE"));
        }
        if (cancel) {
            operations.add(obj("value", "RAD"));
        }
        Leg first = leg(j.segments.get(0));
        Leg last = leg(j.segments.get(j.segments.size() - 1));
        return obj("afterSaleOperations", operations,
                "arrivalDate", Data.format(last.arrival()),
                "departureDate", Data.format(first.departure()),
                "destination", timetable.label(last.to().station()),
                "duration", java.time.Duration.between(first.departure(), last.arrival()).toMinutes(),
                "journeyType", j.type,
                "origin", timetable.label(first.from().station()),
                "priceDetail", obj("amount", amount, "balance", 0.0, "currency", CURRENCY, "fees", 0.0, "initialAmount", amount),
                "segments", segments);
    }

    Map<String, Object> segmentJson(Order o, Segment s) {
        Leg leg = leg(s);
        List<Object> placements = new ArrayList<>();
        for (Placement p : s.placements) {
            placements.add(obj("businessSpace", "1".equals(s.travelClass), "coachNumber", p.coach, "passengerId", p.passengerId,
                    "placeNumber", p.seat, "position", p.position, "spaceType", p.spaceType));
        }
        boolean soon = !s.cancelled && leg.departure().isAfter(Data.now().minusHours(1))
                && leg.departure().isBefore(Data.now().plusHours(48));
        return obj("id", s.id, "rank", s.rank,
                "arrivalDate", Data.format(leg.arrival()),
                "arrivalStation", timetable.label(s.to), "arrivalStationID", s.to,
                "arrivalStationReference", obj("isReferenced", data.stations.containsKey(s.to)),
                "carrierCode", "VX",
                "departureDate", Data.format(leg.departure()),
                "departureStation", timetable.label(s.from), "departureStationID", s.from,
                "departureStationReference", obj("isReferenced", data.stations.containsKey(s.from)),
                "duration", leg.minutes(),
                "fares", List.of(fareJson(fare(s))),
                "onBoardServices", Timetable.onBoardServices(leg.train()),
                "placements", placements,
                "trainNumber", s.train,
                "trainType", leg.train().type,
                "trainPerturbation", s.cancelled ? null : timetable.trainPerturbationJson(leg.train(), leg.date()),
                "travelClass", s.travelClass,
                "wharfInformation", soon ? Timetable.wharfJson(leg.train(), leg.from()) : null,
                "isCancel", s.cancelled);
    }

    static Map<String, Object> fareJson(Fare f) {
        return obj("fareCode", f.code, "fareCondition", f.condition, "fareName", f.name, "flexibilityLevel", f.flexibilityLevel,
                "isExchangeable", f.exchangeable, "isRefundable", f.refundable, "microConditions", f.microConditions);
    }

    Map<String, Object> ticketJson(Order o, Ticket t) {
        double amount = 0;
        for (String id : t.segmentIds) {
            for (Journey j : o.journeys) {
                for (Segment s : j.segments) {
                    if (s.id.equals(id)) {
                        amount += s.price;
                    }
                }
            }
        }
        Data.Payment p = o.payment;
        return obj("tcn", t.tcn,
                "transaction_id", p.transactionId,
                "bank_authorisation_id", p.bankAuthorisationId,
                "ticketless", t.ticketless,
                "merchant_id", p.merchantId,
                "merchant_name", p.merchantName,
                "payment_mean", obj("type", "CB", "card_brand", p.cardBrand, "obfuscated_card_number", p.cardNumber),
                "transaction_date", Data.LOCAL.format(Data.today().minusDays(p.daysAgo).atTime(LocalTime.of(10, 30))),
                "amount", obj("value", amount, "currency", CURRENCY),
                "passengerId", t.passengerId,
                "segmentIds", t.segmentIds,
                "supportKindEligibilities", t.supportKinds);
    }

    static Map<String, Object> passengerJson(Passenger p) {
        return obj("id", p.id, "lastname", p.lastname, "firstname", p.firstname, "birthDate", p.birthDate,
                "emailAddress", p.email, "mobilePhoneNumber", p.phone,
                "fidInformation", p.fid == null ? null
                        : obj("fidNumber", p.fid.get("fidNumber"), "status", p.fid.get("status"), "statusName", p.fid.get("statusName")));
    }

    // ---- endpoints ----

    private void requireOrdersModule() {
        data.requireModule("orders", 503, "errors.orders.disabled", "Orders service is currently disabled.");
    }

    /** GET /api/orders/{orderId} */
    Object byId(Request r) {
        requireOrdersModule();
        return orderJson(data.order(r.param("orderId")));
    }

    /** GET /api/orders?pnr=&name= or ?pnr=&date=yyyy-MM-dd&trainNumber= */
    Object find(Request r) {
        requireOrdersModule();
        String pnr = r.query("pnr");
        if (pnr == null) {
            throw Http.error(400, "errors.parameter.pnr.missing", "Missing pnr parameter");
        }
        if (!pnr.matches("[A-Za-z0-9]{6}")) {
            throw Http.error(400, "errors.parameter.pnr", "Bad pnr format (6 chars).");
        }
        String name = r.query("name");
        String trainNumber = r.query("trainNumber");
        String date = r.query("date");
        if (name != null) {
            if (name.length() > 50) {
                throw Http.error(400, "errors.parameter.name.format", "Bad name format (1-50 chars).");
            }
            for (Order o : data.orders.values()) {
                if (o.pnr.equalsIgnoreCase(pnr) && o.passengers.stream().anyMatch(p -> plain(p.lastname).equals(plain(name)))) {
                    return orderJson(o);
                }
            }
        } else if (trainNumber != null && date != null) {
            LocalDate day = Data.parse(date, Data.PARIS, "date").toLocalDate();
            for (Order o : data.orders.values()) {
                if (!o.pnr.equalsIgnoreCase(pnr)) {
                    continue;
                }
                for (Journey j : o.journeys) {
                    for (Segment s : j.segments) {
                        if (s.train.equals(trainNumber) && date(s).equals(day)) {
                            return orderJson(o);
                        }
                    }
                }
            }
        } else {
            throw Http.missing(trainNumber == null && date == null ? "name" : trainNumber == null ? "trainNumber" : "date");
        }
        throw Http.error(404, "errors.orders.notfound", "No order found for this id/Pnr.");
    }

    /** Upper case without accents, for comparing names as typed. */
    static String plain(String s) {
        return Normalizer.normalize(s.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toUpperCase(Locale.ROOT);
    }

    /** GET /api/orders/{orderId}/tickets/{tcn}?supportKind=BARCODE_2D|PDF */
    Object ticket(Request r) {
        requireOrdersModule();
        Order o = data.order(r.param("orderId"));
        String kind = r.requireQuery("supportKind");
        if (!kind.equals("BARCODE_2D") && !kind.equals("PDF")) {
            throw Http.error(400, "errors.parameter.supportKind", "Invalid supportKind. Expecting PDF/BARCODE_2D");
        }
        Ticket t = ticketByTcn(o, r.param("tcn"));
        if (t == null || !t.supportKinds.contains(kind)) {
            throw Http.error(404, "errors.cb2d.tcnNotFound", "E-ticket barcode is not available for this journey.");
        }
        String url = r.baseUrl() + (kind.equals("PDF")
                ? "/files/tickets/" + o.id + "/" + t.tcn + ".pdf"
                : "/files/barcodes/" + o.id + "/" + t.tcn + ".png");
        return obj("tcn", t.tcn, "supportKind", kind, "orderId", o.id, "url", url);
    }

    static Ticket ticketByTcn(Order o, String tcn) {
        for (Ticket t : o.tickets) {
            if (t.tcn.equals(tcn)) {
                return t;
            }
        }
        return null;
    }

    /** POST /api/orders/{orderId}/cancel body {userID, contactEmail, segmentRank}: cancels one segment and refunds it. */
    Object cancel(Request r) {
        data.requireModule("cancel", 503, "errors.cancel.disabled",
                "The cancellation service is not available at the moment. Please contact a ticket office or your travel agency.");
        Order o = data.order(r.param("orderId"));
        JsonObject body = r.json();
        String rank = r.bodyString(body, "segmentRank");
        String email = r.bodyString(body, "contactEmail");
        if (rank == null) {
            throw Http.missing("segmentRank");
        }
        if (email == null) {
            throw Http.missing("contactEmail");
        }
        if (!Http.EMAIL.matcher(email).matches()) {
            throw Http.error(400, "errors.parameter.mail", "Bad e-mail address.");
        }
        Segment s = segmentByRank(o, rank);
        if (s == null) {
            throw Http.error(400, "errors.parameter.segmentRank", "No segment of rank " + rank + " in order " + o.id);
        }
        if (s.cancelled || isPast(s)) {
            throw Http.error(403, "errors.cancel.notEligible",
                    "Your journey cannot be exchanged nor cancelled with this mobile application. Please contact a ticket office or your travel agency.");
        }
        Fare f = fare(s);
        if (!f.refundable) {
            throw Http.error(403, "errors.cancel.norefund",
                    "This journey cannot be exchanged nor cancelled with this mobile application. Please contact a ticket office or your travel agency.");
        }
        s.cancelled = true;
        data.exchanges.values().removeIf(e -> e.orderId.equals(o.id) && e.rank.equals(s.rank) && e.isOpen());
        double refund = Math.max(0, s.price - f.refundFee) * o.passengers.size();
        return obj("finalizationDateLimit", Data.format(Data.now().plusDays(7).withNano(0)),
                "orderId", o.id, "segmentRank", s.rank, "segmentId", s.id, "contactEmail", email,
                "refund", obj("value", refund, "currency", CURRENCY),
                "fees", obj("value", Math.min(s.price, f.refundFee) * o.passengers.size(), "currency", CURRENCY));
    }
}
