// Stand-in for Google Play services LocationCallback: receives the fixes the stand-in fused client forwards.
package com.google.android.gms.location;

import android.location.LocationListener;

/**
 * Lacks onLocationAvailability, which the real callback also has.
 */
public abstract class LocationCallback {
    LocationListener listener;

    public void onLocationResult(LocationResult result) {
    }
}
