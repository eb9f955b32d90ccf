/*
 * Fills MainActivity's injected field from a Dagger provider. injectMembers takes a UserRepository
 * from the stored provider and passes it to the static injectFriendsRepository, which assigns the
 * public friendsRepository field directly.
 */
package com.prisavia.location.module.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import com.prisavia.location.data.repositories.UserRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MainActivityMembersInjector implements dagger.MembersInjector<MainActivity> {
    public final Provider<UserRepository> friendsRepositoryProvider;

    public MainActivityMembersInjector(Provider<UserRepository> friendsRepositoryProvider) {
        this.friendsRepositoryProvider = friendsRepositoryProvider;
    }

    public static dagger.MembersInjector<MainActivity> create(Provider<UserRepository> friendsRepositoryProvider) {
        return new MainActivityMembersInjector(friendsRepositoryProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Calls get() afresh on each injection, so whether instances are shared depends on how the
        // repository binding is scoped.
        injectFriendsRepository(instance, friendsRepositoryProvider.get());
    }

    @dagger.internal.InjectedFieldSignature("com.prisavia.location.module.main.MainActivity.friendsRepository")
    public static void injectFriendsRepository(MainActivity instance, UserRepository friendsRepository) {
        instance.friendsRepository = friendsRepository;
    }
}
