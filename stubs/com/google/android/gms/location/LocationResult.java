// Plain stand-in for LocationResult of the fused location provider (play-services-location),
// which can't be had here. Carries one fix from Android's LocationManager.
package com.google.android.gms.location;

import android.location.Location;

public final class LocationResult {

    private final Location location;

    LocationResult(Location location) {
        this.location = location;
    }

    public Location getLastLocation() {
        return location;
    }
}
