package com.prisavia.location.module.splash;

import pf.e_2;

@nf.a_2(topLevelClass = GuideFragment.class)
@e_2
@ze.e_2(bf.c_2.class)
public interface GuideFragmentComponent {
    void inject(GuideFragment guideFragment);
}
