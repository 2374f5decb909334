// Plain stand-in for PolygonOptions of Google Maps (play-services-maps), which can't be had here.
// The outline of a polygon to add.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {

    private final List<LatLng> points = new ArrayList<>();

    public PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolygonOptions clickable(boolean clickable) {
        // the stand-in map has no polygon clicks
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
