package com.prisavia.location.data.repositories;

import a9.ApiClient;

import cg.DaggerGenerated;
import cg.Factory;
import cg.QualifierMetadata;
import cg.ScopeMetadata;

import jg.Provider;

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
