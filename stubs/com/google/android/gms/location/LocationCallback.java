// Plain stand-in for LocationCallback of the fused location provider (play-services-location),
// which can't be had here. Hears each fix as a LocationResult.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
