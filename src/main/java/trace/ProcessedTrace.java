/*
 * Bundles a track's points with the route drawn for them.
 */
package trace;

import com.amap.api.maps.model.LatLng;

import java.util.List;

import model.TrackItem;

/** A track with its route on the map; {@code raw} when the route is the unprocessed points. */
public class ProcessedTrace {

    public final List<TrackItem> items;

    public final List<LatLng> routePoints;

    public final boolean raw;

    /**
     * Keeps the given lists themselves, so changes a caller makes to them afterwards show through
     * here.
     */
    public ProcessedTrace(List<TrackItem> items, List<LatLng> routePoints, boolean raw) {
        this.items = items;
        this.routePoints = routePoints;
        this.raw = raw;
    }
}
