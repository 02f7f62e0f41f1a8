// Stand-in for the fused location provider, which cannot run here; it serves the platform LocationManager's GPS provider, so Robolectric's ShadowLocationManager feeds it.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The GPS provider's last known fix, or null when it has none. */
    public Task<Location> getLastLocation() {
        return Tasks.forResult(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }

    /**
     * The GPS provider's last known fix; without one, its next fix. Null when the provider is off
     * or the token is cancelled first. The priority is not used.
     */
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return Tasks.forResult(last);
        }
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                locationManager.removeUpdates(this);
                source.trySetResult(location);
            }
        };
        if (token != null) {
            token.onCanceledRequested(() -> {
                locationManager.removeUpdates(listener);
                source.trySetResult(null);
            });
        }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
        return source.getTask();
    }
}
