// Part of the stand-in for the app's backend servers: the data files, the in-memory state and time helpers.
package backend;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** Everything the server knows: read from the data folder, then changed in memory by cancels and exchanges. */
final class Data {

    // ---- data file shapes (field names are those of the JSON files) ----

    static final class Station {
        String id, label, country, uic, address;
        Double latitude, longitude;
        Integer topDestination;
        Opening opening;
        List<Service> services = new ArrayList<>();
    }

    static final class Opening {
        String days, begin, end;
    }

    static final class Service {
        String kind, name, informations, phone, provider;
    }

    static final class Train {
        String number, type, typeName, line;
        List<String[]> stops;
        List<Map<String, String>> services;
    }

    static final class Fare {
        String code, name, condition;
        int flexibilityLevel;
        boolean exchangeable, refundable;
        double exchangeFee, refundFee;
        List<Map<String, String>> microConditions;
    }

    static final class Order {
        String id, pnr;
        boolean demat;
        Payment payment;
        List<Passenger> passengers = new ArrayList<>();
        List<Journey> journeys = new ArrayList<>();
        List<Ticket> tickets = new ArrayList<>();
    }

    static final class Payment {
        String transactionId, bankAuthorisationId, merchantId, merchantName, cardBrand, cardNumber;
        int daysAgo;
    }

    static final class Passenger {
        String id, lastname, firstname, birthDate, email, phone;
        Map<String, String> fid;
    }

    static final class Journey {
        String type;
        List<Segment> segments = new ArrayList<>();
    }

    static final class Segment {
        String id, rank, train, from, to, fare;
        @SerializedName("class")
        String travelClass;
        /** Day offset from today (Europe/Paris). */
        int day;
        boolean cancelled;
        Double price;
        List<Placement> placements;
    }

    static final class Placement {
        String passengerId, coach, seat, position, spaceType;
    }

    static final class Ticket {
        String tcn, passengerId;
        List<String> segmentIds = new ArrayList<>();
        List<String> supportKinds = new ArrayList<>();
        boolean ticketless;
    }

    static final class Account {
        String cardNumber, password, encryptedPassword, firstname, name, email, mobilePhone, birthDate, status, moneyPoints;
        int validityDays;
        List<String> orderIds = new ArrayList<>();
    }

    static final class User {
        String id, token, email, firstname, lastname, birthdate;
        List<String> orderIds = new ArrayList<>();
    }

    static final class Disruption {
        String train, cause, type;
        List<Integer> days = new ArrayList<>();
        int delay;
        boolean allStopsConcerned;
    }

    static final class Article {
        String id, audience, categoryID, categoryName, title, subtitle, body, infosURL;
        boolean home;
        int daysAgo;
        Image image;
    }

    static final class Image {
        String name, copyright;
        int width, height;
    }

    static final class Legal {
        String id, type, request, body;
        int daysAgo;
    }

    static final class Question {
        String id, title, answer;
        int order, daysAgo;
    }

    static final class Module {
        String name;
        boolean enabled;
    }

    private static final class StationsFile { List<Station> stations; }
    private static final class TimetableFile { List<Train> trains; }
    private static final class FaresFile { List<Fare> fares; }
    private static final class OrdersFile { List<Order> orders; }
    private static final class LoyaltyFile { List<Account> accounts; }
    private static final class UsersFile { List<User> users; }
    private static final class DisruptionsFile { List<Disruption> disruptions; }
    private static final class ArticlesFile { List<Article> articles; }
    private static final class LegalsFile { List<Legal> legals; }
    private static final class FaqFile { List<Question> questions; }
    private static final class ApplicationFile { String androidVersion; List<Module> modules; }

    // ---- loaded data and state ----

    final Map<String, Station> stations = new LinkedHashMap<>();
    final Map<String, Train> trains = new LinkedHashMap<>();
    final Map<String, Fare> fares = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final List<Disruption> disruptions;
    final List<Article> articles;
    final List<Legal> legals;
    final List<Question> questions;
    final Map<String, Module> modules = new LinkedHashMap<>();
    String androidVersion;

    /** Loyalty tokens handed out by loyalty/auth, to card numbers. */
    final Map<String, String> loyaltyTokens = new HashMap<>();
    final Map<String, Exchanges.Proposal> proposals = new LinkedHashMap<>();
    final Map<String, Exchanges.Exchange> exchanges = new LinkedHashMap<>();
    private final AtomicLong counter = new AtomicLong(1);

