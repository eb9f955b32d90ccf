/*
 * Hilt entry point installed in the fragment component that injects fields into
 * FootprintsFragment; BaseBindingFragment casts its generated component to this type to call it.
 */
package app.footprints;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FootprintsFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface FootprintsComponent {
  void inject(FootprintsFragment injectedFragment);

}
