package com.prisavia.location.module.member;

import nf.a_2;

import pf.e_2;

@a_2(
    topLevelClass = MemberActivity.class
)
@e_2
@ze.e_2(bf.a_2.class)
public interface MemberActivityInjector {
    void inject(MemberActivity activity);
}
