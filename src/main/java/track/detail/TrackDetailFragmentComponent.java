/*
 * Hilt entry point installed in the fragment component. HiltBaseFragment.inject calls its inject
 * method to fill a TrackDetailFragment's injected members.
 */
package track.detail;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@GeneratedEntryPoint
@InstallIn(value = FragmentComponent.class)
@OriginatingElement(topLevelClass = TrackDetailFragment.class)
public interface TrackDetailFragmentComponent {

    void inject(TrackDetailFragment fragment);
}
