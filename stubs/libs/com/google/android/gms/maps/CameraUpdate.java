// Stand-in for Google Play services' maps CameraUpdate: a camera move made by CameraUpdateFactory
// and applied by GoogleMap.moveCamera or animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    /**
     * Either a target, with a zoom or NaN to keep the current one, or bounds with a padding in
     * pixels.
     */
    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * The camera after this update, for a map view of the given size in pixels. Bounds are
     * centred and zoomed to fit inside the padding; a view with no room for them (not laid out
     * yet) keeps the current zoom.
     */
    CameraPosition applyTo(CameraPosition current, int width, int height, float density) {
        if (bounds == null) {
            return CameraPosition.fromLatLngZoom(target, Float.isNaN(zoom) ? current.zoom : clamp(zoom));
        }
        double availableWidth = width - 2.0 * padding;
        double availableHeight = height - 2.0 * padding;
        float newZoom = current.zoom;
        if (availableWidth > 0 && availableHeight > 0) {
            double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            // A span of 0 gives an infinite scale, clamped to the closest zoom.
            double pixelsPerDegree = Math.min(availableWidth / lngSpan, availableHeight / latSpan);
            double perZoomZero = Projection.pixelsPerDegree(0f, density);
            newZoom = clamp((float) (Math.log(pixelsPerDegree / perZoomZero) / Math.log(2.0)));
        }
        return CameraPosition.fromLatLngZoom(bounds.getCenter(), newZoom);
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
