/*
 * Hilt entry point installed in the fragment component; GuideFragmentBase.inject casts the
 * generated component to this type and calls inject to fill GuideFragment's fields.
 */
package com.prisavia.location.module.splash;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = GuideFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface GuideFragmentComponent {
    void inject(GuideFragment guideFragment);
}
