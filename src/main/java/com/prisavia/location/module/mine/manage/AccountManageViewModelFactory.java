package com.prisavia.location.module.mine.manage;

import cg.r_2;
import cg.s_2;

import com.prisavia.location.data.repositories.LocationSessionManager;

import jg.c_2;

@cg.e_2
@r_2
@s_2
public final class AccountManageViewModelFactory implements cg.h_2<AccountManageViewModel> {
    public final c_2<LocationSessionManager> userRepositoryProvider;

    public AccountManageViewModelFactory(c_2<LocationSessionManager> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public AccountManageViewModel get() {
        return newInstance(this.userRepositoryProvider.get());
    }

    public static AccountManageViewModelFactory create(c_2<LocationSessionManager> userRepositoryProvider) {
        return new AccountManageViewModelFactory(userRepositoryProvider);
    }

    public static AccountManageViewModel newInstance(LocationSessionManager userRepo) {
        return new AccountManageViewModel(userRepo);
    }
}
