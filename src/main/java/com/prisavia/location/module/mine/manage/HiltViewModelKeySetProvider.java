/*
 * Dagger factory for the view-model key string contributed by AccountManageKeyModule. It holds no
 * state, so create() always returns the single instance kept in InstanceHolder. provideKeySet
 * calls the module method and fails fast through Preconditions.checkNotNullFromProvides if that
 * method returns null.
 */
package com.prisavia.location.module.mine.manage;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class HiltViewModelKeySetProvider implements dagger.internal.Factory<String> {
    @Override
    public String get() {
        return provideKeySet();
    }

    public static HiltViewModelKeySetProvider create() {
        return InstanceHolder.instance();
    }

    public static String provideKeySet() {
        return Preconditions.checkNotNullFromProvides(AccountManageViewModelModule.AccountManageKeyModule.provideAccountManageKey());
    }

    /**
     * The nested holder class creates INSTANCE on first use, when create() loads it.
     */
    public static final class InstanceHolder {
        public static final HiltViewModelKeySetProvider INSTANCE = new HiltViewModelKeySetProvider();

        public static HiltViewModelKeySetProvider instance() {
            return INSTANCE;
        }
    }
}
