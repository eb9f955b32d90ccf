package com.prisavia.location.module.track;

import androidx.lifecycle.ViewModel;

import bf.f_2;

import app.di.Codec;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;

import ze.e_2;

@nf.a_2(
    topLevelClass = TrackViewModel.class
)
public final class TrackViewModelModule {
    @h_2
    @e_2(bf.b_2.class)
    public static final class TrackKeyModule {
        @eg.e_2
        @xe.i_2
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            return Codec.encodePair("", "");
        }
    }

    @h_2
    @e_2(f_2.class)
    public abstract static class TrackViewModelBinding {
        @eg.d_2
        @eg.h_2("com.prisavia.location.module.track.TrackViewModel")
        @xe.a_2
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(TrackViewModel viewModel);
    }
}
