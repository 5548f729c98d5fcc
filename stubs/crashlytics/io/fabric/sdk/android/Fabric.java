// Stand-in for io.fabric.sdk.android.Fabric: Fabric and Crashlytics are not served by any registry
// and are a remote crash-report service, which is not rebuilt; this plain version only notes that
// the app started it. It sends nothing and touches no network or file.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/** The single Fabric instance. */
public class Fabric {

    private static Fabric singleton;

    private Fabric() {
    }

    /**
     * Starts Fabric once (later calls return the same instance) and logs how many kits were given.
     * Nothing is collected or sent.
     */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        if (singleton == null) {
            singleton = new Fabric();
            Log.d("Fabric", "stand-in started with " + (kits == null ? 0 : kits.length)
                    + " kit(s); no report is sent");
        }
        return singleton;
    }
}
