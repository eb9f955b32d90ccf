package com.prisavia.location.module.member;

import cg.DaggerGenerated;
import cg.Factory;
import cg.QualifierMetadata;
import cg.ScopeMetadata;

import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.MemberRepository;

import jg.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberViewModelFactory implements Factory<MemberViewModel> {
  public final Provider<tc.e_2> apiProvider;

  public final Provider<MemberRepository> repositoryProvider;

  public final Provider<LocationSessionManager> memberRepositoryProvider;

  public MemberViewModelFactory(Provider<tc.e_2> apiProvider,
      Provider<MemberRepository> repositoryProvider,
      Provider<LocationSessionManager> memberRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public MemberViewModel get() {
    return newInstance(apiProvider.get(), repositoryProvider.get(), memberRepositoryProvider.get());
  }

  public static MemberViewModelFactory create(Provider<tc.e_2> apiProvider,
      Provider<MemberRepository> repositoryProvider,
      Provider<LocationSessionManager> memberRepositoryProvider) {
    return new MemberViewModelFactory(apiProvider, repositoryProvider, memberRepositoryProvider);
  }

  public static MemberViewModel newInstance(tc.e_2 api, MemberRepository repository,
      LocationSessionManager memberRepository) {
    return new MemberViewModel(api, repository, memberRepository);
  }
}
