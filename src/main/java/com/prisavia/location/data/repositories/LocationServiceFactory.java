package com.prisavia.location.data.repositories;

import network.ApiClient;

import injection.Factory;
import injection.ProviderMarker;
import injection.QualifierMarker;
import injection.ScopeMarker;

import inject.InstanceProvider;

@ProviderMarker
@QualifierMarker
@ScopeMarker("javax.inject.Singleton")
public final class LocationServiceFactory implements Factory<LocationRepository> {
    public final InstanceProvider<ApiClient> apiProvider;


    public LocationServiceFactory(InstanceProvider<ApiClient> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static LocationServiceFactory create(
            InstanceProvider<ApiClient> apiProvider) {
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
