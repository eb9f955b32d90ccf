package com.prisavia.location.module.track;

import cg.e_2;
import cg.h_2;
import cg.p_2;
import cg.r_2;
import cg.s_2;

@e_2
@r_2(
    value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@s_2
public final class TrackViewModelKeyFactory implements h_2<String> {
    public static TrackViewModelKeyFactory create() {
        return TrackViewModelKeyFactory.InstanceHolder.getInstance();
    }

    public static String provideKeySet() {
        return p_2.f(TrackViewModelModule.TrackKeyModule.provideKey());
    }

    @Override
    public String get() {
        return provideKeySet();
    }

    public static final class InstanceHolder {
        public static final TrackViewModelKeyFactory INSTANCE = new TrackViewModelKeyFactory();

        public static TrackViewModelKeyFactory getInstance() {
            return INSTANCE;
        }
    }
}
