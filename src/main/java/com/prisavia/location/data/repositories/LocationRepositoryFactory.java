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
public final class LocationRepositoryFactory implements Factory<MemberRepository> {
    public final InstanceProvider<ApiClient> apiProvider;
    public final InstanceProvider<LocationSessionManager> sessionManagerProvider;

    public LocationRepositoryFactory(InstanceProvider<ApiClient> apiProvider, InstanceProvider<LocationSessionManager> sessionManagerProvider) {
        this.apiProvider = apiProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static LocationRepositoryFactory create(
            InstanceProvider<ApiClient> apiProvider, InstanceProvider<LocationSessionManager> sessionManagerProvider) {
        return new LocationRepositoryFactory(apiProvider, sessionManagerProvider);
    }

    public static MemberRepository newInstance(ApiClient api, LocationSessionManager sessionManager) {
        return new MemberRepository(api, sessionManager);
    }

    @Override
    public MemberRepository get() {
        return newInstance(apiProvider.get(), sessionManagerProvider.get());
    }
}
