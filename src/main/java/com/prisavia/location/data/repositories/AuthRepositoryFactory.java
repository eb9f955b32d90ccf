/*
 * Builds AuthRepository for Dagger. get takes an AuthApi from the provider on every call and
 * passes it to newInstance, which calls the constructor directly. The factory keeps no instance,
 * so each get returns a new repository.
 */
package com.prisavia.location.data.repositories;

import api.AuthApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AuthRepositoryFactory implements Factory<AuthRepository> {
  public final Provider<AuthApi> serviceProvider;

  public AuthRepositoryFactory(Provider<AuthApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AuthRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static AuthRepositoryFactory create(Provider<AuthApi> serviceProvider) {
    return new AuthRepositoryFactory(serviceProvider);
  }

  public static AuthRepository newInstance(AuthApi service) {
    return new AuthRepository(service);
  }
}
