// Stand-in for the location settings answer, which cannot run here; success carries nothing the callers read.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
