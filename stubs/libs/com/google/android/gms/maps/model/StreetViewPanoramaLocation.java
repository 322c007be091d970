// Stand-in for Google Play services' maps StreetViewPanoramaLocation: the panorama shown by a
// StreetViewPanorama, with its links to neighbouring panoramas and its position.
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaLocation {

    public final StreetViewPanoramaLink[] links;
    public final LatLng position;
    public final String panoId;

    public StreetViewPanoramaLocation(StreetViewPanoramaLink[] links, LatLng position, String panoId) {
        this.links = links;
        this.position = position;
        this.panoId = panoId;
    }
}
