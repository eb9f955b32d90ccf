/*
 * Defers the trace-correction request until subscription, so each subscriber starts its own query
 * and gets its result through ProcessedTraceListener.
 */
package com.prisavia.location.module.track;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import java.util.ArrayList;
import java.util.List;

import trace.ProcessedTrace;

public class TraceQuerySource extends Single<ProcessedTrace> {
    public final TrackViewModel viewModel;
    public final List traces;

    public TraceQuerySource(TrackViewModel viewModel, List traces) {
        this.viewModel = viewModel;
        this.traces = traces;
    }

    @Override
    public void subscribeActual(@NonNull SingleObserver<? super ProcessedTrace> observer) {
        ArrayList traces1 = viewModel.toTraceLocations(this.traces);
        // The list's hashCode is passed as the first argument, so lists with equal contents get
        // the same value. The listener never signals an error, so the caller's timeout covers a
        // query that never calls back.
        viewModel.traceClient.queryProcessedTrace(this.traces.hashCode(),
                traces1, 1,
                new ProcessedTraceListener(this, observer));
    }
}
