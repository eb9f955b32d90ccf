package com.prisavia.location.module.message.deal;

import cg.e_2;
import cg.h_2;
import cg.r_2;
import cg.s_2;

import com.prisavia.location.data.repositories.UserRepository;

@e_2
@r_2
@s_2
public final class DealViewModel_Factory implements h_2<DealViewModel> {
  public final jg.c_2<UserRepository> repositoryProvider;

  public DealViewModel_Factory(jg.c_2<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DealViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DealViewModel_Factory create(
      jg.c_2<UserRepository> repositoryProvider) {
    return new DealViewModel_Factory(repositoryProvider);
  }

  public static DealViewModel newInstance(UserRepository repository) {
    return new DealViewModel(repository);
  }
}
