// Plain stand-in for GoogleMap of Google Maps (play-services-maps), which can't be had here.
// Keeps the map type, camera, markers, polygons and listeners, and shows them in a plain map view
// (MapSurface). The camera starts at 0,0 at zoom 2 and animateCamera moves it at once.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Every change to the markers, polygons, camera, map type or my-location state calls refresh,
 * which rebuilds the MapSurface view at once from these fields.
 */
public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    final List<Marker> markers = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();
    LatLng target = new LatLng(0, 0);
    float zoom = 2;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private final UiSettings uiSettings = new UiSettings(this);
    private OnMapClickListener onMapClickListener;
    private OnMyLocationButtonClickListener onMyLocationButtonClickListener;
    final MapSurface view;

    GoogleMap(Context context) {
        view = new MapSurface(context, this);
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        refresh();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * This stub checks no location permission, unlike Google Maps, which throws a
     * SecurityException when location permission has not been granted.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        refresh();
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        onMyLocationButtonClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::removeMarker);
        markers.add(marker);
        refresh();
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, this::removePolygon, this::refresh);
        polygons.add(polygon);
        refresh();
        return polygon;
    }

    public void animateCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        refresh();
    }

    public void clear() {
        markers.clear();
        polygons.clear();
        refresh();
    }

    private void removeMarker(Marker marker) {
        markers.remove(marker);
        refresh();
    }

    private void removePolygon(Polygon polygon) {
        polygons.remove(polygon);
        refresh();
    }

    void refresh() {
        view.refresh();
    }

    boolean myLocationButtonShown() {
        return myLocationEnabled && uiSettings.myLocationButtonEnabled;
    }

    void mapClicked(LatLng point) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    void myLocationButtonClicked() {
        // There is no location to move to, so the listener's answer changes nothing.
        if (onMyLocationButtonClickListener != null) {
            onMyLocationButtonClickListener.onMyLocationButtonClick();
        }
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationButtonClickListener {

        boolean onMyLocationButtonClick();
    }
}
