package com.prisavia.location.module.main;

import cg.e_2;
import cg.r_2;
import cg.s_2;

import com.prisavia.location.data.repositories.ConfigRepository;
import com.prisavia.location.data.repositories.LocationRepository;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.UserRepository;

import jg.c_2;

@e_2
@r_2
@s_2
public final class MainViewModelFactory implements cg.h_2<MainViewModel> {
    public final c_2<UserRepository> friendsRepositoryProvider;

    public final c_2<LocationRepository> appRepositoryProvider;

    public final c_2<tc.e_2> serviceProvider;

    public final c_2<ConfigRepository> ownerRepositoryProvider;

    public final c_2<LocationSessionManager> userRepositoryProvider;

    public MainViewModelFactory(c_2<UserRepository> friendsRepositoryProvider,
            c_2<LocationRepository> appRepositoryProvider,
            c_2<tc.e_2> serviceProvider,
            c_2<ConfigRepository> ownerRepositoryProvider,
            c_2<LocationSessionManager> userRepositoryProvider) {
        this.friendsRepositoryProvider = friendsRepositoryProvider;
        this.appRepositoryProvider = appRepositoryProvider;
        this.serviceProvider = serviceProvider;
        this.ownerRepositoryProvider = ownerRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public MainViewModel get() {
        return newInstance(friendsRepositoryProvider.get(), appRepositoryProvider.get(), serviceProvider.get(), ownerRepositoryProvider.get(), userRepositoryProvider.get());
    }

    public static MainViewModelFactory create(c_2<UserRepository> friendsRepositoryProvider,
            c_2<LocationRepository> appRepositoryProvider,
            c_2<tc.e_2> serviceProvider,
            c_2<ConfigRepository> ownerRepositoryProvider,
            c_2<LocationSessionManager> userRepositoryProvider) {
        return new MainViewModelFactory(friendsRepositoryProvider, appRepositoryProvider, serviceProvider, ownerRepositoryProvider, userRepositoryProvider);
    }

    public static MainViewModel newInstance(UserRepository friendsRepo, LocationRepository appRepo, tc.e_2 gson, ConfigRepository repo, LocationSessionManager userRepo) {
        return new MainViewModel(friendsRepo, appRepo, gson, repo, userRepo);
    }
}
