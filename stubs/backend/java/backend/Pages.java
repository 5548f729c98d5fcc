// Part of the stand-in for the app's backend servers: the web pages the app opens in its WebActivity
// (url_taxis, url_cff, url_advantage, url_chatbot, url_password), as plain placeholder pages.
package backend;

import backend.Http.Request;

import java.nio.charset.StandardCharsets;

final class Pages {
    /** GET /pages/{name}: a text page, or for the chatbot the link an answer leads to in the app. */
    Object page(Request r) {
        String name = r.param("name");
        return switch (name) {
            case "chatbot" -> html(200, "Assistant", "<p>Que souhaitez-vous faire ?</p>"
                    + "<p><a id=\"horaires\" href=\"veldenix://horaires\">Chercher un horaire</a></p>");
            case "taxis" -> html(200, "Taxis", "<p>Réservez un taxi à votre gare d'arrivée.</p>");
            case "cff" -> html(200, "Billets CFF", "<p>Achetez vos billets pour la Suisse.</p>");
            case "advantage" -> html(200, "Vos avantages", "<p>Vos points de fidélité vous donnent droit à des réductions.</p>");
            case "password" -> html(200, "Mot de passe oublié", "<p>Un lien pour choisir un nouveau mot de passe vous sera envoyé.</p>");
            default -> html(404, "Page introuvable", "<p>Cette page n'existe pas.</p>");
        };
    }

    private static Http.Reply html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\"><title>" + title + "</title>"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return new Http.Reply(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
