package com.veldenix.TGVVeldenix.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.home.view.HomeActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Opens the app's screens by route. A route is a name ("accueil") or a pattern whose groups are
 * its parameters ("travel/(.+)"); it is reached by its name, by a path such as "travel/12", by a
 * deep link of the app's scheme ("veldenix://travel/12"), while an http(s) URL opens outside the
 * app.
 */
public class Router {

    public static final String EXTRAS_PARAMETERS = "extras.router.parameters";
    public static final String EXTRAS_DEEPLINK = "extras.router.deeplink";
    public static final String EXTRAS_DESTINATION = "destination";

    private static Router instance;

    private final Map<Pattern, Class<? extends Activity>> routes = new LinkedHashMap<>();
    private Context context;

    public static synchronized Router getInstance(Context context) {
        if (instance == null) {
            instance = new Router();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void addRoute(String route, Class<? extends Activity> activity) {
        for (Pattern pattern : routes.keySet()) {
            if (pattern.pattern().equals(route)) {
                routes.put(pattern, activity);
                return;
            }
        }
        routes.put(Pattern.compile(route), activity);
    }

    public void navigateToNewActivity(Activity activity, String url, Bundle extras) {
        navigateToNewActivity(activity, url, extras, -1);
    }

    /**
     * Starts the screen of the route that the url names, with the given extras, the route's
     * parameters and its name as "destination"; with a request code, for a result. A deep link
     * carried in the extras becomes the started screen's data.
     */
    public void navigateToNewActivity(Activity activity, String url, Bundle extras, int requestCode) {
        Intent intent;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else {
            String path = getPath(url);
            Matcher matcher = match(path);
            if (matcher == null) {
                Log.w(Router.class.getName(), "No route for " + url);
                return;
            }
            ArrayList<String> parameters = new ArrayList<>();
            for (int i = 1; i <= matcher.groupCount(); i++) {
                parameters.add(matcher.group(i));
            }
            Bundle bundle = extras != null ? new Bundle(extras) : new Bundle();
            bundle.putStringArrayList(EXTRAS_PARAMETERS, parameters);
            bundle.putString(EXTRAS_DESTINATION, path);
            intent = new Intent(activity, routes.get(matcher.pattern()));
            intent.putExtras(bundle);
            if (bundle.getString(EXTRAS_DEEPLINK) != null) {
                intent.setData(Uri.parse(bundle.getString(EXTRAS_DEEPLINK)));
            }
        }
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * True for the routes of the home screen itself, which it handles without a new screen.
     */
    public boolean canNavigateInHomeActivity(String url) {
        Matcher matcher = match(getPath(url));
        return matcher != null && routes.get(matcher.pattern()) == HomeActivity.class;
    }

    public void navigateInHomeActivity(HomeActivity activity, String url) {
        ArrayList<String> parameters = new ArrayList<>();
        activity.navigate(getSlug(url, parameters), parameters);
    }

    /**
     * The route name of the url ("travel" for "veldenix://travel/12"), its parameters added to
     * the given list; empty when no route matches.
     */
    public String getSlug(String url, ArrayList<String> parameters) {
        Matcher matcher = url != null ? match(getPath(url)) : null;
        if (matcher == null) {
            return "";
        }
        for (int i = 1; i <= matcher.groupCount(); i++) {
            parameters.add(matcher.group(i));
        }
        return matcher.pattern().pattern().split("/")[0];
    }

    /**
     * The deep link that started the app, as extras to hand on to the next screen.
     */
    public static Bundle getDeeplinkInIntent(Intent intent) {
        Bundle extras = new Bundle();
        if (intent != null && intent.getData() != null) {
            extras.putString(EXTRAS_DEEPLINK, intent.getData().toString());
        }
        return extras;
    }

    /**
     * The url without the app's scheme and without a query: "travel/12".
     */
    private String getPath(String url) {
        String prefix = context.getString(R.string.deeplink_url_scheme) + "://";
        String path = url.startsWith(prefix) ? url.substring(prefix.length()) : url;
        int query = path.indexOf('?');
        return query >= 0 ? path.substring(0, query) : path;
    }

    private Matcher match(String path) {
        for (Pattern pattern : routes.keySet()) {
            Matcher matcher = pattern.matcher(path);
            if (matcher.matches()) {
                return matcher;
            }
        }
        return null;
    }
}
