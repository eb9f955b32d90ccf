/*
 * Dagger factory that builds UserRepository from an ApiClient provider and a ConfigRepository
 * provider. get() takes one value from each and passes them to newInstance, which calls the
 * constructor. That constructor starts the user-list and request-list loads, so every get() issues
 * both requests. The component, not this factory, applies the recorded Singleton scope.
 */
package com.prisavia.location.data.repositories;

import a9.ApiClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UserRepositoryFactory implements Factory<UserRepository> {
    public final Provider<ApiClient> apiProvider;

    public final Provider<ConfigRepository> preferencesProvider;

    public UserRepositoryFactory(Provider<ApiClient> apiProvider,
                                 Provider<ConfigRepository> preferencesProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static UserRepositoryFactory create(Provider<ApiClient> apiProvider,
                                               Provider<ConfigRepository> preferencesProvider) {
        return new UserRepositoryFactory(apiProvider, preferencesProvider);
    }

    public static UserRepository newInstance(ApiClient api, ConfigRepository session) {
        return new UserRepository(api, session);
    }

    @Override
    public UserRepository get() {
        return newInstance(apiProvider.get(), preferencesProvider.get());
    }
}
