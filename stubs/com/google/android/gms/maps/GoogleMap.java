// Stand-in for the Google Maps map, which cannot run here (no map renderer); it records markers, camera, type and settings, and snapshots a plain bitmap of the map view's size.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final SupportMapFragment fragment;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private int nextMarkerId;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom = 2f;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public void clear() {
        markers.clear();
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoom != null) {
            cameraZoom = update.zoom;
        }
    }

    /** Applied at once, as there is nothing to animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Marker ids run "m0", "m1", ... per map, and go on counting after clear(). */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextMarkerId++, options.getPosition(), options.getIcon());
        markers.add(marker);
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** A bitmap of the map view's size (at least 1x1) in the plain map colour, on the main looper. */
    public void snapshot(SnapshotReadyCallback callback) {
        View view = fragment.getView();
        int width = view == null ? 1 : Math.max(1, view.getWidth());
        int height = view == null ? 1 : Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(SupportMapFragment.MAP_COLOR);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSnapshotReady(bitmap));
    }

    // What the map recorded, for tests.

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }

    public OnMarkerClickListener getOnMarkerClickListener() {
        return onMarkerClickListener;
    }
}
