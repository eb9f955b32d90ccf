/*
 * Dagger factory that builds AccountManageViewModel from a LocationSessionManager provider. get()
 * asks the provider for a value on every call and hands it to newInstance, which calls the
 * constructor directly.
 */
package com.prisavia.location.module.mine.manage;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.prisavia.location.data.repositories.LocationSessionManager;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountManageViewModelFactory implements dagger.internal.Factory<AccountManageViewModel> {
    public final Provider<LocationSessionManager> userRepositoryProvider;

    public AccountManageViewModelFactory(Provider<LocationSessionManager> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public AccountManageViewModel get() {
        return newInstance(this.userRepositoryProvider.get());
    }

    public static AccountManageViewModelFactory create(Provider<LocationSessionManager> userRepositoryProvider) {
        return new AccountManageViewModelFactory(userRepositoryProvider);
    }

    /**
     * Lets callers build the view model with a LocationSessionManager they already hold, without
     * going through a provider.
     */
    public static AccountManageViewModel newInstance(LocationSessionManager userRepo) {
        return new AccountManageViewModel(userRepo);
    }
}
