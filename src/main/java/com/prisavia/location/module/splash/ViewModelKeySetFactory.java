package com.prisavia.location.module.splash;

import cg.e_2;
import cg.h_2;
import cg.p_2;
import cg.r_2;
import cg.s_2;

@e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class ViewModelKeySetFactory implements h_2<String> {

    public static ViewModelKeySetFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static String provideKeySet() {
        return p_2.f(SplashViewModelModule.ViewModelKeyModule.keyForSplashViewModel());
    }

    @Override
    public String get() {
        return provideKeySet();
    }

    public static final class InstanceHolder {
        public static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();

        public static ViewModelKeySetFactory getInstance() {
            return INSTANCE;
        }
    }
}
