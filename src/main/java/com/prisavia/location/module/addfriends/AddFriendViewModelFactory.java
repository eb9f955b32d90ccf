package com.prisavia.location.module.addfriends;

import cg.e_2;
import cg.h_2;
import cg.r_2;
import cg.s_2;

import com.prisavia.location.data.repositories.ConfigRepository;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.UserRepository;

import jg.c_2;

@e_2
@r_2
@s_2
public final class AddFriendViewModelFactory implements h_2<AddFriendViewModel> {
    public final c_2<UserRepository> friendRepositoryProvider;
    public final c_2<LocationSessionManager> userInfoRepositoryProvider;
    public final c_2<ConfigRepository> userRepositoryProvider;

    public AddFriendViewModelFactory(c_2<UserRepository> friendRepositoryProvider, c_2<LocationSessionManager> userInfoRepositoryProvider, c_2<ConfigRepository> userRepository) {
        this.friendRepositoryProvider = friendRepositoryProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
        this.userRepositoryProvider = userRepository;
    }

    @Override
    public AddFriendViewModel get() {
        return newInstance(this.friendRepositoryProvider.get(), this.userInfoRepositoryProvider.get(), this.userRepositoryProvider.get());
    }

    public static AddFriendViewModelFactory create(c_2<UserRepository> friendRepositoryProvider, c_2<LocationSessionManager> userInfoRepositoryProvider, c_2<ConfigRepository> userRepository) {
        return new AddFriendViewModelFactory(friendRepositoryProvider, userInfoRepositoryProvider, userRepository);
    }

    public static AddFriendViewModel newInstance(UserRepository friendRepository, LocationSessionManager userInfoRepository, ConfigRepository userRepository) {
        return new AddFriendViewModel(friendRepository, userInfoRepository, userRepository);
    }
}
