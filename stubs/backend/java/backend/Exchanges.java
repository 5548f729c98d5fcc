// Part of the stand-in for the app's backend servers: exchange proposals, booking, payment page and finalization.
package backend;

import backend.Data.Fare;
import backend.Data.Journey;
import backend.Data.Order;
import backend.Data.Segment;
import backend.Data.Ticket;
import backend.Http.Request;
import backend.Timetable.Leg;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Http.obj;

final class Exchanges {
    static final String CALLBACK_SCHEME = "veldenix://";
    static final int MAX_DAYS_AHEAD = 120;

    /** A train offered in place of an order's segment, priced against it. */
    static final class Proposal {
        String id, orderId, rank, train, paoCity;
        LocalDate date;
        double price, balance, fees;
    }

    /** An exchange cart: booked, then maybe paid, then finalized or deleted. */
    static final class Exchange {
        String id, orderId, rank, email, paymentId, callbackUrl;
        Proposal proposal;
        String status = "BOOKED";
        String paymentStatus;
        Map<String, Object> paymentTicket;

        boolean isOpen() {
            return status.equals("BOOKED");
        }

        double total() {
            return proposal.balance;
        }
    }

    private final Data data;
    private final Timetable timetable;
    private final Orders orders;

    Exchanges(Data data, Timetable timetable, Orders orders) {
        this.data = data;
        this.timetable = timetable;
        this.orders = orders;
    }

    private void requireExchangeModule() {
        data.requireModule("exchange", 503, "errors.exchange.disabled",
                "The exchange service is not available at the moment. Please contact a ticket office or your travel agency.");
    }

    private static Http.ApiError notEligible() {
        return Http.error(403, "errors.exchange.notEligible",
                "Your journey cannot be exchanged nor cancelled with this mobile application. Please contact a ticket office or your travel agency.");
    }

    /** The X-PAO-CITY value of a segment: the code of the station the exchanged train leaves from. */
    static String paoCity(Segment s) {
        return s.from;
    }

    private static void checkPao(Request r, String expected) {
        String pao = r.header("X-PAO-CITY");
        if (pao == null) {
            throw Http.missing("X-PAO-CITY");
        }
        if (!pao.equals(expected)) {
            throw Http.error(403, "errors.forbidden", "X-PAO-CITY does not match the exchange.");
        }
    }

    private Exchange openExchange(Request r) {
        Order o = data.order(r.param("orderId"));
        Exchange e = data.exchanges.get(r.param("exchangeId"));
        if (e == null || !e.orderId.equals(o.id) || !e.isOpen()) {
            throw Http.error(404, "errors.exchange.notfound", "No exchange " + r.param("exchangeId") + " in progress for order " + o.id);
        }
        return e;
    }

