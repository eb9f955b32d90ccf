/*
 * Hilt entry point through which the activity component injects a TrackActivity.
 */
package com.prisavia.location.module.track;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrackActivity.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface TrackActivityInjector {
    void injectTrackActivity(TrackActivity trackActivity);
}
