/*
 * Builds MemberViewModel instances for Dagger. The three providers are stored at construction.
 * Each get call asks every provider for its current value and passes the results to the
 * MemberViewModel constructor through newInstance. create is the static way to wrap the providers,
 * and newInstance builds a view model from values the caller already holds.
 */
package com.prisavia.location.module.member;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.MemberRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberViewModelFactory implements Factory<MemberViewModel> {
  public final Provider<com.google.gson.Gson> apiProvider;

  public final Provider<MemberRepository> repositoryProvider;

  public final Provider<LocationSessionManager> memberRepositoryProvider;

  public MemberViewModelFactory(Provider<com.google.gson.Gson> apiProvider,
      Provider<MemberRepository> repositoryProvider,
      Provider<LocationSessionManager> memberRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public MemberViewModel get() {
    // Providers are resolved on each call rather than at construction. Whether a call yields a new
    // or shared object therefore depends on how each provider was bound.
    return newInstance(apiProvider.get(), repositoryProvider.get(), memberRepositoryProvider.get());
  }

  public static MemberViewModelFactory create(Provider<com.google.gson.Gson> apiProvider,
      Provider<MemberRepository> repositoryProvider,
      Provider<LocationSessionManager> memberRepositoryProvider) {
    return new MemberViewModelFactory(apiProvider, repositoryProvider, memberRepositoryProvider);
  }

  public static MemberViewModel newInstance(com.google.gson.Gson api, MemberRepository repository,
      LocationSessionManager memberRepository) {
    return new MemberViewModel(api, repository, memberRepository);
  }
}