    /** GET /api/orders/{orderId}/exchange/proposals?segmentRank=&exchangeDate= */
    Object proposals(Request r) {
        requireExchangeModule();
        Order o = data.order(r.param("orderId"));
        String rank = r.requireQuery("segmentRank");
        String when = r.requireQuery("exchangeDate");
        Segment s = Orders.segmentByRank(o, rank);
        if (s == null) {
            throw Http.error(400, "errors.parameter.segmentRank", "No segment of rank " + rank + " in order " + o.id);
        }
        if (!orders.canExchange(s)) {
            throw notEligible();
        }
        ZonedDateTime at = Data.parse(when, Data.zone(s.from), "exchangeDate");
        LocalDate date = at.toLocalDate();
        if (date.isBefore(Data.today())) {
            throw Http.error(400, "errors.parameter.date", "The exchange date is in the past.");
        }
        if (date.isAfter(Data.today().plusDays(MAX_DAYS_AHEAD))) {
            throw Http.error(400, "errors.exchange.notbookable",
                    "Date is too far in the future. Please choose another date and time of departure.");
        }
        Journey journey = Orders.journeyOf(o, s);
        if ("INWARD".equals(journey.type)) {
            for (Journey j : o.journeys) {
                if ("OUTWARD".equals(j.type) && !j.segments.isEmpty() && date.isBefore(Orders.date(j.segments.get(0)))) {
                    throw Http.error(400, "errors.exchange.inward.date",
                            "Exchange date for an inward journey cannot be before outward journey");
                }
            }
        }
        LocalTime after = at.toLocalTime();
        ZonedDateTime soonest = Data.now().withZoneSameInstant(Data.zone(s.from)).plusMinutes(10);
        if (date.equals(soonest.toLocalDate()) && soonest.toLocalTime().isAfter(after)) {
            after = soonest.toLocalTime();
        }
        Fare fare = orders.fare(s);
        int pax = o.passengers.size();
        List<Object> journeys = new ArrayList<>();
        for (Leg leg : timetable.directLegs(s.from, s.to, date, after)) {
            if (leg.train().number.equals(s.train) && date.equals(Orders.date(s))) {
                continue;
            }
            Proposal p = new Proposal();
            p.id = data.newId("PRP");
            p.orderId = o.id;
            p.rank = s.rank;
            p.train = leg.train().number;
            p.date = date;
            p.paoCity = paoCity(s);
            p.price = timetable.price(leg, s.travelClass);
            p.fees = fare.exchangeFee * pax;
            // The amount due, fees included: the app shows balance - fees as the price difference.
            p.balance = Math.max(0, p.price - s.price) * pax + p.fees;
            data.proposals.put(p.id, p);
            journeys.add(proposalJson(o, s, journey, p));
        }
        return new Http.Json(200, obj("journeys", journeys)).header("X-PAO-CITY", paoCity(s));
    }

    /** The journey the proposal would make of the exchanged segment (the app's RJourney). */
    private Map<String, Object> proposalJson(Order o, Segment old, Journey journey, Proposal p) {
        Segment s = replacement(o, old, p, old.id);
        Leg leg = orders.leg(s);
        int pax = o.passengers.size();
        Map<String, Object> json = orders.journeyJson(o, single(journey.type, s));
        json.put("proposalId", p.id);
        json.put("priceDetail", obj("amount", p.price * pax, "balance", p.balance, "currency", Orders.CURRENCY,
                "fees", p.fees, "initialAmount", old.price * pax));
        json.put("duration", leg.minutes());
        return json;
    }

    private static Journey single(String type, Segment s) {
        Journey j = new Journey();
        j.type = type;
        j.segments.add(s);
        return j;
    }

    /** The segment that replaces the old one if the proposal is taken. */
    private static Segment replacement(Order o, Segment old, Proposal p, String id) {
        Segment s = new Segment();
        s.id = id;
        s.rank = old.rank;
        s.train = p.train;
        s.from = old.from;
        s.to = old.to;
        s.fare = old.fare;
        s.travelClass = old.travelClass;
        s.day = (int) ChronoUnit.DAYS.between(Data.today(), p.date);
        s.price = p.price;
        s.placements = Orders.placements(o, s);
        return s;
    }

