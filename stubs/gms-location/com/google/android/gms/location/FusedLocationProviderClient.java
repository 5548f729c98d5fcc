// Stand-in for com.google.android.gms.location (play-services-location): plain stand-in, because
// the fused location provider lives in the device's Play services, which the host lacks; the
// client answers from the platform LocationManager instead.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

/** Gives the last known location of the device, read from the platform LocationManager. */
public class FusedLocationProviderClient {

    /** Fixes closer in time than this are compared by accuracy, not by age. */
    private static final long SAME_TIME_MS = 2 * 60 * 1000;

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The best last known location over every provider of the LocationManager: the newest fix, or
     * among fixes within two minutes of it the most accurate one. The task succeeds with null when
     * no provider has a fix, and fails with a SecurityException when no provider could be read for
     * lack of the location permission. Listeners are called on the main thread.
     */
    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            source.setResult(null);
            return source.getTask();
        }
        Location best = null;
        SecurityException denied = null;
        boolean anyRead = false;
        List<String> providers = manager.getAllProviders();
        if (providers != null) {
            for (String provider : providers) {
                Location location;
                try {
                    location = manager.getLastKnownLocation(provider);
                    anyRead = true;
                } catch (SecurityException e) {
                    denied = e;
                    continue;
                } catch (IllegalArgumentException e) {
                    continue; // provider vanished
                }
                if (location != null && isBetter(location, best)) {
                    best = location;
                }
            }
        }
        if (!anyRead && denied != null) {
            source.setException(denied);
        } else {
            source.setResult(best == null ? null : new Location(best));
        }
        return source.getTask();
    }

    private static boolean isBetter(Location candidate, Location best) {
        if (best == null) {
            return true;
        }
        long delta = candidate.getTime() - best.getTime();
        if (delta > SAME_TIME_MS) {
            return true;
        }
        if (delta < -SAME_TIME_MS) {
            return false;
        }
        float candidateAccuracy = candidate.hasAccuracy() ? candidate.getAccuracy() : Float.MAX_VALUE;
        float bestAccuracy = best.hasAccuracy() ? best.getAccuracy() : Float.MAX_VALUE;
        if (candidateAccuracy != bestAccuracy) {
            return candidateAccuracy < bestAccuracy;
        }
        return delta > 0;
    }
}
