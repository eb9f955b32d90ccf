/*
 * Dagger factory that builds AddFriendViewModel from three providers. get asks each provider for
 * an instance at call time and passes them to newInstance, which calls the injected constructor.
 * create is the static way to build the factory itself. Each call to get returns a new view model.
 */
package com.prisavia.location.module.addfriends;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.prisavia.location.data.repositories.ConfigRepository;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.UserRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddFriendViewModelFactory implements Factory<AddFriendViewModel> {
    public final Provider<UserRepository> friendRepositoryProvider;
    public final Provider<LocationSessionManager> userInfoRepositoryProvider;
    /**
     * Supplies the ConfigRepository passed as the constructor's third argument.
     */
    public final Provider<ConfigRepository> userRepositoryProvider;

    public AddFriendViewModelFactory(Provider<UserRepository> friendRepositoryProvider, Provider<LocationSessionManager> userInfoRepositoryProvider, Provider<ConfigRepository> userRepository) {
        this.friendRepositoryProvider = friendRepositoryProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
        this.userRepositoryProvider = userRepository;
    }

    @Override
    public AddFriendViewModel get() {
        // Argument order must match the constructor: UserRepository, then LocationSessionManager,
        // then ConfigRepository.
        return newInstance(this.friendRepositoryProvider.get(), this.userInfoRepositoryProvider.get(), this.userRepositoryProvider.get());
    }

    public static AddFriendViewModelFactory create(Provider<UserRepository> friendRepositoryProvider, Provider<LocationSessionManager> userInfoRepositoryProvider, Provider<ConfigRepository> userRepository) {
        return new AddFriendViewModelFactory(friendRepositoryProvider, userInfoRepositoryProvider, userRepository);
    }

    public static AddFriendViewModel newInstance(UserRepository friendRepository, LocationSessionManager userInfoRepository, ConfigRepository userRepository) {
        return new AddFriendViewModel(friendRepository, userInfoRepository, userRepository);
    }
}
