/*
 * Hilt entry point installed in FragmentComponent; through it, the generated fragment component
 * injects MessageFragment.
 */
package com.prisavia.location.module.message;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MessageFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface MessageFragmentComponent {
    void inject(MessageFragment messageFragment);
}
