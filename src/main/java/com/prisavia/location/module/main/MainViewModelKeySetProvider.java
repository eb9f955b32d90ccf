/*
 * Dagger factory for the string key that registers MainViewModel in Hilt's view model key set.
 * get() and keySet() both return MainViewModelKeyModule's value after a not-null check.
 */
package com.prisavia.location.module.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class MainViewModelKeySetProvider implements dagger.internal.Factory<String> {
    @Override
    public String get() {
        return keySet();
    }

    public static MainViewModelKeySetProvider create() {
        return InstanceHolder.getInstance();
    }

    public static String keySet() {
        return Preconditions.checkNotNullFromProvides(MainViewModelModule.MainViewModelKeyModule.provideMainViewModelKey());
    }

    /**
     * Holds the one stateless factory instance that create() returns; it is initialised when the
     * holder class is first used.
     */
    public static final class InstanceHolder {
        public static final MainViewModelKeySetProvider INSTANCE = new MainViewModelKeySetProvider();

        public static MainViewModelKeySetProvider getInstance() {
            return INSTANCE;
        }
    }
}