    /** POST /api/orders/{orderId}/exchange/book body {proposalId}, header X-PAO-CITY */
    Object book(Request r) {
        requireExchangeModule();
        Order o = data.order(r.param("orderId"));
        String proposalId = r.bodyString(r.json(), "proposalId");
        if (proposalId == null) {
            throw Http.missing("proposalId");
        }
        Proposal p = data.proposals.get(proposalId);
        if (p == null || !p.orderId.equals(o.id)) {
            throw Http.error(404, "errors.exchange.notfound", "Unknown proposal " + proposalId + " for order " + o.id);
        }
        checkPao(r, p.paoCity);
        Segment old = Orders.segmentByRank(o, p.rank);
        if (old == null || !orders.canExchange(old)) {
            throw Http.error(400, "errors.aftersale.invalidsegment",
                    "Due to a technical problem, we were unable to process your request. Please contact a ticket office or your travel agency.");
        }
        Segment s = replacement(o, old, p, old.id);
        if (!orders.leg(s).departure().isAfter(Data.now())) {
            throw Http.error(403, "errors.exchange.book.notEligible", "The proposed train has already left.");
        }
        Exchange e = new Exchange();
        e.id = data.newId("EXC");
        e.orderId = o.id;
        e.rank = p.rank;
        e.proposal = p;
        e.paymentStatus = e.total() > 0 ? "WAITING_PAYMENT" : "NO_PAYMENT_NEEDED";
        data.exchanges.put(e.id, e);
        List<Object> passengers = new ArrayList<>();
        o.passengers.forEach(pa -> passengers.add(Orders.passengerJson(pa)));
        return obj("id", o.id, "exchangeId", e.id,
                "journey", proposalJson(o, old, Orders.journeyOf(o, old), p),
                "passengers", passengers,
                "priceDetail", obj("amount", p.price * o.passengers.size(), "balance", p.balance, "currency", Orders.CURRENCY,
                        "fees", p.fees, "initialAmount", old.price * o.passengers.size()));
    }

    /** PUT /api/orders/{orderId}/exchange/{exchangeId} body {userId, email}: keeps the contact e-mail, answers 204. */
    Object update(Request r) {
        requireExchangeModule();
        Exchange e = openExchange(r);
        JsonObject body = r.json();
        String email = r.bodyString(body, "email");
        if (email == null) {
            throw Http.missing("email");
        }
        if (!Http.EMAIL.matcher(email).matches()) {
            throw Http.error(400, "errors.parameter.mail", "Bad e-mail address.");
        }
        e.email = email;
        return new Http.Reply(204, null, new byte[0]);
    }

    /** GET /api/orders/{orderId}/exchange/{exchangeId}: the cart and its payment state. */
    Object cart(Request r) {
        Order o = data.order(r.param("orderId"));
        Exchange e = data.exchanges.get(r.param("exchangeId"));
        if (e == null || !e.orderId.equals(o.id)) {
            throw Http.error(404, "errors.exchange.notfound", "Unknown exchange " + r.param("exchangeId"));
        }
        return obj("orderId", e.orderId, "exchangeId", e.id, "status", e.status, "paymentStatus", e.paymentStatus,
                "paymentTicket", e.paymentTicket);
    }

    /** DELETE /api/orders/{orderId}/exchange/{exchangeId}, header X-PAO-CITY */
    Object delete(Request r) {
        requireExchangeModule();
        Exchange e = openExchange(r);
        checkPao(r, e.proposal.paoCity);
        e.status = "CANCELLED";
        if (!"PAYMENT_SUCCEEDED".equals(e.paymentStatus)) {
            e.paymentStatus = "cancel";
        }
        return obj("orderId", e.orderId, "exchangeId", e.id, "status", e.status);
    }

    /** POST /api/orders/{orderId}/exchange/{exchangeId}/payment body {callbackUrl}: a payment page on this server. */
    Object payment(Request r) {
        requireExchangeModule();
        Exchange e = openExchange(r);
        String callback = r.bodyString(r.json(), "callbackUrl");
        if (callback == null) {
            throw Http.missing("callbackUrl");
        }
        if (!callback.startsWith(CALLBACK_SCHEME)) {
            throw Http.error(403, "errors.parameter.callbackUrl.forbidden", "This callback URL is not allowed.");
        }
        if (e.total() <= 0 || "PAYMENT_SUCCEEDED".equals(e.paymentStatus)) {
            throw Http.error(400, "errors.exchange.noPaymentNeeded", "This exchange needs no payment.");
        }
        e.callbackUrl = callback;
        e.paymentId = data.newId("PAY");
        e.paymentStatus = "PAYMENT_PENDING";
        return obj("paymentUrl", r.baseUrl() + "/payment/" + e.paymentId);
    }

