/*
 * Hilt entry point, installed in the activity component, whose inject method fills AboutActivity's
 * injected members when Hilt_AboutActivity calls it.
 */
package com.prisavia.location.module.about;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@dagger.hilt.InstallIn(
    dagger.hilt.android.components.ActivityComponent.class
)
@OriginatingElement(
    topLevelClass = AboutActivity.class
)
public interface AboutActivityComponent {
    void inject(AboutActivity activity);
}
