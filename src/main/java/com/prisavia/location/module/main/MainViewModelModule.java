/*
 * Declares the two Hilt modules that make MainViewModel injectable. One adds its key to the
 * HiltViewModelMap key set in the activity-retained component. The other binds the class into the
 * view model map under its fully qualified name.
 */
package com.prisavia.location.module.main;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;

import app.di.Codec;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MainViewModel.class)
public final class MainViewModelModule {
    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class MainViewModelKeyModule {
        @dagger.multibindings.IntoSet
        @dagger.Provides
        @HiltViewModelMap.KeySet
        public static String provideMainViewModelKey() {
            return Codec.encodePair("", "");
        }
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class MainViewModelBindingModule {
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("com.prisavia.location.module.main.MainViewModel")
        @dagger.Binds
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(MainViewModel unused);
    }
}
