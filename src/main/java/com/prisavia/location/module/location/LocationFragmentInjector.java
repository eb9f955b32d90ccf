/*
 * Hilt entry point in the fragment component through which generated code injects
 * LocationFragment's fields via injectLocationFragment.
 */
package com.prisavia.location.module.location;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LocationFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface LocationFragmentInjector {
    void injectLocationFragment(LocationFragment locationFragment);
}
