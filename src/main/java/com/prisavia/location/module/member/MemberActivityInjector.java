/*
 * Hilt entry point installed in the activity component, through which MemberActivity receives its
 * injected dependencies via inject.
 */
package com.prisavia.location.module.member;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MemberActivity.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface MemberActivityInjector {
    void inject(MemberActivity activity);
}
