package com.prisavia.location.module.splash;

import androidx.lifecycle.c1_2;

import app.di.Codec;

@nf.a_2(topLevelClass = SplashViewModel.class)
public final class SplashViewModelModule {

    @xe.h_2
    @ze.e_2(bf.f_2.class)
    public abstract static class BindViewModelModule {

        @eg.d_2
        @eg.h_2("com.prisavia.location.module.splash.SplashViewModel")
        @xe.a_2
        @dagger.hilt.android.internal.lifecycle.d_2
        public abstract c1_2 bind(SplashViewModel input);
    }

    @xe.h_2
    @ze.e_2(bf.b_2.class)
    public static final class ViewModelKeyModule {

        @eg.e_2
        @xe.i_2
        @dagger.hilt.android.internal.lifecycle.d_2.a_2
        public static String keyForSplashViewModel() {
            return Codec.encodePair("", "");
        }
    }
}
