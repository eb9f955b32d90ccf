/*
 * Dagger factory that builds LocationSessionManager from five providers, one for each constructor
 * dependency. get() takes a value from every provider and passes them to newInstance in the
 * constructor's order: API client, then the user, message, device and location repositories. The
 * factory itself creates a new manager on each get(); the Singleton scope metadata records the
 * scope, and the component applies it when it keeps a single instance.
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
public final class LocationSessionManagerFactory implements Factory<LocationSessionManager> {
    public final Provider<ApiClient> sessionApiProvider;

    public final Provider<UserRepository> userRepositoryProvider;

    public final Provider<MessageRepository> locationStoreProvider;

    public final Provider<DeviceRepository> settingsStoreProvider;

    public final Provider<LocationRepository> configStoreProvider;

    public LocationSessionManagerFactory(Provider<ApiClient> sessionApiProvider,
                                         Provider<UserRepository> userRepositoryProvider,
                                         Provider<MessageRepository> locationStoreProvider,
                                         Provider<DeviceRepository> settingsStoreProvider,
                                         Provider<LocationRepository> configStoreProvider) {
        this.sessionApiProvider = sessionApiProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.locationStoreProvider = locationStoreProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.configStoreProvider = configStoreProvider;
    }

    public static LocationSessionManagerFactory create(
            Provider<ApiClient> sessionApiProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<MessageRepository> locationStoreProvider,
            Provider<DeviceRepository> settingsStoreProvider,
            Provider<LocationRepository> configStoreProvider) {
        return new LocationSessionManagerFactory(sessionApiProvider, userRepositoryProvider, locationStoreProvider, settingsStoreProvider, configStoreProvider);
    }

    /**
     * Lets generated code build the manager from values it already holds, without going through
     * providers.
     */
    public static LocationSessionManager newInstance(ApiClient api, UserRepository userRepository, MessageRepository locationStore, DeviceRepository settingsStore, LocationRepository configStore) {
        return new LocationSessionManager(api, userRepository, locationStore, settingsStore, configStore);
    }

    @Override
    public LocationSessionManager get() {
        // Each get() calls every provider once; whether those calls return shared instances
        // depends on the providers' own scopes.
        return newInstance(sessionApiProvider.get(), userRepositoryProvider.get(), locationStoreProvider.get(), settingsStoreProvider.get(), configStoreProvider.get());
    }
}
