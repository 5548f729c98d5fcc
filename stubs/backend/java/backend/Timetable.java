// Part of the stand-in for the app's backend servers: stations, the timetable, journey search, prices and train information.
package backend;

import backend.Data.Disruption;
import backend.Data.Station;
import backend.Data.Train;
import backend.Http.Request;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static backend.Http.obj;

final class Timetable {
    static final int MIN_CHANGE_MINUTES = 10;
    static final int MAX_CHANGE_MINUTES = 180;
    static final int MAX_RESULTS = 12;

    private final Data data;

    Timetable(Data data) {
        this.data = data;
    }

    /** One stop of a train: [station, arrival, departure, platform] in the data file. */
    record Stop(String station, LocalTime arrival, LocalTime departure, String platform, int index) { }

    /** A train ridden from one stop to a later one on a given day. */
    record Leg(Train train, Stop from, Stop to, LocalDate date) {
        ZonedDateTime departure() {
            return ZonedDateTime.of(date, from.departure(), Data.zone(from.station()));
        }

        ZonedDateTime arrival() {
            return ZonedDateTime.of(date, to.arrival(), Data.zone(to.station()));
        }

        long minutes() {
            return Duration.between(departure(), arrival()).toMinutes();
        }
    }

    static List<Stop> stops(Train t) {
        List<Stop> list = new ArrayList<>();
        for (int i = 0; i < t.stops.size(); i++) {
            String[] s = t.stops.get(i);
            list.add(new Stop(s[0], Data.time(s[1]), Data.time(s[2]), s.length > 3 ? s[3] : null, i));
        }
        return list;
    }

    static Stop stop(Train t, String station) {
        for (Stop s : stops(t)) {
            if (s.station().equals(station)) {
                return s;
            }
        }
        return null;
    }

    /** The leg of train t from one station to a later one, or null if the train does not run that way. */
    static Leg leg(Train t, String from, String to, LocalDate date) {
        Stop a = stop(t, from);
        Stop b = stop(t, to);
        if (a == null || b == null || a.index() >= b.index() || a.departure() == null || b.arrival() == null) {
            return null;
        }
        return new Leg(t, a, b, date);
    }

    String label(String stationId) {
        Station s = data.stations.get(stationId);
        return s == null ? stationId : s.label;
    }

    // ---- prices ----

    static boolean highSpeed(Train t) {
        return "TGL".equals(t.type) || "TGV".equals(t.type);
    }

    /** Price for one passenger: distance along the line, class, train kind and a peak-hour surcharge. */
    double price(Leg leg, String travelClass) {
        Station a = data.stations.get(leg.from().station());
        Station b = data.stations.get(leg.to().station());
        double km = 1.2 * distanceKm(a.latitude, a.longitude, b.latitude, b.longitude);
        double p = highSpeed(leg.train()) ? 9 + 0.105 * km : 2 + 0.16 * km;
        if ("1".equals(travelClass)) {
            p *= 1.5;
        }
        int m = leg.from().departure().getHour() * 60 + leg.from().departure().getMinute();
        if ((m >= 7 * 60 && m < 9 * 60) || (m >= 17 * 60 && m < 19 * 60 + 30)) {
            p *= 1.2;
        }
        return Math.round(p);
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    // ---- disruptions and platforms ----

    Disruption disruption(String trainNumber, LocalDate date) {
        long offset = java.time.temporal.ChronoUnit.DAYS.between(Data.today(), date);
        for (Disruption d : data.disruptions) {
            if (d.train.equals(trainNumber) && d.days.contains((int) offset)) {
                return d;
            }
        }
        return null;
    }

    static Map<String, Object> perturbationJson(Disruption d) {
        return d == null ? null : obj("delay", d.delay, "cause", d.cause, "allStopsConcerned", d.allStopsConcerned, "type", d.type);
    }

    Map<String, Object> trainPerturbationJson(Train t, LocalDate date) {
        Disruption d = disruption(t.number, date);
        if (d == null) {
            return null;
        }
        Stop first = stops(t).get(0);
        return obj("trainNumber", t.number,
                "date", Data.format(ZonedDateTime.of(date, first.departure(), Data.zone(first.station()))),
                "days", date.toString(),
                "perturbation", perturbationJson(d));
    }

    static Map<String, Object> wharfJson(Train t, Stop s) {
        if (s == null || s.platform() == null) {
            return null;
        }
        return obj("stationCode", s.station(), "trainNumber", t.number, "wharf", s.platform(),
                "wharfColor", s.station().startsWith("CH") ? "#EB0000" : "#0088CE");
    }

    static List<Map<String, Object>> onBoardServices(Train t) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (t.services != null) {
            for (Map<String, String> s : t.services) {
                list.add(obj("type", s.get("type"), "code", s.get("code")));
            }
        }
        return list;
    }

