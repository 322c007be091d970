// Stand-in for Google Play services' maps Marker: a marker that GoogleMap.addMarker put on the map,
// with its position, icon, anchor and info-window state. Nothing draws it. At most one marker of
// a map shows its info window.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final String id;
    private final List<Marker> mapMarkers;
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private boolean infoWindowShown;

    /**
     * mapMarkers is the owning map's marker list, which remove() and showInfoWindow() work on.
     */
    public Marker(String id, MarkerOptions options, List<Marker> mapMarkers) {
        this.id = id;
        this.mapMarkers = mapMarkers;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null");
        }
        this.position = position;
    }

    /**
     * The icon last given in MarkerOptions or setIcon, for tests (the map draws nothing).
     */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    public void showInfoWindow() {
        if (!mapMarkers.contains(this)) {
            return;
        }
        for (Marker marker : mapMarkers) {
            marker.infoWindowShown = false;
        }
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /**
     * Takes the marker off its map; removing it twice does nothing.
     */
    public void remove() {
        mapMarkers.remove(this);
        infoWindowShown = false;
    }

    @Override
    public String toString() {
        return "Marker{id=" + id + ", position=" + position + "}";
    }
}
