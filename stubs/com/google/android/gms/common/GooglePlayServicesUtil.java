/*
 * Stand-in for Google Play services' GooglePlayServicesUtil, which the build does not get from a
 * registry: only the version constant ReportUtils reads (after it has found Play services on the
 * device, which a run never does). The value is this stand-in's own.
 */
package com.google.android.gms.common;

public final class GooglePlayServicesUtil {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 0;

    private GooglePlayServicesUtil() {
    }
}
