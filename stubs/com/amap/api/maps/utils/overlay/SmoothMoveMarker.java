// Stands in for the AMap 3D map SDK (com.amap.api.maps), a renderer not available here: a marker that walks along
// points over a given time, one point per step on the main thread, telling its listener the distance left.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {

    public interface MoveListener {
        void move(double distance);
    }

    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stepTask = this::step;
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor descriptor;
    private Marker marker;
    private MoveListener moveListener;
    private int totalDuration = 10;
    private int index;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public void setPoints(List<LatLng> points) {
        stopMove();
        this.points.clear();
        if (points != null) {
            this.points.addAll(points);
        }
        index = 0;
        if (this.points.isEmpty()) {
            return;
        }
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(this.points.get(0)).icon(descriptor).anchor(0.5f, 0.5f));
        } else {
            marker.setPosition(this.points.get(0));
        }
    }

    /** Seconds for the whole walk. */
    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void startSmoothMove() {
        if (points.isEmpty()) {
            return;
        }
        handler.removeCallbacks(stepTask);
        handler.postDelayed(stepTask, stepMillis());
    }

    public void stopMove() {
        handler.removeCallbacks(stepTask);
    }

    public void removeMarker() {
        stopMove();
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    /**
     * The SDK glides the marker smoothly between points; this stub jumps from one point to the
     * next, splitting totalDuration seconds over the gaps: 5 points over 10 seconds give 10000 / 4
     * = 2500 ms per jump, and a single point waits the whole 10000 ms before its one step reports
     * 0 meters.
     */
    private long stepMillis() {
        return Math.max(1L, totalDuration * 1000L / Math.max(1, points.size() - 1));
    }

    private void step() {
        if (marker == null || points.isEmpty()) {
            return;
        }
        if (index < points.size() - 1) {
            index++;
        }
        marker.setPosition(points.get(index));
        boolean more = index < points.size() - 1;
        if (more) {
            handler.postDelayed(stepTask, stepMillis());
        }
        if (moveListener != null) {
            moveListener.move(remainingMeters());
        }
    }

    private double remainingMeters() {
        double meters = 0;
        for (int i = index; i < points.size() - 1; i++) {
            meters += distance(points.get(i), points.get(i + 1));
        }
        return meters;
    }

    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
