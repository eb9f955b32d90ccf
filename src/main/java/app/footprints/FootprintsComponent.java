package app.footprints;

import bf.c_2;

import nf.a_2;

import pf.e_2;

@a_2(topLevelClass = FootprintsFragment.class)
@e_2
@ze.e_2(c_2.class)
public interface FootprintsComponent {
  void inject(FootprintsFragment injectedFragment);

}
