package com.prisavia.location.module.track;

import nf.a_2;

import pf.e_2;

@a_2(
    topLevelClass = TrackActivity.class
)
@e_2
@ze.e_2(bf.a_2.class)
public interface TrackActivityInjector {
    void injectTrackActivity(TrackActivity trackActivity);
}
