/*
 * Entry point that Hilt_MainActivity casts the generated activity component to, so that it can
 * inject MainActivity's fields.
 */
package com.prisavia.location.module.main;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface MainActivityInjector {
    void injectMembers(MainActivity unused);
}
