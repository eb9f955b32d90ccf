/*
 * Entry point that `Hilt_UrgentActivity` casts the activity component to, so it can inject
 * `UrgentActivity`.
 */
package com.prisavia.location.module.urgent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = UrgentActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface UrgentActivityInjector {
    void injectUrgentActivity(UrgentActivity urgentActivity);
}
