/*
 * Builds MainViewModel for Dagger. It keeps one Provider for each constructor parameter. get()
 * resolves all five in constructor order and passes them to newInstance, which calls the
 * constructor directly. create is the static way to obtain the factory, and newInstance can also
 * be called with ready instances, skipping the providers.
 */
package com.prisavia.location.module.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.prisavia.location.data.repositories.ConfigRepository;
import com.prisavia.location.data.repositories.LocationRepository;
import com.prisavia.location.data.repositories.MemberRepository;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.UserRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainViewModelFactory implements dagger.internal.Factory<MainViewModel> {
    public final Provider<UserRepository> friendsRepositoryProvider;

    public final Provider<MemberRepository> appRepositoryProvider;

    /**
     * Despite its name, this supplies the Gson passed as the third constructor argument, which
     * MainViewModel hands to MemberCacheUtils.init.
     */
    public final Provider<com.google.gson.Gson> serviceProvider;

    public final Provider<ConfigRepository> ownerRepositoryProvider;

    /**
     * Supplies the LocationSessionManager that MainViewModel keeps as userRepository for its guide
     * and login checks.
     */
    public final Provider<LocationSessionManager> userRepositoryProvider;

    public MainViewModelFactory(Provider<UserRepository> friendsRepositoryProvider,
            Provider<MemberRepository> appRepositoryProvider,
            Provider<com.google.gson.Gson> serviceProvider,
            Provider<ConfigRepository> ownerRepositoryProvider,
            Provider<LocationSessionManager> userRepositoryProvider) {
        this.friendsRepositoryProvider = friendsRepositoryProvider;
        this.appRepositoryProvider = appRepositoryProvider;
        this.serviceProvider = serviceProvider;
        this.ownerRepositoryProvider = ownerRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public MainViewModel get() {
        // Calls the providers in the same order as the constructor parameters; whether each get()
        // returns a new or a shared instance depends on that binding's scope.
        return newInstance(friendsRepositoryProvider.get(), appRepositoryProvider.get(), serviceProvider.get(), ownerRepositoryProvider.get(), userRepositoryProvider.get());
    }

    public static MainViewModelFactory create(Provider<UserRepository> friendsRepositoryProvider,
            Provider<MemberRepository> appRepositoryProvider,
            Provider<com.google.gson.Gson> serviceProvider,
            Provider<ConfigRepository> ownerRepositoryProvider,
            Provider<LocationSessionManager> userRepositoryProvider) {
        return new MainViewModelFactory(friendsRepositoryProvider, appRepositoryProvider, serviceProvider, ownerRepositoryProvider, userRepositoryProvider);
    }

    public static MainViewModel newInstance(UserRepository friendsRepo, MemberRepository appRepo, com.google.gson.Gson gson, ConfigRepository repo, LocationSessionManager userRepo) {
        return new MainViewModel(friendsRepo, appRepo, gson, repo, userRepo);
    }
}
