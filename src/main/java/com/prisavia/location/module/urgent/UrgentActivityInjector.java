package com.prisavia.location.module.urgent;

import nf.a_2;

import pf.e_2;

@a_2(topLevelClass = UrgentActivity.class)
@e_2
@ze.e_2(bf.a_2.class)
public interface UrgentActivityInjector {
    void injectUrgentActivity(UrgentActivity urgentActivity);
}