    // ---- journey search ----

    /** A journey found in the timetable: one leg, or two with a change. */
    record Trip(List<Leg> legs) {
        ZonedDateTime departure() {
            return legs.get(0).departure();
        }

        ZonedDateTime arrival() {
            return legs.get(legs.size() - 1).arrival();
        }
    }

    /** Direct trains from one station to another leaving on the given day at or after the given time. */
    List<Leg> directLegs(String from, String to, LocalDate date, LocalTime after) {
        List<Leg> list = new ArrayList<>();
        for (Train t : data.trains.values()) {
            Leg leg = leg(t, from, to, date);
            if (leg != null && !leg.from().departure().isBefore(after)) {
                list.add(leg);
            }
        }
        list.sort(Comparator.comparing(Leg::departure));
        return list;
    }

    /** Direct trips and trips with one change, leaving after the given time, without trips that another one beats. */
    List<Trip> search(String from, String to, LocalDate date, LocalTime after) {
        List<Trip> trips = new ArrayList<>();
        for (Leg leg : directLegs(from, to, date, after)) {
            trips.add(new Trip(List.of(leg)));
        }
        for (Train first : data.trains.values()) {
            Stop a = stop(first, from);
            if (a == null || a.departure() == null || a.departure().isBefore(after)) {
                continue;
            }
            for (Stop via : stops(first)) {
                if (via.index() <= a.index() || via.station().equals(to) || via.arrival() == null) {
                    continue;
                }
                Leg one = leg(first, from, via.station(), date);
                Leg best = null;
                for (Leg two : directLegs(via.station(), to, date, via.arrival().plusMinutes(MIN_CHANGE_MINUTES))) {
                    if (two.train() == first || two.from().departure().isBefore(via.arrival())) {
                        continue;
                    }
                    if (Duration.between(one.arrival(), two.departure()).toMinutes() <= MAX_CHANGE_MINUTES) {
                        best = two;
                    }
                    break;
                }
                if (best != null) {
                    trips.add(new Trip(List.of(one, best)));
                }
            }
        }
        List<Trip> kept = new ArrayList<>();
        for (Trip t : trips) {
            boolean beaten = false;
            for (Trip o : trips) {
                if (o == t) {
                    continue;
                }
                boolean noWorse = !o.departure().isBefore(t.departure()) && !o.arrival().isAfter(t.arrival());
                boolean better = o.departure().isAfter(t.departure()) || o.arrival().isBefore(t.arrival())
                        || o.legs().size() < t.legs().size();
                if (noWorse && better) {
                    beaten = true;
                    break;
                }
            }
            if (!beaten && kept.stream().noneMatch(k -> k.departure().equals(t.departure()) && k.arrival().equals(t.arrival()))) {
                kept.add(t);
            }
        }
        kept.sort(Comparator.comparing(Trip::departure).thenComparing(Trip::arrival));
        return kept.size() > MAX_RESULTS ? kept.subList(0, MAX_RESULTS) : kept;
    }

    /** GET /api/journeys */
    Object journeys(Request r) {
        String from = r.requireQuery("departureStationCode");
        String to = r.requireQuery("arrivalStationCode");
        String when = r.requireQuery("departureDate");
        data.station(from);
        data.station(to);
        if (from.equals(to)) {
            throw Http.error(400, "errors.parameter", "Departure and arrival stations are the same.");
        }
        ZonedDateTime at = Data.parse(when, Data.zone(from), "departureDate");
        List<Map<String, Object>> journeys = new ArrayList<>();
        for (Trip trip : search(from, to, at.toLocalDate(), at.toLocalTime())) {
            List<Map<String, Object>> segments = new ArrayList<>();
            for (Leg leg : trip.legs()) {
                segments.add(obj(
                        "arrivalStation", label(leg.to().station()),
                        "arrivalStationCode", leg.to().station(),
                        "arrivalTime", Data.format(leg.arrival()),
                        "departureStation", label(leg.from().station()),
                        "departureStationCode", leg.from().station(),
                        "departureTime", Data.format(leg.departure()),
                        "durationInMillis", leg.minutes() * 60_000,
                        "onBoardServices", onBoardServices(leg.train()),
                        "perturbation", perturbationJson(disruption(leg.train().number, leg.date())),
                        "trainInfo", obj("trainNumber", leg.train().number, "trainType", leg.train().type,
                                "trainTypeName", leg.train().typeName)));
            }
            journeys.add(obj("durationInMillis", Duration.between(trip.departure(), trip.arrival()).toMillis(),
                    "segments", segments));
        }
        return obj("journeys", journeys);
    }

