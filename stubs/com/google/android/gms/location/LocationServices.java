// Stand-in for the fused location and settings services, which cannot run here (no Play services app); served from the platform LocationManager.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    /** Handed to GoogleApiClient.Builder.addApi; the stand-in client needs no connection. */
    public static final Api API = new Api("LocationServices.API");

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
