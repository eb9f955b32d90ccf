/*
 * Dagger factory for MemberRepository, which needs both an ApiClient and a LocationSessionManager.
 * The constructor and create only store the two providers, so nothing is resolved until get()
 * runs. At that point get() pulls one instance from each provider and passes them to newInstance
 * in that same order.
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
public final class LocationRepositoryFactory implements Factory<MemberRepository> {
    public final Provider<ApiClient> apiProvider;
    public final Provider<LocationSessionManager> sessionManagerProvider;

    public LocationRepositoryFactory(Provider<ApiClient> apiProvider, Provider<LocationSessionManager> sessionManagerProvider) {
        this.apiProvider = apiProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static LocationRepositoryFactory create(
            Provider<ApiClient> apiProvider, Provider<LocationSessionManager> sessionManagerProvider) {
        return new LocationRepositoryFactory(apiProvider, sessionManagerProvider);
    }

    /**
     * Lets callers build the repository directly from ready instances, without going through the
     * providers.
     */
    public static MemberRepository newInstance(ApiClient api, LocationSessionManager sessionManager) {
        return new MemberRepository(api, sessionManager);
    }

    @Override
    public MemberRepository get() {
        return newInstance(apiProvider.get(), sessionManagerProvider.get());
    }
}
