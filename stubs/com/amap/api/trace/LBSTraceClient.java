// Stands in for the AMap trace SDK (com.amap.api.trace), a server-side track corrector not available here: it
// hands back the points it is given, uncorrected, through the listener's processing and finished callbacks.
package com.amap.api.trace;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {

    private static LBSTraceClient instance;

    private LBSTraceClient() {
    }

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) {
            instance = new LBSTraceClient();
        }
        return instance;
    }

    public void queryProcessedTrace(int lineID, List<TraceLocation> locations, int coordinateType,
                                    TraceListener listener) {
        if (listener == null) {
            return;
        }
        if (locations == null || locations.isEmpty()) {
            listener.onRequestFailed(lineID, "no points");
            return;
        }
        List<LatLng> points = new ArrayList<>(locations.size());
        for (TraceLocation location : locations) {
            points.add(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        double meters = 0;
        for (int i = 1; i < points.size(); i++) {
            meters += distance(points.get(i - 1), points.get(i));
        }
        // Both callbacks run before queryProcessedTrace returns, whereas the SDK answers later,
        // after a server round trip, so here the listener is called from inside the query;
        // waitingTime is always 0.
        listener.onTraceProcessing(lineID, 0, points);
        listener.onFinished(lineID, points, (int) Math.round(meters), 0);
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
