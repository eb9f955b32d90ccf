/*
 * Registers AddFriendViewModel with Hilt's view model support. BindsViewModelModule puts the view
 * model into the HiltViewModelMap under its fully qualified class name. ProvidesStringModule adds
 * a key to the matching key set in the activity-retained component, and Hilt's factory uses that
 * set to decide which view models it creates.
 */
package com.prisavia.location.module.addfriends;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;

import app.di.Codec;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = AddFriendViewModel.class
)
public final class AddFriendViewModelModule {

    @Module
    @InstallIn(
            ViewModelComponent.class
    )
    public abstract static class BindsViewModelModule {

        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("com.prisavia.location.module.addfriends.AddFriendViewModel")
        @dagger.Binds
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(AddFriendViewModel viewModel);
    }

    @Module
    @InstallIn(
            dagger.hilt.android.components.ActivityRetainedComponent.class
    )
    public static final class ProvidesStringModule {

        @dagger.multibindings.IntoSet
        @dagger.Provides
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            return Codec.encodePair("", "");
        }
    }
}
