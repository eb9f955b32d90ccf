package com.prisavia.location.module.login;

import cg.e_2;
import cg.h_2;
import cg.r_2;
import cg.s_2;

import com.prisavia.location.data.repositories.LocationSessionManager;

import jg.c_2;

@e_2
@r_2
@s_2
public final class LoginViewModelFactory implements h_2<LoginViewModel> {
    public final c_2<LocationSessionManager> repositoryProvider;

    public LoginViewModelFactory(c_2<LocationSessionManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static LoginViewModelFactory create(
            c_2<LocationSessionManager> repositoryProvider) {
        return new LoginViewModelFactory(repositoryProvider);
    }

    public static LoginViewModel newInstance(LocationSessionManager repository) {
        return new LoginViewModel(repository);
    }

    @Override
    public LoginViewModel get() {
        return newInstance(repositoryProvider.get());
    }
}
