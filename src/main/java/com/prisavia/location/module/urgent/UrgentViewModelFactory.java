package com.prisavia.location.module.urgent;

import com.prisavia.location.data.repositories.DeviceRepository;
import com.prisavia.location.data.repositories.LocationSessionManager;

import cg.e_2;
import cg.h_2;
import cg.r_2;
import cg.s_2;

import jg.c_2;

@e_2
@r_2
@s_2
public final class UrgentViewModelFactory implements h_2<UrgentViewModel> {
  public final c_2<LocationSessionManager> repositoryProvider;

  public final c_2<DeviceRepository> userRepositoryProvider;

  public UrgentViewModelFactory(c_2<LocationSessionManager> repositoryProvider,
      c_2<DeviceRepository> userRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static UrgentViewModelFactory create(
      c_2<LocationSessionManager> repositoryProvider,
      c_2<DeviceRepository> userRepositoryProvider) {
    return new UrgentViewModelFactory(repositoryProvider, userRepositoryProvider);
  }

  public static UrgentViewModel newInstance(LocationSessionManager repository,
      DeviceRepository userRepository) {
    return new UrgentViewModel(repository, userRepository);
  }

  @Override
  public UrgentViewModel get() {
    return newInstance(repositoryProvider.get(), userRepositoryProvider.get());
  }
}
