package com.prisavia.location.module.splash;

import pf.e_2;

@nf.a_2(topLevelClass = SplashActivity.class)
@e_2
@ze.e_2(bf.a_2.class)
public interface SplashActivityComponent {
    void inject(SplashActivity splashActivity);
}
