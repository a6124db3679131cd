/*
 * Stand-in for Fabric's Kit type (the Fabric SDK is not served by any registry here).
 * Only what the app's code needs: the type that Fabric.with takes.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
