// Stand-in for the location settings status codes, which cannot run here; the value is the Play services common one.
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes {
    public static final int RESOLUTION_REQUIRED = CommonStatusCodes.RESOLUTION_REQUIRED;

    private LocationSettingsStatusCodes() {
    }
}
