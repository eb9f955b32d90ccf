/*
 * Adapts the map library's trace-correction callbacks to a single RxJava result for one
 * TraceQuerySource subscription. Partial results accumulate in the view model's routePoints, and
 * exactly one of the two terminal callbacks completes the observer.
 */
package com.prisavia.location.module.track;

import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceListener;

import io.reactivex.rxjava3.core.SingleObserver;

import java.util.List;

import model.TrackItem;

import trace.ProcessedTrace;

public class ProcessedTraceListener implements TraceListener {
    public final SingleObserver observer;
    public final TraceQuerySource owner;

    public ProcessedTraceListener(TraceQuerySource owner, SingleObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public void onRequestFailed(int i, String s) {
        // A failed request still reports success: the route is rebuilt from the raw coordinates in
        // their original order, and the last argument is true, the same as fallbackTrace.
        owner.viewModel.routePoints.clear();
        for (TrackItem traceItem : (List<TrackItem>) owner.traces) {
            LatLng latLng = new LatLng(traceItem.getLatitude(), traceItem.getLongitude());
            owner.viewModel.routePoints.add(latLng);
        }
        observer.onSuccess(new ProcessedTrace(owner.traces, owner.viewModel.routePoints, true));
    }

    @Override
    public void onTraceProcessing(int i, int i1, List<LatLng> list) {
        // Chunks are appended in arrival order to the fresh list that queryProcessedTrace bound
        // just before this query.
        owner.viewModel.routePoints.addAll(list);
    }

    @Override
    public void onFinished(
            int linkedCount,
            List<LatLng> linkedList,
            int rectifiedCount,
            int rectifiedDistance) {
        // The linked list and counts are ignored; the corrected route is whatever
        // onTraceProcessing accumulated, with false as the last argument.
        observer.onSuccess(new ProcessedTrace(owner.traces, owner.viewModel.routePoints, false));
    }
}
