package com.prisavia.location.module.urgent;

import com.prisavia.location.data.repositories.DeviceRepository;
import com.prisavia.location.data.repositories.LocationSessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UrgentViewModelFactory implements Factory<UrgentViewModel> {
  public final Provider<LocationSessionManager> repositoryProvider;

  public final Provider<DeviceRepository> userRepositoryProvider;

  public UrgentViewModelFactory(Provider<LocationSessionManager> repositoryProvider,
      Provider<DeviceRepository> userRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static UrgentViewModelFactory create(
      Provider<LocationSessionManager> repositoryProvider,
      Provider<DeviceRepository> userRepositoryProvider) {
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
