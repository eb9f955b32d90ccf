package com.prisavia.location.data.repositories;

import api.ApiClient;
import cg.e_2;
import cg.h_2;
import cg.r_2;
import cg.s_2;
import jg.c_2;

@e_2
@r_2
@s_2("javax.inject.Singleton")
public final class DeviceRepositoryFactory implements h_2<DeviceRepository> {
  public final c_2<ApiClient> serviceProvider;

  public DeviceRepositoryFactory(c_2<ApiClient> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DeviceRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static DeviceRepositoryFactory create(c_2<ApiClient> serviceProvider) {
    return new DeviceRepositoryFactory(serviceProvider);
  }

  public static DeviceRepository newInstance(ApiClient service) {
    return new DeviceRepository(service);
  }
}
