// Stand-in for Google Play services OnMapReadyCallback: receives the stand-in map.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
