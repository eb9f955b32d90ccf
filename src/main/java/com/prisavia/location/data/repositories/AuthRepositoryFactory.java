package com.prisavia.location.data.repositories;

import api.AuthApi;
import cg.e_2;
import cg.h_2;
import cg.r_2;
import cg.s_2;
import jg.c_2;

@e_2
@r_2
@s_2("javax.inject.Singleton")
public final class AuthRepositoryFactory implements h_2<AuthRepository> {
  public final c_2<AuthApi> serviceProvider;

  public AuthRepositoryFactory(c_2<AuthApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AuthRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static AuthRepositoryFactory create(c_2<AuthApi> serviceProvider) {
    return new AuthRepositoryFactory(serviceProvider);
  }

  public static AuthRepository newInstance(AuthApi service) {
    return new AuthRepository(service);
  }
}
