/*
 * Hilt entry point installed in the activity component that exposes injection for SplashActivity,
 * just as GuideFragmentComponent does for the guide fragment.
 */
package com.prisavia.location.module.splash;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SplashActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SplashActivityComponent {
    void inject(SplashActivity splashActivity);
}
