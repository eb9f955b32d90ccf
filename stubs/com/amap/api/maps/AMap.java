// Stands in for the AMap 3D map SDK (com.amap.api.maps), a renderer not available here: the map a MapView shows,
// holding its markers, lines and camera in memory. Nothing is drawn.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    private final UiSettings uiSettings = new UiSettings();
    private final List<Object> overlays = new ArrayList<>();
    /**
     * The camera is kept but cannot be read back, as this stub has no getCameraPosition, unlike
     * the real AMap.
     */
    private LatLng cameraTarget = new LatLng(39.908823, 116.39747);
    private float cameraZoom = 10f;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update == null) {
            return;
        }
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            cameraZoom = Math.max(3f, Math.min(20f, update.zoom));
        }
    }

    /** No animation without a renderer: the camera ends where the animation would. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(overlays, options);
        overlays.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        overlays.add(polyline);
        return polyline;
    }

    public void clear() {
        overlays.clear();
    }
}
