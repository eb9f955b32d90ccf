/*
 * Dagger factory for LoginViewModel. Each get() asks the repository provider for a
 * LocationSessionManager and passes it to the ViewModel's injected constructor. The static create
 * and newInstance methods give the same construction without a factory instance.
 */
package com.prisavia.location.module.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.prisavia.location.data.repositories.LocationSessionManager;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginViewModelFactory implements Factory<LoginViewModel> {
    public final Provider<LocationSessionManager> repositoryProvider;

    /**
     * Stores the Provider itself rather than a repository, so getting the dependency is put off
     * until get() is called.
     */
    public LoginViewModelFactory(Provider<LocationSessionManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static LoginViewModelFactory create(
            Provider<LocationSessionManager> repositoryProvider) {
        return new LoginViewModelFactory(repositoryProvider);
    }

    public static LoginViewModel newInstance(LocationSessionManager repository) {
        return new LoginViewModel(repository);
    }

    @Override
    public LoginViewModel get() {
        // Every call builds a new LoginViewModel; keeping one instance per screen is left to the
        // ViewModel store that calls this factory.
        return newInstance(repositoryProvider.get());
    }
}
