// Stand-in for Google Play services' maps BitmapDescriptorFactory: wraps a drawable resource id or
// a bitmap as a marker icon. Needs no context, so icons can be made in static initializers.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new IllegalArgumentException("image must not be null");
        }
        return new BitmapDescriptor(0, image);
    }
}
