/*
 * Dagger factory that builds a LocationRepository from an ApiClient provider. The client is looked
 * up only when get() runs, and each call creates a new repository through newInstance. Singleton
 * caching is left to the component, as the scope metadata shows.
 */
package com.prisavia.location.data.repositories;

import a9.ApiClient;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LocationServiceFactory implements Factory<LocationRepository> {
    public final Provider<ApiClient> apiProvider;


    public LocationServiceFactory(Provider<ApiClient> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static LocationServiceFactory create(
            Provider<ApiClient> apiProvider) {
        return new LocationServiceFactory(apiProvider);
    }

    public static LocationRepository newInstance(ApiClient api) {
        return new LocationRepository(api);
    }

    @Override
    public LocationRepository get() {
        return newInstance(apiProvider.get());
    }
}
