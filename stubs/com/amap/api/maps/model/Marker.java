// Stands in for the AMap 3D map SDK (com.amap.api.maps), a renderer not available here: a marker on the map.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {

    private final List<Object> overlays;
    private final MarkerOptions options;
    private Object object;

    /** Made by AMap.addMarker; overlays is the map's list that holds it. */
    public Marker(List<Object> overlays, MarkerOptions options) {
        this.overlays = overlays;
        this.options = options;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    public void remove() {
        overlays.remove(this);
    }
}
