// Plain stand-in for BitmapDescriptor of Google Maps (play-services-maps), which can't be had
// here. Holds a marker's image, which the stand-in map view draws.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    // for the stand-in map view
    public Bitmap getBitmap() {
        return bitmap;
    }
}
