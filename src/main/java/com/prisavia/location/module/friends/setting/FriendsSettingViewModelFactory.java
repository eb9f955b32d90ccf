/*
 * Creates FriendsSettingViewModel instances for dependency injection. get resolves the repository
 * from its provider on each call and builds a new view model, while newInstance builds one from a
 * repository already in hand.
 */
package com.prisavia.location.module.friends.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;

import com.prisavia.location.data.repositories.UserRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FriendsSettingViewModelFactory implements Factory<FriendsSettingViewModel> {
  /**
   * Resolved lazily, once per get call.
   */
  public final Provider<UserRepository> repositoryProvider;

  public FriendsSettingViewModelFactory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FriendsSettingViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FriendsSettingViewModelFactory create(
      Provider<UserRepository> repositoryProvider) {
    return new FriendsSettingViewModelFactory(repositoryProvider);
  }

  /**
   * Calls the injected constructor directly, with no provider involved.
   */
  public static FriendsSettingViewModel newInstance(UserRepository repository) {
    return new FriendsSettingViewModel(repository);
  }
}
