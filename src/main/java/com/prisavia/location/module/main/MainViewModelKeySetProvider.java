package com.prisavia.location.module.main;

import cg.e_2;
import cg.p_2;
import cg.r_2;
import cg.s_2;

@e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class MainViewModelKeySetProvider implements cg.h_2<String> {
    @Override
    public String get() {
        return keySet();
    }

    public static MainViewModelKeySetProvider create() {
        return InstanceHolder.getInstance();
    }

    public static String keySet() {
        return p_2.f(MainViewModelModule.MainViewModelKeyModule.provideMainViewModelKey());
    }

    public static final class InstanceHolder {
        public static final MainViewModelKeySetProvider INSTANCE = new MainViewModelKeySetProvider();

        public static MainViewModelKeySetProvider getInstance() {
            return INSTANCE;
        }
    }
}
