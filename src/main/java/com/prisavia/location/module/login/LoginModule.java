package com.prisavia.location.module.login;

import androidx.lifecycle.c1_2;

import app.di.Codec;

import dagger.hilt.android.internal.lifecycle.d_2;

import xe.h_2;

import ze.e_2;

@nf.a_2(topLevelClass = LoginViewModel.class)
public final class LoginModule {
    @h_2
    @e_2(bf.f_2.class)
    public abstract static class ViewModelBindingModule {
        @eg.d_2
        @eg.h_2("com.prisavia.location.module.login.LoginViewModel")
        @xe.a_2
        @d_2
        public abstract c1_2 bindLoginViewModel(LoginViewModel vm);
    }

    @h_2
    @e_2(bf.b_2.class)
    public static final class ViewModelKeyModule {
        @eg.e_2
        @xe.i_2
        @d_2.a_2
        public static String provideViewModelKey() {
            return Codec.encodePair("", "");
        }
    }
}
