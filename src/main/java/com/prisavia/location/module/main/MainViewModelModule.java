package com.prisavia.location.module.main;

import androidx.lifecycle.c1_2;

import bf.f_2;

import app.di.Codec;

import dagger.hilt.android.internal.lifecycle.d_2;

import ze.e_2;

@nf.a_2(topLevelClass = MainViewModel.class)
public final class MainViewModelModule {
    @xe.h_2
    @e_2(bf.b_2.class)
    public static final class MainViewModelKeyModule {
        @eg.e_2
        @xe.i_2
        @d_2.a_2
        public static String provideMainViewModelKey() {
            return Codec.encodePair("", "");
        }
    }

    @xe.h_2
    @e_2(f_2.class)
    public static abstract class MainViewModelBindingModule {
        @eg.d_2
        @eg.h_2("com.prisavia.location.module.main.MainViewModel")
        @xe.a_2
        @d_2
        public abstract c1_2 bindViewModel(MainViewModel unused);
    }
}
