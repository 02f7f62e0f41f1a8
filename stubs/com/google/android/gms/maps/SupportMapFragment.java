// Stand-in for the Google Maps fragment, which cannot run here (no map renderer); it shows a plain view and hands its recording GoogleMap to getMapAsync callers.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    /** The plain map's colour; snapshots are filled with it. */
    static final int MAP_COLOR = 0xFFE5E3DF;

    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(MAP_COLOR);
        return view;
    }

    /** The same map every time, delivered on the main looper. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap(this);
        }
        GoogleMap ready = map;
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(ready));
    }
}
