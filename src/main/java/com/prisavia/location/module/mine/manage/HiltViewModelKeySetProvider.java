package com.prisavia.location.module.mine.manage;

import cg.p_2;
import cg.r_2;
import cg.s_2;

@cg.e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class HiltViewModelKeySetProvider implements cg.h_2<String> {
    @Override
    public String get() {
        return provideKeySet();
    }

    public static HiltViewModelKeySetProvider create() {
        return InstanceHolder.instance();
    }

    public static String provideKeySet() {
        return p_2.f(AccountManageViewModelModule.AccountManageKeyModule.provideAccountManageKey());
    }

    public static final class InstanceHolder {
        public static final HiltViewModelKeySetProvider INSTANCE = new HiltViewModelKeySetProvider();

        public static HiltViewModelKeySetProvider instance() {
            return INSTANCE;
        }
    }
}
