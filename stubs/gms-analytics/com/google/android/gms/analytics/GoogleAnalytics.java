package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Analytics (play-services-analytics): its implementation part,
 * play-services-analytics-impl, is not served, and an analytics service is not rebuilt here. Hits
 * are kept in a local queue and written to the log (tag "GAv4"); nothing leaves the device.
 */
public class GoogleAnalytics {

    static final String TAG = "GAv4";

    private static GoogleAnalytics instance;

    private final List<Map<String, String>> localHits = new ArrayList<>();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    synchronized void queue(Map<String, String> hit) {
        localHits.add(hit);
        Log.v(TAG, "Hit queued: " + hit);
    }

    public synchronized void dispatchLocalHits() {
        Log.v(TAG, "Dispatched " + localHits.size() + " local hits");
        localHits.clear();
    }
}
