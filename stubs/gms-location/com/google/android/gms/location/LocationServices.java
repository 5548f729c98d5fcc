// Stand-in for com.google.android.gms.location (play-services-location): plain stand-in, because
// the fused location provider lives in the device's Play services, which the host lacks; the
// client answers from the platform LocationManager instead.
package com.google.android.gms.location;

import android.app.Activity;

/** Entry point of the location API. */
public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
