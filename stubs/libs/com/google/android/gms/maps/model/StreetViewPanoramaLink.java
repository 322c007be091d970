// Stand-in for Google Play services' maps StreetViewPanoramaLink: a neighbouring panorama reachable
// from the current one, by id and compass bearing.
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaLink {

    public final String panoId;
    public final float bearing;

    public StreetViewPanoramaLink(String panoId, float bearing) {
        this.panoId = panoId;
        this.bearing = bearing;
    }
}