    /**
     * GET /payment/{paymentId}[?result=refused|cancelled|error]: the payment page. Visiting it pays the cart with a test
     * card (or records the chosen failure) and leads back to the app's callback.
     */
    Object paymentPage(Request r) {
        Exchange e = null;
        for (Exchange x : data.exchanges.values()) {
            if (r.param("paymentId").equals(x.paymentId)) {
                e = x;
            }
        }
        if (e == null) {
            return html(404, "Paiement introuvable", "<p>Ce lien de paiement n'existe pas.</p>");
        }
        if (e.isOpen() && !"PAYMENT_SUCCEEDED".equals(e.paymentStatus)) {
            String result = r.query("result") == null ? "success" : r.query("result").toLowerCase();
            e.paymentStatus = switch (result) {
                case "refused" -> "PAYMENT_REFUSED";
                case "cancelled", "cancel" -> "PAYMENT_CANCELLED";
                case "error" -> "PAYMENT_ERROR";
                default -> "PAYMENT_SUCCEEDED";
            };
            if (e.paymentStatus.equals("PAYMENT_SUCCEEDED")) {
                e.paymentTicket = obj("transaction_date", Data.LOCAL.format(Data.now().toLocalDateTime().withNano(0)),
                        "transaction_id", data.newId("TRX"),
                        "amount", obj("value", e.total(), "currency", Orders.CURRENCY),
                        "payment_mean", obj("type", "CB", "card_brand", "VISA", "obfuscated_card_number", "XXXX XXXX XXXX 4242"),
                        "bank_authorisation_id", String.format("%06d", Math.abs(e.paymentId.hashCode()) % 1_000_000),
                        "merchant_name", "Veldenix Voyages", "merchant_id", "VX-0001");
            }
        }
        String back = e.callbackUrl + (e.callbackUrl.contains("?") ? "&" : "?") + "orderId=" + e.orderId + "&exchangeId=" + e.id
                + "&status=" + e.paymentStatus;
        String body = "<p>Échange " + e.id + " du dossier " + e.orderId + "</p>"
                + "<p>Montant : <b>" + String.format(java.util.Locale.FRANCE, "%.2f", e.total()) + " " + Orders.CURRENCY + "</b></p>"
                + "<p id=\"status\">" + e.paymentStatus + "</p>"
                + "<p><a id=\"return\" href=\"" + back + "\">Retour à l'application</a></p>";
        return html(200, "Paiement", body);
    }

    private static Http.Reply html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\"><title>" + title + "</title>"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return new Http.Reply(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** POST /api/orders/{orderId}/exchange/{exchangeId}/finalize, header X-PAO-CITY: puts the booked train in the order. */
    Object finalizeExchange(Request r) {
        requireExchangeModule();
        Exchange e = openExchange(r);
        checkPao(r, e.proposal.paoCity);
        if (e.total() > 0 && !"PAYMENT_SUCCEEDED".equals(e.paymentStatus)) {
            throw Http.error(403, "errors.exchange.notEligible", "The exchange has not been paid.");
        }
        Order o = data.order(e.orderId);
        Segment old = Orders.segmentByRank(o, e.rank);
        if (old == null || old.cancelled) {
            throw Http.error(400, "errors.aftersale.invalidsegment", "The exchanged segment is no longer in the order.");
        }
        String newId = old.id.replaceAll("-X\\d+$", "") + "-X" + (exchangeCount(old.id) + 1);
        Segment s = replacement(o, old, e.proposal, newId);
        Journey j = Orders.journeyOf(o, old);
        j.segments.set(j.segments.indexOf(old), s);
        for (Ticket t : o.tickets) {
            t.segmentIds.replaceAll(id -> id.equals(old.id) ? newId : id);
        }
        e.status = "FINALIZED";
        return orders.orderJson(o);
    }

    private static int exchangeCount(String segmentId) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-X(\\d+)$").matcher(segmentId);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }
}
