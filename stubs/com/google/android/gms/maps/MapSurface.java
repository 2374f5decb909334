// Part of the plain stand-in for Google Maps (play-services-maps), which can't be had here.
// The view of the stand-in map: one solid colour per map type, the polygons drawn and the markers'
// images placed by a plain linear projection around the camera target (360 / (256 * 2^zoom)
// degrees per pixel, north up). A tap becomes a LatLng for the map-click listener, a
// "Lokasi saya" button shows while my-location is on, and the content description states the map
// type, camera target and zoom, and the count of markers and polygons.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import java.util.List;
import java.util.Locale;

final class MapSurface extends FrameLayout {

    // indexed by map type; 0 is no map type
    private static final String[] TYPE_NAMES = {"NONE", "NORMAL", "SATELLITE", "TERRAIN", "HYBRID"};
    private static final int[] TYPE_COLOURS = {Color.WHITE, 0xffeae6dc, 0xff2f4a2f, 0xffd9e3c4, 0xff46603c};

    private final GoogleMap map;
    private final Button myLocationButton;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean pressed;

    MapSurface(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        setWillNotDraw(false);
        myLocationButton = new Button(context);
        myLocationButton.setText("Lokasi saya");
        myLocationButton.setOnClickListener(v -> map.myLocationButtonClicked());
        addView(myLocationButton, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        refresh();
    }

    /**
     * Shows the map's current state: colour, button, marker images, polygons and description.
     */
    void refresh() {
        setBackgroundColor(TYPE_COLOURS[map.getMapType()]);
        myLocationButton.setVisibility(map.myLocationButtonShown() ? VISIBLE : GONE);
        // marker images sit below the button, in the order of map.markers
        removeViews(0, getChildCount() - 1);
        for (int i = 0; i < map.markers.size(); i++) {
            ImageView image = new ImageView(getContext());
            Marker marker = map.markers.get(i);
            if (marker.getIcon() != null) {
                image.setImageBitmap(marker.getIcon().getBitmap());
            }
            addView(image, i, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setContentDescription(String.format(Locale.US, "%s %.6f,%.6f z%.1f markers=%d polygons=%d",
                TYPE_NAMES[map.getMapType()], map.target.latitude, map.target.longitude, map.zoom,
                map.markers.size(), map.polygons.size()));
        requestLayout();
        invalidate();
    }

    private double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, map.zoom));
    }

    private PointF toScreen(LatLng point) {
        double degrees = degreesPerPixel();
        return new PointF(
                (float) (getWidth() / 2.0 + (point.longitude - map.target.longitude) / degrees),
                (float) (getHeight() / 2.0 - (point.latitude - map.target.latitude) / degrees));
    }

    private LatLng fromScreen(float x, float y) {
        double degrees = degreesPerPixel();
        return new LatLng(map.target.latitude - (y - getHeight() / 2.0) * degrees,
                map.target.longitude + (x - getWidth() / 2.0) * degrees);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                break;
            case MotionEvent.ACTION_UP:
                if (pressed) {
                    pressed = false;
                    map.mapClicked(fromScreen(event.getX(), event.getY()));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                break;
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // each marker image stands with its bottom centre on the marker's point
        for (int i = 0; i < map.markers.size(); i++) {
            View image = getChildAt(i);
            PointF point = toScreen(map.markers.get(i).getPosition());
            int x = Math.round(point.x - image.getMeasuredWidth() / 2f);
            int y = Math.round(point.y - image.getMeasuredHeight());
            image.layout(x, y, x + image.getMeasuredWidth(), y + image.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Polygon polygon : map.polygons) {
            List<LatLng> points = polygon.getPoints();
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                PointF point = toScreen(points.get(i));
                if (i == 0) {
                    path.moveTo(point.x, point.y);
                } else {
                    path.lineTo(point.x, point.y);
                }
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polygon.getStrokeWidth());
            paint.setColor(polygon.getStrokeColor());
            canvas.drawPath(path, paint);
        }
    }
}
