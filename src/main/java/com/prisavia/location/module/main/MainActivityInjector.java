package com.prisavia.location.module.main;

import nf.a_2;

import pf.e_2;

@a_2(topLevelClass = MainActivity.class)
@e_2
@ze.e_2(bf.a_2.class)
public interface MainActivityInjector {
    void injectMembers(MainActivity unused);
}
