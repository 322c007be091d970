package co.taltevio.tvm;

import com.google.android.gms.maps.model.LatLng;

/**
 * App-wide constant values.
 */
public final class Constants {

    /**
     * The middle of the Netherlands: where maps open when no location is known.
     */
    public static final LatLng NETHERLANDS = new LatLng(52.1326, 5.2913);

    private Constants() {
    }
}
