/*
 * Registers SplashViewModel with Hilt's view-model support through two modules. One binds the
 * class into the Hilt view-model map under its fully qualified name. The other adds a key string
 * to the key set in the activity-retained component. Hilt pairs a map entry with the key-set entry
 * holding an equal string, so the two must match.
 */
package com.prisavia.location.module.splash;

import androidx.lifecycle.ViewModel;

import app.di.Codec;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SplashViewModel.class)
public final class SplashViewModelModule {

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class BindViewModelModule {

        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("com.prisavia.location.module.splash.SplashViewModel")
        @dagger.Binds
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel bind(SplashViewModel input);
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class ViewModelKeyModule {

        @dagger.multibindings.IntoSet
        @dagger.Provides
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static String keyForSplashViewModel() {
            return Codec.encodePair("", "");
        }
    }
}
