// Stands in for the AMap 3D map SDK (com.amap.api.maps), a renderer not available here: makes camera moves.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, null);
    }

    /** Centres on the bounds; the padding only matters to a renderer. */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight,
                                                   int paddingTop, int paddingBottom) {
        LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        // A NaN zoom leaves the zoom unchanged in AMap.moveCamera, whereas the real update zooms
        // so the bounds fit.
        return new CameraUpdate(centre, Float.NaN, bounds);
    }
}
