// Stand-in for Google Play services' OnStreetViewPanoramaReadyCallback: receives the panorama asked
// for with StreetViewPanoramaView.getStreetViewPanoramaAsync.
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
