// Stand-in for io.fabric.sdk.android.Kit (Fabric): Fabric and Crashlytics are not served by any
// registry and are a remote crash-report service, which is not rebuilt; this plain version only
// lets the app start them.
package io.fabric.sdk.android;

/** A feature started by {@link Fabric#with}. */
public abstract class Kit {
}
