package com.prisavia.location.module.addfriends;

import androidx.lifecycle.c1_2;

import bf.f_2;

import app.di.Codec;

import dagger.hilt.android.internal.lifecycle.d_2;

import xe.h_2;

import ze.e_2;

@nf.a_2(
        topLevelClass = AddFriendViewModel.class
)
public final class AddFriendViewModelModule {

    @h_2
    @e_2(
            f_2.class
    )
    public abstract static class BindsViewModelModule {

        @eg.d_2
        @eg.h_2("com.prisavia.location.module.addfriends.AddFriendViewModel")
        @xe.a_2
        @d_2
        public abstract c1_2 bindViewModel(AddFriendViewModel viewModel);
    }

    @h_2
    @e_2(
            bf.b_2.class
    )
    public static final class ProvidesStringModule {

        @eg.e_2
        @xe.i_2
        @d_2.a_2
        public static String provideKey() {
            return Codec.encodePair("", "");
        }
    }
}