    Data(Path folder) throws IOException {
        for (Station s : read(folder, "stations.json", StationsFile.class).stations) {
            stations.put(s.id, s);
        }
        for (Train t : read(folder, "timetable.json", TimetableFile.class).trains) {
            trains.put(t.number, t);
        }
        for (Fare f : read(folder, "fares.json", FaresFile.class).fares) {
            fares.put(f.code, f);
        }
        for (Order o : read(folder, "orders.json", OrdersFile.class).orders) {
            orders.put(o.id, o);
        }
        for (Account a : read(folder, "loyalty.json", LoyaltyFile.class).accounts) {
            accounts.put(a.cardNumber, a);
        }
        for (User u : read(folder, "users.json", UsersFile.class).users) {
            users.put(u.id, u);
        }
        disruptions = read(folder, "disruptions.json", DisruptionsFile.class).disruptions;
        articles = read(folder, "articles.json", ArticlesFile.class).articles;
        legals = read(folder, "legals.json", LegalsFile.class).legals;
        questions = read(folder, "faq.json", FaqFile.class).questions;
        ApplicationFile app = read(folder, "application.json", ApplicationFile.class);
        androidVersion = app.androidVersion;
        for (Module m : app.modules) {
            modules.put(m.name, m);
        }
    }

    private static <T> T read(Path folder, String name, Class<T> type) throws IOException {
        Path file = folder.resolve(name);
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            T value = Http.GSON.fromJson(in, type);
            if (value == null) {
                throw new IOException("Empty data file " + file);
            }
            return value;
        }
    }

    /** A short id unique in this run and unlikely to repeat across runs, e.g. "EXC-000003-4F2A". */
    String newId(String prefix) {
        String random = Integer.toHexString((int) (Math.random() * 0xFFFF) | 0x10000).substring(1).toUpperCase();
        return String.format("%s-%06d-%s", prefix, counter.getAndIncrement(), random);
    }

    void requireModule(String name, int status, String code, String wording) {
        Module m = modules.get(name);
        if (m != null && !m.enabled) {
            throw Http.error(status, code, wording);
        }
    }

    Station station(String id) {
        Station s = id == null ? null : stations.get(id);
        if (s == null) {
            throw Http.error(404, "errors.notfound", "Unknown station " + id);
        }
        return s;
    }

    Train train(String number) {
        Train t = number == null ? null : trains.get(number);
        if (t == null) {
            throw Http.error(404, "errors.notfound", "Unknown train " + number);
        }
        return t;
    }

    Order order(String id) {
        Order o = id == null ? null : orders.get(id);
        if (o == null) {
            throw Http.error(404, "errors.orders.notfound", "No order found for this id/Pnr.");
        }
        return o;
    }

    // ---- time ----

    static final ZoneId PARIS = ZoneId.of("Europe/Paris");
    static final ZoneId ZURICH = ZoneId.of("Europe/Zurich");
    /** The app's FullDateAdapter pattern, e.g. 2026-12-18T08:15:00+0100. */
    static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");
    static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter INPUT = new DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd['T'HH:mm[:ss][.SSS]][XXX][XX][X]").toFormatter();

    static ZoneId zone(String stationId) {
        return stationId != null && stationId.toUpperCase().startsWith("CH") ? ZURICH : PARIS;
    }

    static LocalDate today() {
        return LocalDate.now(PARIS);
    }

    static ZonedDateTime now() {
        return ZonedDateTime.now(PARIS);
    }

    static String format(ZonedDateTime t) {
        return t == null ? null : FULL.format(t);
    }

    static LocalTime time(String hhmm) {
        return hhmm == null || hhmm.isEmpty() ? null : LocalTime.parse(hhmm);
    }

    /**
     * Reads a date or date-time as the app sends it (yyyy-MM-dd, or with time and an offset such as +01:00 or +0100;
     * a '+' decoded to a space is accepted) and gives it in the given zone. Without an offset the zone is assumed.
     */
    static ZonedDateTime parse(String text, ZoneId zone, String name) {
        String s = text.trim().replace(' ', '+');
        try {
            TemporalAccessor t = INPUT.parse(s);
            LocalDate date = LocalDate.from(t);
            LocalTime time = t.isSupported(ChronoField.HOUR_OF_DAY) ? LocalTime.from(t) : LocalTime.MIDNIGHT;
            if (t.isSupported(ChronoField.OFFSET_SECONDS)) {
                return OffsetDateTime.of(LocalDateTime.of(date, time), java.time.ZoneOffset.ofTotalSeconds(t.get(ChronoField.OFFSET_SECONDS)))
                        .atZoneSameInstant(zone);
            }
            return ZonedDateTime.of(date, time, zone);
        } catch (DateTimeParseException | ArithmeticException e) {
            throw Http.error(400, "errors.parameter.date",
                    "Bad date format for " + name + ". Expecting : yyyy-MM-dd / yyyy-mm-dd'T'HH:mm:ss+01:00");
        }
    }
}
