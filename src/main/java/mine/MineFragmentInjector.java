/*
 * Entry point in the fragment component that Hilt_MineFragment casts its component to in order to
 * inject MineFragment.
 */
package mine;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MineFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface MineFragmentInjector {
    void injectMineFragment(MineFragment mineFragment);
}
