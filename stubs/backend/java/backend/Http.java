// Part of the stand-in for the app's backend servers: requests, routing, JSON replies and errors.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

final class Http {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private Http() { }

    /** An error answered in the app's shape: {"errCode": key, "defaultWording": text}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        ApiError(int status, String code, String wording) {
            super(wording);
            this.status = status;
            this.code = code;
        }
    }

    static ApiError error(int status, String code, String wording) {
        return new ApiError(status, code, wording);
    }

    static ApiError missing(String name) {
        return new ApiError(400, "errors.parameter.missing", "Missing parameter: " + name);
    }

    /** A non-JSON answer (image, PDF, HTML, empty). */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** A JSON answer with a status other than 200 or extra headers. */
    static final class Json {
        final int status;
        final Object body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Json(int status, Object body) {
            this.status = status;
            this.body = body;
        }

        Json header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** Builds an ordered JSON object from name/value pairs; null values are left out on output. */
    static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> params = new HashMap<>();
        final HttpExchange exchange;
        private final byte[] body;

        Request(HttpExchange ex) throws IOException {
            this.exchange = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = ex.getRequestURI().getRawPath();
            this.query = parseQuery(ex.getRequestURI().getRawQuery());
            this.body = ex.getRequestBody().readAllBytes();
        }

        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            String v = query.get(name);
            return v == null || v.isBlank() ? null : v.trim();
        }

        String requireQuery(String name) {
            String v = query(name);
            if (v == null) {
                throw missing(name);
            }
            return v;
        }

        String header(String name) {
            String v = exchange.getRequestHeaders().getFirst(name);
            return v == null || v.isBlank() ? null : v.trim();
        }

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            try {
                JsonElement e = JsonParser.parseString(text);
                if (!e.isJsonObject()) {
                    throw error(400, "errors.parameter", "The body must be a JSON object.");
                }
                return e.getAsJsonObject();
            } catch (RuntimeException e) {
                if (e instanceof ApiError) {
                    throw e;
                }
                throw error(400, "errors.parameter", "The body is not valid JSON.");
            }
        }

        /** A string member of the body, trying each given name. */
        String bodyString(JsonObject o, String... names) {
            for (String n : names) {
                if (o.has(n) && !o.get(n).isJsonNull()) {
                    String v = o.get(n).getAsString().trim();
                    if (!v.isEmpty()) {
                        return v;
                    }
                }
            }
            return null;
        }

        /** Base URL of this server as the client reached it, for links in answers. */
        String baseUrl() {
            String host = header("Host");
            if (host == null) {
                host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
            }
            return "http://" + host;
        }

        private static Map<String, String> parseQuery(String raw) {
            Map<String, String> m = new LinkedHashMap<>();
            if (raw == null) {
                return m;
            }
            for (String part : raw.split("&")) {
                if (part.isEmpty()) {
                    continue;
                }
                int eq = part.indexOf('=');
                String k = eq < 0 ? part : part.substring(0, eq);
                String v = eq < 0 ? "" : part.substring(eq + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return m;
        }
    }

    interface Handler {
        Object handle(Request r) throws Exception;
    }

    /** Path templates like "/api/orders/{orderId}"; among matching routes the one with the most literal segments wins. */
    static final class Router {
        private record Route(String method, String[] parts, Handler handler) { }

        private final List<Route> routes = new ArrayList<>();

        void add(String method, String template, Handler h) {
            routes.add(new Route(method, split(template), h));
        }

        Handler find(Request r) {
            String[] parts = split(r.path);
            for (int i = 0; i < parts.length; i++) {
                parts[i] = URLDecoder.decode(parts[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            }
            Route best = null;
            int bestScore = -1;
            boolean pathKnown = false;
            for (Route route : routes) {
                int score = match(route.parts, parts);
                if (score < 0) {
                    continue;
                }
                pathKnown = true;
                if (route.method.equals(r.method) && score > bestScore) {
                    best = route;
                    bestScore = score;
                }
            }
            if (best == null) {
                throw pathKnown
                        ? error(405, "errors.forbidden", "Method " + r.method + " is not allowed here.")
                        : error(404, "errors.notfound", "This resource doesn't exist");
            }
            String[] template = best.parts;
            for (int i = 0; i < template.length; i++) {
                if (template[i].startsWith("{")) {
                    r.params.put(template[i].substring(1, template[i].length() - 1), parts[i]);
                }
            }
            return best.handler;
        }

        private static int match(String[] template, String[] parts) {
            if (template.length != parts.length) {
                return -1;
            }
            int literals = 0;
            for (int i = 0; i < template.length; i++) {
                if (template[i].startsWith("{")) {
                    continue;
                }
                if (!template[i].equals(parts[i])) {
                    return -1;
                }
                literals++;
            }
            return literals;
        }

        private static String[] split(String path) {
            return java.util.Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
        }
    }

    /** Writes whatever a handler returned, adding the correlation id header the app echoes back. */
    static void send(HttpExchange ex, Object result) throws IOException {
        String correlation = ex.getRequestHeaders().getFirst("X-Correlation-Id");
        if (correlation == null || correlation.isBlank()) {
            correlation = UUID.randomUUID().toString();
        }
        ex.getResponseHeaders().set("x-correlation-id", correlation);
        int status;
        String type;
        byte[] bytes;
        if (result instanceof Reply reply) {
            status = reply.status;
            type = reply.contentType;
            bytes = reply.body;
            reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        } else if (result instanceof ApiError e) {
            status = e.status;
            type = "application/json; charset=utf-8";
            bytes = GSON.toJson(obj("errCode", e.code, "defaultWording", e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } else {
            Object body = result;
            status = 200;
            if (result instanceof Json j) {
                status = j.status;
                body = j.body;
                j.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            }
            type = "application/json; charset=utf-8";
            bytes = body == null ? new byte[0] : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        }
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        boolean empty = bytes.length == 0 || status == 204 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }
}