    // ---- stations ----

    /** Stations reachable from the given one directly or with one change, by the timetable. */
    Set<String> connections(String stationId) {
        Set<String> direct = reachable(stationId);
        Set<String> all = new TreeSet<>(direct);
        for (String via : direct) {
            all.addAll(reachable(via));
        }
        all.remove(stationId);
        return all;
    }

    private Set<String> reachable(String stationId) {
        Set<String> set = new TreeSet<>();
        for (Train t : data.trains.values()) {
            Stop s = stop(t, stationId);
            if (s != null) {
                for (Stop o : stops(t)) {
                    if (o.index() > s.index()) {
                        set.add(o.station());
                    }
                }
            }
        }
        return set;
    }

    /** GET /editorial/fr/{language}/veldenix-ws/stations */
    Object stationList(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Station s : data.stations.values()) {
            list.add(obj("id", s.id, "label", s.label, "longitude", s.longitude, "latitude", s.latitude,
                    "topDestination", s.topDestination, "country", s.country, "connections", new ArrayList<>(connections(s.id))));
        }
        return obj("stations", list);
    }

    private static final Map<String, String[]> SERVICE_KINDS = new LinkedHashMap<>();

    static {
        // kind in stations.json -> group, list name, category shown by the app
        SERVICE_KINDS.put("taxi", new String[]{"taxiServices", "taxi", "TAXIS"});
        SERVICE_KINDS.put("car", new String[]{"rentalServices", "car", "CAR"});
        SERVICE_KINDS.put("carPark", new String[]{"parkingServices", "carPark", "CAR_PARK"});
        SERVICE_KINDS.put("toilets", new String[]{"otherStationServices", "toilets", "TOILETS"});
        SERVICE_KINDS.put("checkRooms", new String[]{"otherStationServices", "checkRooms", "CHECKROOM"});
        SERVICE_KINDS.put("policeStation", new String[]{"otherStationServices", "policeStation", "POLICE_STATION"});
        SERVICE_KINDS.put("postOffice", new String[]{"otherStationServices", "postOffice", "POST_OFFICE"});
        SERVICE_KINDS.put("restaurants", new String[]{"shoppingStationServices", "restaurants", "RESTAURANT"});
        SERVICE_KINDS.put("ticketOffice", new String[]{"sncfCommercialStationServices", "ticketOffice", "TICKET_OFFICE"});
        SERVICE_KINDS.put("bus", new String[]{"transportServices", "bus", "BUS"});
        SERVICE_KINDS.put("tramway", new String[]{"transportServices", "tramway", "TRAMWAY"});
        SERVICE_KINDS.put("subway", new String[]{"transportServices", "subway", "SUBWAY"});
    }

    /** GET /api/infos/stations/{stationCode}/services */
    @SuppressWarnings("unchecked")
    Object stationServices(Request r) {
        Station s = data.station(r.param("stationCode"));
        Map<String, Object> answer = obj("stationCode", s.id,
                "contact", obj("category", "ADDRESS", "postalAddress", s.address, "is3635", "FR".equals(s.country),
                        "openingHours", s.opening == null ? null : obj("begin", s.opening.begin, "end", s.opening.end,
                                "timeslots", List.of(obj("days", s.opening.days, "beginHour", s.opening.begin, "endHour", s.opening.end))),
                        "stationNameRIHO", s.label));
        for (Data.Service svc : s.services) {
            String[] kind = SERVICE_KINDS.get(svc.kind);
            if (kind == null) {
                continue;
            }
            String category = "car".equals(svc.kind) && "Avis".equalsIgnoreCase(svc.provider) ? "CAR_AVIS" : kind[2];
            Map<String, Object> group = (Map<String, Object>) answer.computeIfAbsent(kind[0], k -> new LinkedHashMap<>());
            List<Object> list = (List<Object>) group.computeIfAbsent(kind[1], k -> new ArrayList<>());
            list.add(obj("name", svc.name, "category", category, "informations", svc.informations,
                    "phoneNumber", svc.phone, "provider", svc.provider));
        }
        return answer;
    }

    /** GET /api/infos/stations/{stationCode}/trainboard?date=&type=dep|arr : the next trains from (or to) the station. */
    Object trainboard(Request r) {
        Station s = data.station(r.param("stationCode"));
        String type = r.query("type") == null ? "dep" : r.query("type").toLowerCase();
        if (!type.equals("dep") && !type.equals("arr")) {
            throw Http.error(400, "errors.parameter", "type must be dep or arr");
        }
        ZonedDateTime at = r.query("date") == null ? Data.now().withZoneSameInstant(Data.zone(s.id))
                : Data.parse(r.query("date"), Data.zone(s.id), "date");
        LocalDate date = at.toLocalDate();
        record Row(Train train, Stop stop, ZonedDateTime time) { }
        List<Row> rows = new ArrayList<>();
        for (Train t : data.trains.values()) {
            Stop stop = stop(t, s.id);
            LocalTime time = stop == null ? null : type.equals("dep") ? stop.departure() : stop.arrival();
            if (time == null) {
                continue;
            }
            ZonedDateTime when = ZonedDateTime.of(date, time, Data.zone(s.id));
            if (!when.isBefore(at.withSecond(0).withNano(0)) && when.isBefore(at.plusHours(4))) {
                rows.add(new Row(t, stop, when));
            }
        }
        rows.sort(Comparator.comparing(Row::time));
        List<Map<String, Object>> trains = new ArrayList<>();
        for (Row row : rows.subList(0, Math.min(rows.size(), MAX_RESULTS))) {
            List<Stop> stops = stops(row.train());
            Stop end = type.equals("dep") ? stops.get(stops.size() - 1) : stops.get(0);
            Disruption d = disruption(row.train().number, date);
            boolean cancelled = d != null && "CANCELLED".equals(d.type);
            trains.add(obj("trainNumber", row.train().number, "trainName", row.train().typeName,
                    "trainCategory", row.train().type, "stationName", label(end.station()), "wharf", row.stop().platform(),
                    "scheduledTime", Data.format(row.time()),
                    "estimatedTime", Data.format(row.time().plusMinutes(d == null || cancelled ? 0 : d.delay)),
                    "cancelled", cancelled));
        }
        return obj("type", type, "stationName", s.label, "stationUicCode", s.uic, "trains", trains);
    }

    /** GET /api/infos/trains/{trainNumber}/disruptions */
    Object trainDisruption(Request r) {
        data.requireModule("disruptionInfo", 503, "errors.unavailable.disruptionInfo.disabled",
                "The disruption alerts service is currently unavailable.");
        Train t = data.train(r.param("trainNumber"));
        for (String name : new String[]{"stationCode", "destinationStationCode"}) {
            if (r.query(name) != null && stop(t, r.query(name)) == null) {
                throw Http.error(400, "errors.parameter", "Train " + t.number + " does not stop at " + r.query(name));
            }
        }
        String zoneStation = r.query("stationCode") != null ? r.query("stationCode") : stops(t).get(0).station();
        LocalDate date = r.query("date") == null ? Data.today() : Data.parse(r.query("date"), Data.zone(zoneStation), "date").toLocalDate();
        return obj("trainPerturbation", trainPerturbationJson(t, date));
    }

    /** GET /api/infos/trains/{trainNumber}/wharf?stationCode= */
    Object trainWharf(Request r) {
        data.requireModule("wharfInfo", 503, "errors.unavailable.wharfInfo.disabled",
                "The platform information service is currently unavailable.");
        Train t = data.train(r.param("trainNumber"));
        String station = r.requireQuery("stationCode");
        Stop s = stop(t, station);
        if (s == null) {
            throw Http.error(404, "errors.notfound", "Train " + t.number + " does not stop at " + station);
        }
        return obj("wharfInformation", wharfJson(t, s));
    }
}
