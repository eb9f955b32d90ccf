package com.prisavia.location.module.track;

import h4.f_2;

import i4.r0_2;
import i4.u0_2;

import java.util.ArrayList;
import java.util.List;

import trace.ProcessedTrace;

public class TraceQuerySource extends r0_2<ProcessedTrace> {
    public final TrackViewModel viewModel;
    public final List traces;

    public TraceQuerySource(TrackViewModel viewModel, List traces) {
        this.viewModel = viewModel;
        this.traces = traces;
    }

    @Override
    public void O1(@f_2 u0_2<? super ProcessedTrace> observer) {
        ArrayList traces1 = viewModel.toTraceLocations(this.traces);
        viewModel.traceClient.queryProcessedTrace(this.traces.hashCode(),
                traces1, 1,
                new ProcessedTraceListener(this, observer));
    }
}
