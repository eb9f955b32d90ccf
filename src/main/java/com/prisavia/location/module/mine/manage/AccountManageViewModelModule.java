package com.prisavia.location.module.mine.manage;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import app.di.Codec;

/**
 * View model module for {@link AccountManageViewModel}.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AccountManageViewModel.class)
public final class AccountManageViewModelModule {

    /**
     * Binds the ViewModel associated with {@code module.mine.manage.AccountManageViewModel}.
     */
    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class AccountManageBindingModule {

        /**
         * Binds the ViewModel associated with {@code module.mine.manage.AccountManageViewModel} to a
         * {@link ViewModel} instance.
         */
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("com.prisavia.location.module.mine.manage.AccountManageViewModel")
        @dagger.Binds
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(AccountManageViewModel viewModel);
    }

    /**
     * Module holding the {@code @HiltViewModelMap.KeySet} String that represents the ViewModel associated with {@code @com.prisavia.location.module.mine.manage.AccountManageViewModel}.
     */
    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class AccountManageKeyModule {

        /**
         * Creates the {@code @HiltViewModelMap.KeySet} String that represents the ViewModel associated with {@code @com.prisavia.location.module.mine.manage.AccountManageViewModel}.
         */
        @dagger.multibindings.IntoSet
        @dagger.Provides
        @HiltViewModelMap.KeySet
        public static String provideAccountManageKey() {
            return Codec.encodePair("", "");
        }
    }
}
