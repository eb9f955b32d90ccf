/*
 * Dagger modules that register LoginViewModel with Hilt's ViewModel machinery. One module binds
 * the ViewModel into a string-keyed map in the ViewModel component. The other adds a key string,
 * produced by Codec.encodePair, to the key set in the activity-retained component.
 * LoginViewModelKeyProvider calls that key method for the key set.
 */
package com.prisavia.location.module.login;

import androidx.lifecycle.ViewModel;

import app.di.Codec;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = LoginViewModel.class)
public final class LoginModule {
    @Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class ViewModelBindingModule {
        /**
         * The StringKey is the fully qualified class name, and the Hilt ViewModel factory looks
         * the instance up by that name.
         */
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("com.prisavia.location.module.login.LoginViewModel")
        @dagger.Binds
        @HiltViewModelMap
        public abstract ViewModel bindLoginViewModel(LoginViewModel vm);
    }

    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class ViewModelKeyModule {
        @dagger.multibindings.IntoSet
        @dagger.Provides
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            return Codec.encodePair("", "");
        }
    }
}
