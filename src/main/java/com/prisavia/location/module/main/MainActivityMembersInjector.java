package com.prisavia.location.module.main;

import cg.e_2;
import cg.r_2;

import com.prisavia.location.data.repositories.UserRepository;

import jg.c_2;

@e_2
@r_2
public final class MainActivityMembersInjector implements xe.g_2<MainActivity> {
    public final c_2<UserRepository> friendsRepositoryProvider;

    public MainActivityMembersInjector(c_2<UserRepository> friendsRepositoryProvider) {
        this.friendsRepositoryProvider = friendsRepositoryProvider;
    }

    public static xe.g_2<MainActivity> create(c_2<UserRepository> friendsRepositoryProvider) {
        return new MainActivityMembersInjector(friendsRepositoryProvider);
    }

    @Override
    public void a(MainActivity instance) {
        injectFriendsRepository(instance, friendsRepositoryProvider.get());
    }

    @cg.j_2("com.prisavia.location.module.main.MainActivity.friendsRepository")
    public static void injectFriendsRepository(MainActivity instance, UserRepository friendsRepository) {
        instance.friendsRepository = friendsRepository;
    }
}
