/*
 * Dagger factory for DealViewModel. get resolves the UserRepository provider on each call and
 * returns a new view model; create builds the factory, and newInstance constructs the view model
 * directly.
 */
package com.prisavia.location.module.message.deal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.prisavia.location.data.repositories.UserRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DealViewModel_Factory implements Factory<DealViewModel> {
  public final javax.inject.Provider<UserRepository> repositoryProvider;

  public DealViewModel_Factory(javax.inject.Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DealViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DealViewModel_Factory create(
      javax.inject.Provider<UserRepository> repositoryProvider) {
    return new DealViewModel_Factory(repositoryProvider);
  }

  public static DealViewModel newInstance(UserRepository repository) {
    return new DealViewModel(repository);
  }
}
