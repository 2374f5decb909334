// Plain stand-in for Marker of Google Maps (play-services-maps), which can't be had here.
// A marker on the stand-in map; remove takes it off that map.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

public final class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final Consumer<Marker> onRemove;

    // made by the stand-in GoogleMap, which passes how to take the marker off it
    public Marker(MarkerOptions options, Consumer<Marker> onRemove) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return position;
    }

    // for the stand-in map view
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void remove() {
        onRemove.accept(this);
    }
}
