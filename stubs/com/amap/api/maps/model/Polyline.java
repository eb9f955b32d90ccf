// Stands in for the AMap 3D map SDK (com.amap.api.maps), a renderer not available here: a line on the map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final List<LatLng> points;
    private final float width;
    private int color = 0xFF000000;

    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
