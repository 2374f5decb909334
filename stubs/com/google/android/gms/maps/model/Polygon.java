// Plain stand-in for Polygon of Google Maps (play-services-maps), which can't be had here.
// A polygon on the stand-in map: getPoints gives the outline closed (the first point again at the
// end), the colours and width are drawn by the map view, and remove takes it off that map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Polygon {

    private final List<LatLng> points;
    private final Consumer<Polygon> onRemove;
    private final Runnable onChange;
    private int strokeColor = 0xff000000;
    private float strokeWidth = 10;
    private int fillColor = 0x00000000;

    // made by the stand-in GoogleMap, which passes how to take the polygon off it and redraw it
    public Polygon(PolygonOptions options, Consumer<Polygon> onRemove, Runnable onChange) {
        this.points = new ArrayList<>(options.getPoints());
        if (!points.isEmpty() && !points.get(0).equals(points.get(points.size() - 1))) {
            points.add(points.get(0));
        }
        this.onRemove = onRemove;
        this.onChange = onChange;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        onChange.run();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        onChange.run();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setFillColor(int color) {
        fillColor = color;
        onChange.run();
    }

    public int getFillColor() {
        return fillColor;
    }

    public void remove() {
        onRemove.accept(this);
    }
}
