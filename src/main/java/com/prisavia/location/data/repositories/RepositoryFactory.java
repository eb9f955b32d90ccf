/*
 * Dagger factory that builds a TrackRepository from an ApiClient provider. get() asks the provider
 * for a client and passes it to newInstance, which calls the constructor. A new repository is
 * created on each get(), and the component applies the recorded Singleton scope.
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
public final class RepositoryFactory implements Factory<TrackRepository> {
    public final Provider<ApiClient> apiProvider;

    public RepositoryFactory(Provider<ApiClient> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static RepositoryFactory create(Provider<ApiClient> apiProvider) {
        return new RepositoryFactory(apiProvider);
    }

    public static TrackRepository newInstance(ApiClient api) {
        return new TrackRepository(api);
    }

    @Override
    public TrackRepository get() {
        return newInstance(apiProvider.get());
    }
}
