/*
 * Stand-in for the Fabric SDK's entry point (not served by any registry here). The real SDK
 * starts its kits and sends their crash reports to Fabric's servers; this one starts nothing,
 * so the app's start-up call runs and nothing leaves the device.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
