// Part of the stand-in for the app's backend servers: loyalty cards (auth, infos, orders) and user accounts.
package backend;

import backend.Data.Account;
import backend.Data.User;
import backend.Http.Request;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Http.obj;

final class Accounts {
    private final Data data;

    Accounts(Data data) {
        this.data = data;
    }

    private static Http.ApiError unauthorized() {
        return Http.error(401, "errors.unauthorized", "Authentication failed.");
    }

    private void requireLoyaltyModule() {
        data.requireModule("loyalty", 403, "errors.forbidden", "This resource is forbidden for this application.");
    }

    /** POST /api/loyalty/auth body {loyaltyNumber, loyaltyPassword | encryptedLoyaltyPassword} -> {token} */
    Object auth(Request r) {
        requireLoyaltyModule();
        JsonObject body = r.json();
        String number = r.bodyString(body, "loyaltyNumber");
        String password = r.bodyString(body, "loyaltyPassword");
        String encrypted = r.bodyString(body, "encryptedLoyaltyPassword");
        if (number == null) {
            throw Http.missing("loyaltyNumber");
        }
        if (password == null && encrypted == null) {
            throw Http.missing("loyaltyPassword");
        }
        Account a = data.accounts.get(number.replace(" ", ""));
        boolean ok = a != null && (password != null ? password.equals(a.password) : encrypted.equals(a.encryptedPassword));
        if (!ok) {
            throw unauthorized();
        }
        String token = "lt-" + UUID.randomUUID();
        data.loyaltyTokens.put(token, a.cardNumber);
        return obj("token", token);
    }

    /** The account of "Authorization: Bearer <token>". */
    private Account bearer(Request r) {
        requireLoyaltyModule();
        String header = r.header("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            throw unauthorized();
        }
        String card = data.loyaltyTokens.get(header.substring(7).trim());
        if (card == null) {
            throw unauthorized();
        }
        return data.accounts.get(card);
    }

    /** GET /api/loyalty/infos */
    Object infos(Request r) {
        Account a = bearer(r);
        String qrCode = "VXFID;" + a.cardNumber + ";" + a.status + ";" + a.name;
        return obj("qrCode", qrCode,
                "qrImage", Base64.getEncoder().encodeToString(Files.matrixPng(qrCode, 6)),
                "email", a.email, "mobilePhone", a.mobilePhone, "firstname", a.firstname, "name", a.name,
                "birthDate", a.birthDate, "loyaltyStatus", a.status, "moneyPoints", a.moneyPoints,
                "endValidityDate", Data.today().plusDays(a.validityDays).toString());
    }

    /** GET /api/loyalty/orders */
    Object loyaltyOrders(Request r) {
        return idList(bearer(r).orderIds);
    }

    private static Map<String, Object> idList(List<String> ids) {
        List<Object> list = new ArrayList<>();
        ids.forEach(id -> list.add(obj("id", id)));
        return obj("orders", list);
    }

    /** The user of the path, checked against "Authorization: <token>" (a "Bearer " prefix is accepted). */
    private User user(Request r) {
        User u = data.users.get(r.param("userId"));
        if (u == null) {
            throw Http.error(404, "errors.parameter.userid", "Unknown user.");
        }
        String auth = r.header("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            auth = auth.substring(7).trim();
        }
        if (auth == null || !auth.equals(u.token)) {
            throw unauthorized();
        }
        return u;
    }

    /** GET /api/user/{userId} */
    Object getUser(Request r) {
        User u = user(r);
        return obj("id", u.id, "email", u.email, "firstname", u.firstname, "lastname", u.lastname, "birthdate", u.birthdate);
    }

    /** GET /api/user/{userId}/orders */
    Object userOrders(Request r) {
        return idList(user(r).orderIds);
    }

    /** POST /api/user body {email, firstname, lastname, birthdate (yyyy-MM-dd)} -> 201 {id, token} */
    Object createUser(Request r) {
        JsonObject body = r.json();
        String email = r.bodyString(body, "email");
        String first = r.bodyString(body, "firstname", "firstName");
        String last = r.bodyString(body, "lastname", "lastName");
        String birth = r.bodyString(body, "birthdate", "birthDate");
        for (String[] f : new String[][]{{"email", email}, {"firstname", first}, {"lastname", last}}) {
            if (f[1] == null) {
                throw Http.missing(f[0]);
            }
        }
        if (!Http.EMAIL.matcher(email).matches()
                || data.users.values().stream().anyMatch(u -> u.email.equalsIgnoreCase(email))) {
            throw Http.error(400, "errors.parameter.mail", "Bad or already used e-mail address.");
        }
        if (birth != null) {
            Data.parse(birth, Data.PARIS, "birthdate");
        }
        User u = new User();
        u.id = "USR-" + (1001 + data.users.size());
        u.token = "usr-" + UUID.randomUUID();
        u.email = email;
        u.firstname = first;
        u.lastname = last;
        u.birthdate = birth;
        data.users.put(u.id, u);
        return new Http.Json(201, obj("id", u.id, "token", u.token));
    }
}
