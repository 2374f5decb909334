// Plain stand-in for OnMapReadyCallback of Google Maps (play-services-maps), which can't be had
// here. Hears that the stand-in map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
