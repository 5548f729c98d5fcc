// Stand-in for com.crashlytics.android.Crashlytics: Crashlytics is not served by any registry and
// is a remote crash-report service, which is not rebuilt; this plain kit does nothing, so crashes
// keep the platform's default handling.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/** The crash-report kit given to {@code Fabric.with}; it collects and sends nothing. */
public class Crashlytics extends Kit {

    public Crashlytics() {
    }
}
