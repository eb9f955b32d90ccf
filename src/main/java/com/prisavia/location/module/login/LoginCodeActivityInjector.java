package com.prisavia.location.module.login;

import nf.a_2;

import pf.e_2;

@a_2(topLevelClass = LoginCodeActivity.class)
@e_2
@ze.e_2(bf.a_2.class)
public interface LoginCodeActivityInjector {
    void inject(LoginCodeActivity injectee);
}
