/*
 * Dagger factory for the view-model key string. getInstance returns one shared factory, and each
 * get() asks SplashViewModelModule.ViewModelKeyModule for the key again. checkNotNullFromProvides
 * throws if that provider method returns null, because a @Provides result may not be null.
 */
package com.prisavia.location.module.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetFactory implements Factory<String> {

    public static ViewModelKeySetFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static String provideKeySet() {
        return Preconditions.checkNotNullFromProvides(SplashViewModelModule.ViewModelKeyModule.keyForSplashViewModel());
    }

    @Override
    public String get() {
        return provideKeySet();
    }

    public static final class InstanceHolder {
        public static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();

        public static ViewModelKeySetFactory getInstance() {
            return INSTANCE;
        }
    }
}
