package com.prisavia.location.module.mine.manage;

import androidx.lifecycle.c1_2;

import dagger.hilt.android.internal.lifecycle.d_2;

import app.di.Codec;

/**
 * View model module for {@link AccountManageViewModel}.
 */
@nf.a_2(topLevelClass = AccountManageViewModel.class)
public final class AccountManageViewModelModule {

    /**
     * Binds the ViewModel associated with {@code module.mine.manage.AccountManageViewModel}.
     */
    @xe.h_2
    @ze.e_2(bf.f_2.class)
    public abstract static class AccountManageBindingModule {

        /**
         * Binds the ViewModel associated with {@code module.mine.manage.AccountManageViewModel} to a
         * {@link c1_2} instance.
         */
        @eg.d_2
        @eg.h_2("com.prisavia.location.module.mine.manage.AccountManageViewModel")
        @xe.a_2
        @d_2
        public abstract c1_2 bindViewModel(AccountManageViewModel viewModel);
    }

    /**
     * Module holding the {@code @HiltViewModelMap.KeySet} String that represents the ViewModel associated with {@code @com.prisavia.location.module.mine.manage.AccountManageViewModel}.
     */
    @xe.h_2
    @ze.e_2(bf.b_2.class)
    public static final class AccountManageKeyModule {

        /**
         * Creates the {@code @HiltViewModelMap.KeySet} String that represents the ViewModel associated with {@code @com.prisavia.location.module.mine.manage.AccountManageViewModel}.
         */
        @eg.e_2
        @xe.i_2
        @d_2.a_2
        public static String provideAccountManageKey() {
            return Codec.encodePair("", "");
        }
    }
}
