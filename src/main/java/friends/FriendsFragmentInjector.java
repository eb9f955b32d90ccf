/*
 * Entry point in the fragment component through which Hilt_FriendsFragment injects
 * FriendsFragment's fields.
 */
package friends;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FriendsFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FriendsFragmentInjector {
    void injectFriendsFragment(FriendsFragment friendsFragment);
}
