// Stand-in for the Google Maps marker, which cannot run here (no map renderer); it records its id, position and icon.
package com.google.android.gms.maps.model;

public final class Marker {
    private final String id;
    private final LatLng position;
    private BitmapDescriptor icon;

    public Marker(String id, LatLng position, BitmapDescriptor icon) {
        this.id = id;
        this.position = position;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor descriptor) {
        icon = descriptor;
    }
}
