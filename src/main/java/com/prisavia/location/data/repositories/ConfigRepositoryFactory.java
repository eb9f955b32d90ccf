package com.prisavia.location.data.repositories;

import api.ApiClient;
import api.ConfigCache;
import cg.e_2;
import cg.h_2;
import cg.r_2;
import cg.s_2;
import jg.c_2;

@e_2
@r_2
@s_2("javax.inject.Singleton")
public final class ConfigRepositoryFactory implements h_2<ConfigRepository> {
  public final c_2<ApiClient> serviceProvider;

  public final c_2<ConfigCache> cacheProvider;

  public ConfigRepositoryFactory(c_2<ApiClient> serviceProvider,
      c_2<ConfigCache> cacheProvider) {
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ConfigRepository get() {
    return newInstance(serviceProvider.get(), cacheProvider.get());
  }

  public static ConfigRepositoryFactory create(c_2<ApiClient> serviceProvider,
      c_2<ConfigCache> cacheProvider) {
    return new ConfigRepositoryFactory(serviceProvider, cacheProvider);
  }

  public static ConfigRepository newInstance(ApiClient service, ConfigCache cache) {
    return new ConfigRepository(service, cache);
  }
}
