// Part of the stand-in for the app's backend servers: articles, legal texts, FAQ, modules and the app version.
package backend;

import backend.Data.Article;
import backend.Data.Legal;
import backend.Data.Module;
import backend.Data.Question;
import backend.Http.Request;

import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Http.obj;

final class Editorial {
    private final Data data;

    Editorial(Data data) {
        this.data = data;
    }

    private static String date(int daysAgo) {
        return Data.format(ZonedDateTime.of(Data.today().minusDays(daysAgo), LocalTime.of(9, 0), Data.PARIS));
    }

    /**
     * GET /editorial/fr/{language}/veldenix-ws/articles?type=article&userCategory=all|fr|ch, or ?type=cgu / ?type=cgv
     * for the legal texts (types "cgu" and "legalMentions").
     */
    Object articles(Request r) {
        String type = r.requireQuery("type");
        List<Object> list = new ArrayList<>();
        if (type.equals("article")) {
            String category = r.query("userCategory") == null ? "all" : r.query("userCategory").toLowerCase();
            if (!List.of("all", "fr", "ch").contains(category)) {
                throw Http.error(400, "errors.parameter", "userCategory must be all, fr or ch");
            }
            data.articles.stream()
                    .filter(a -> category.equals("all") || a.audience.equals("all") || a.audience.equals(category))
                    .sorted(Comparator.comparingInt(a -> a.daysAgo))
                    .forEach(a -> list.add(articleJson(a, r.baseUrl())));
        } else if (type.equals("cgu") || type.equals("cgv")) {
            for (Legal l : data.legals) {
                if (l.request.equals(type)) {
                    list.add(obj("id", l.id, "type", l.type, "title", l.type.equals("cgu") ? "Conditions générales" : "Mentions légales",
                            "body", l.body, "creationDate", date(l.daysAgo), "modificationDate", date(l.daysAgo), "published", true, "home", false));
                }
            }
        } else {
            throw Http.error(400, "errors.parameter", "Unknown type " + type);
        }
        return obj("articles", list);
    }

    private static Map<String, Object> articleJson(Article a, String base) {
        Data.Image i = a.image;
        return obj("id", a.id, "type", "article", "title", a.title, "subtitle", a.subtitle, "body", a.body,
                "infosURL", a.infosURL,
                "image", i == null ? null : obj("url", base + "/files/images/" + i.width + "x" + i.height + "/" + i.name + ".png",
                        "width", i.width, "height", i.height, "copyright", i.copyright),
                "categoryID", a.categoryID, "categoryName", a.categoryName,
                "creationDate", date(a.daysAgo), "modificationDate", date(a.daysAgo),
                "copyright", i == null ? null : i.copyright, "published", true, "home", a.home);
    }

    /** GET /editorial/fr/veldenix-ws/faq?_lang= */
    Object faq(Request r) {
        List<Object> list = new ArrayList<>();
        data.questions.stream().sorted(Comparator.comparingInt(q -> q.order)).forEach(q -> list.add(questionJson(q)));
        return obj("questions", list);
    }

    private static Map<String, Object> questionJson(Question q) {
        return obj("id", q.id, "order", q.order, "title", q.title, "answer", q.answer,
                "creationDate", date(q.daysAgo), "modificationDate", date(q.daysAgo), "published", true);
    }

    /** GET /api/application/version */
    Object version(Request r) {
        return obj("androidVersion", data.androidVersion);
    }

    /** PUT /admin/version?androidVersion=x.y.z (for tests): sets the version that the server announces. */
    Object setVersion(Request r) {
        data.androidVersion = r.requireQuery("androidVersion");
        return version(r);
    }

    /** GET /api/application/modules */
    Object modules(Request r) {
        List<Object> list = new ArrayList<>();
        for (Module m : data.modules.values()) {
            list.add(obj("name", m.name, "enabled", m.enabled));
        }
        return obj("modules", list);
    }

    /** GET /api/application/modules/{moduleName} */
    Object module(Request r) {
        Module m = data.modules.get(r.param("moduleName"));
        if (m == null) {
            throw Http.error(404, "errors.notfound", "Unknown module " + r.param("moduleName"));
        }
        return obj("name", m.name, "status", m.enabled ? "enabled" : "disabled");
    }

    /** PUT /admin/modules/{moduleName}?enabled=true|false (for tests): switches a module on or off. */
    Object setModule(Request r) {
        Module m = data.modules.get(r.param("moduleName"));
        if (m == null) {
            throw Http.error(404, "errors.notfound", "Unknown module " + r.param("moduleName"));
        }
        m.enabled = Boolean.parseBoolean(r.requireQuery("enabled"));
        return module(r);
    }
}
