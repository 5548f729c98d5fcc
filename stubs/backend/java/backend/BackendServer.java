// Part of the stand-in for the app's backend servers: the HTTP server, its routes, and how to start it.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves both bases the app uses, on one port: REST under /api (webservice_base_url) and editorial under
 * /editorial (webservice_base_url_editorial; Retrofit adds /fr/). Answers are computed from the JSON files in the
 * folder named by the system property backend.data (default stubs/backend/data) and from in-memory state.
 */
public final class BackendServer {
    /** 8089, the port of the app's settings; the system property backend.port gives another. */
    public static final int DEFAULT_PORT = Integer.getInteger("backend.port", 8089);
    private static final String API = "/api";
    private static final String ED = "/editorial/fr";

    private static BackendServer started;

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private final Path dataFolder;
    private final boolean log;
    private HttpServer server;
    private Http.Router router;
    private Data data;

    BackendServer(Path dataFolder, boolean log) throws IOException {
        this.dataFolder = dataFolder;
        this.log = log;
        load();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer s = new BackendServer(dataFolder(), true);
        s.start(port, false);
        System.out.println("Stand-in backend on http://127.0.0.1:" + port + " (REST " + API + ", editorial /editorial), data from "
                + s.dataFolder.toAbsolutePath());
    }

    /** Starts the server once per JVM on 127.0.0.1:DEFAULT_PORT, for tests run in-process. */
    public static synchronized void ensureStarted() {
        if (started != null) {
            return;
        }
        try {
            BackendServer s = new BackendServer(dataFolder(), Boolean.getBoolean("backend.log"));
            s.start(DEFAULT_PORT, true);
            started = s;
        } catch (BindException e) {
            throw new IllegalStateException("Port " + DEFAULT_PORT + " is already in use: stop the other stand-in backend first", e);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stand-in backend", e);
        }
    }

    private static Path dataFolder() {
        return Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
    }

    /** (Re)reads the data files and forgets every change made since. */
    private synchronized void load() throws IOException {
        data = new Data(dataFolder);
        router = routes(data);
    }

    /** With daemon set, the server's threads do not keep the JVM alive (tests end normally). */
    private void start(int port, boolean daemon) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        // The dispatcher thread takes its daemon status from the thread that starts the server.
        Thread starter = new Thread(server::start, "backend-stand-in-start");
        starter.setDaemon(daemon);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while starting", e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Object result;
        try {
            Http.Request request = new Http.Request(ex);
            synchronized (this) {
                if (request.method.equals("POST") && request.path.equals("/admin/reset")) {
                    load();
                    result = Http.obj("status", "reset");
                } else {
                    result = router.find(request).handle(request);
                }
            }
        } catch (Http.ApiError e) {
            result = e;
        } catch (Exception e) {
            e.printStackTrace();
            result = Http.error(500, "errors.technical", "Due to a technical problem, we were unable to process your request. "
                    + "Please contact a ticket office or your travel agency.");
        }
        if (log) {
            int status = result instanceof Http.ApiError e ? e.status : result instanceof Http.Reply r ? r.status
                    : result instanceof Http.Json j ? j.status : 200;
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        }
        Http.send(ex, result);
    }

    private static Http.Router routes(Data data) {
        Timetable timetable = new Timetable(data);
        Orders orders = new Orders(data, timetable);
        Exchanges exchanges = new Exchanges(data, timetable, orders);
        Accounts accounts = new Accounts(data);
        Editorial editorial = new Editorial(data);
        Files files = new Files(data, orders, timetable);
        Http.Router r = new Http.Router();

        r.add("GET", API + "/application/version", editorial::version);
        r.add("GET", API + "/application/modules", editorial::modules);
        r.add("GET", API + "/application/modules/{moduleName}", editorial::module);

        r.add("GET", API + "/journeys", timetable::journeys);
        r.add("GET", API + "/infos/stations/{stationCode}/services", timetable::stationServices);
        r.add("GET", API + "/infos/stations/{stationCode}/trainboard", timetable::trainboard);
        r.add("GET", API + "/infos/trains/{trainNumber}/disruptions", timetable::trainDisruption);
        r.add("GET", API + "/infos/trains/{trainNumber}/wharf", timetable::trainWharf);

        r.add("POST", API + "/loyalty/auth", accounts::auth);
        r.add("GET", API + "/loyalty/infos", accounts::infos);
        r.add("GET", API + "/loyalty/orders", accounts::loyaltyOrders);
        r.add("POST", API + "/user", accounts::createUser);
        r.add("GET", API + "/user/{userId}", accounts::getUser);
        r.add("GET", API + "/user/{userId}/orders", accounts::userOrders);

        r.add("GET", API + "/orders", orders::find);
        r.add("GET", API + "/orders/{orderId}", orders::byId);
        r.add("POST", API + "/orders/{orderId}/cancel", orders::cancel);
        r.add("GET", API + "/orders/{orderId}/tickets/{tcn}", orders::ticket);
        // The literal "proposals" and "book" routes win over {exchangeId} (more literal segments).
        r.add("GET", API + "/orders/{orderId}/exchange/proposals", exchanges::proposals);
        r.add("POST", API + "/orders/{orderId}/exchange/book", exchanges::book);
        r.add("PUT", API + "/orders/{orderId}/exchange/{exchangeId}", exchanges::update);
        r.add("GET", API + "/orders/{orderId}/exchange/{exchangeId}", exchanges::cart);
        r.add("DELETE", API + "/orders/{orderId}/exchange/{exchangeId}", exchanges::delete);
        r.add("POST", API + "/orders/{orderId}/exchange/{exchangeId}/payment", exchanges::payment);
        r.add("POST", API + "/orders/{orderId}/exchange/{exchangeId}/finalize", exchanges::finalizeExchange);

        r.add("GET", ED + "/{language}/veldenix-ws/articles", editorial::articles);
        r.add("GET", ED + "/veldenix-ws/faq", editorial::faq);
        r.add("GET", ED + "/{language}/veldenix-ws/stations", timetable::stationList);

        r.add("GET", "/payment/{paymentId}", exchanges::paymentPage);
        r.add("GET", "/pages/{name}", new Pages()::page);
        r.add("GET", "/files/images/{size}/{name}", files::image);
        r.add("GET", "/files/barcodes/{orderId}/{file}", files::barcode);
        r.add("GET", "/files/tickets/{orderId}/{file}", files::pdf);
        r.add("PUT", "/admin/modules/{moduleName}", editorial::setModule);
        r.add("PUT", "/admin/version", editorial::setVersion);
        return r;
    }
}
