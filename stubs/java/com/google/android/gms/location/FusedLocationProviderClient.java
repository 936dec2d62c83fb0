// Stand-in for Google Play services FusedLocationProviderClient: last fix and updates from the platform LocationManager (GPS and network providers).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The most recent last known fix of the GPS and network providers (GPS on a tie), or null. */
    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            for (String provider : PROVIDERS) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** Forwards every fix of the present GPS and network providers on the looper; one registration per callback. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (callback.listener == null) {
            callback.listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        }
        try {
            for (String provider : PROVIDERS) {
                if (locationManager.getAllProviders().contains(provider)) {
                    // The request's intervals and priority are ignored here and every fix is
                    // passed on at once; the real client paces deliveries by them.
                    locationManager.requestLocationUpdates(provider, 0, 0, callback.listener, looper);
                }
            }
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** Stops forwarding fixes to the callback. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        if (callback.listener != null) locationManager.removeUpdates(callback.listener);
        return Tasks.forResult(null);
    }
}
