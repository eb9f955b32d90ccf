package track.detail;

import bf.FragmentComponent;

import nf.OriginatingElement;

import pf.GeneratedEntryPoint;

import ze.InstallIn;

@GeneratedEntryPoint
@InstallIn(value = FragmentComponent.class)
@OriginatingElement(topLevelClass = TrackDetailFragment.class)
public interface TrackDetailFragmentComponent {

    void inject(TrackDetailFragment fragment);
}
