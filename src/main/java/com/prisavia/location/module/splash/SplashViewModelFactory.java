/*
 * Dagger factory for SplashViewModel. It keeps one shared factory instance, created lazily by the
 * holder class, and its get() builds a new view model through the no-argument constructor on every
 * call, caching nothing.
 */
package com.prisavia.location.module.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SplashViewModelFactory implements Factory<SplashViewModel> {

    public static SplashViewModelFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static SplashViewModel create() {
        return new SplashViewModel();
    }

    @Override
    public SplashViewModel get() {
        return create();
    }

    /**
     * The nested holder loads only on the first getInstance call, so the singleton is created
     * then, and class loading makes that happen exactly once.
     */
    public static final class InstanceHolder {
        public static final SplashViewModelFactory INSTANCE = new SplashViewModelFactory();

        public static SplashViewModelFactory getInstance() {
            return INSTANCE;
        }
    }
}
