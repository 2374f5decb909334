// Plain stand-in for CameraUpdate of Google Maps (play-services-maps), which can't be had here.
// A camera target and zoom for GoogleMap.animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
