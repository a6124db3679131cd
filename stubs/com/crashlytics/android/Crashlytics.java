/*
 * Stand-in for the Crashlytics kit (not served by any registry here): a crash-report service
 * that is not rebuilt. It is a plain Kit that Fabric.with accepts and that reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
