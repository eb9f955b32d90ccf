/*
 * Builds DeviceRepository for Dagger. get takes an ApiClient from the provider and passes it to
 * newInstance. Because the constructor calls refreshDevices, each instance built here immediately
 * requests the device list.
 */
package com.prisavia.location.data.repositories;

import a9.ApiClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DeviceRepositoryFactory implements Factory<DeviceRepository> {
  public final Provider<ApiClient> serviceProvider;

  public DeviceRepositoryFactory(Provider<ApiClient> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DeviceRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static DeviceRepositoryFactory create(Provider<ApiClient> serviceProvider) {
    return new DeviceRepositoryFactory(serviceProvider);
  }

  public static DeviceRepository newInstance(ApiClient service) {
    return new DeviceRepository(service);
  }
}
