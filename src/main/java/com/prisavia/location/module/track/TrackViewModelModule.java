/*
 * Registers TrackViewModel with Hilt's view-model machinery: it adds a key to the key set and
 * binds the class into the view-model map.
 */
package com.prisavia.location.module.track;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;

import app.di.Codec;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = TrackViewModel.class
)
public final class TrackViewModelModule {
    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class TrackKeyModule {
        /**
         * Contributes one entry to the key set in the activity-retained component.
         */
        @dagger.multibindings.IntoSet
        @dagger.Provides
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            return Codec.encodePair("", "");
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class TrackViewModelBinding {
        /**
         * Maps the class-name key to this view model in the ViewModelComponent, so Hilt can build
         * it through TrackViewModelFactory.
         */
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("com.prisavia.location.module.track.TrackViewModel")
        @dagger.Binds
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(TrackViewModel viewModel);
    }
}
