// Stand-in for Google Play services' maps CameraUpdateFactory: makes the camera moves the app uses
// (to a point, to a point and zoom, to fit bounds).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(checkTarget(latLng), Float.NaN, null, 0);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(checkTarget(latLng), zoom, null, 0);
    }

    /**
     * padding is in pixels, on each side of the map view.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        if (bounds == null) {
            throw new NullPointerException("bounds must not be null");
        }
        return new CameraUpdate(null, Float.NaN, bounds, padding);
    }

    private static LatLng checkTarget(LatLng latLng) {
        if (latLng == null) {
            throw new NullPointerException("latLng must not be null");
        }
        return latLng;
    }
}
