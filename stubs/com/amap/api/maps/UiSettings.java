// Stands in for the AMap 3D map SDK (com.amap.api.maps), a renderer not available here: the map's controls.
package com.amap.api.maps;

public final class UiSettings {

    private boolean zoomControlsEnabled = true;

    /**
     * Only stored here; no zoom buttons are drawn, unlike the SDK, which shows or hides them.
     */
    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }
}
