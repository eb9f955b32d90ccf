package com.prisavia.location.module.splash;

import cg.e_2;
import cg.h_2;
import cg.r_2;
import cg.s_2;

@e_2
@r_2
@s_2
public final class SplashViewModelFactory implements h_2<SplashViewModel> {

    public static SplashViewModelFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static SplashViewModel create() {
        return new SplashViewModel();
    }

    @Override
    public SplashViewModel get() {
        return create();
    }

    public static final class InstanceHolder {
        public static final SplashViewModelFactory INSTANCE = new SplashViewModelFactory();

        public static SplashViewModelFactory getInstance() {
            return INSTANCE;
        }
    }
}
