package com.prisavia.location.module.about;

import nf.a_2;

import pf.e_2;

@e_2
@ze.e_2(
    bf.a_2.class
)
@a_2(
    topLevelClass = AboutActivity.class
)
public interface AboutActivityComponent {
    void inject(AboutActivity activity);
}
