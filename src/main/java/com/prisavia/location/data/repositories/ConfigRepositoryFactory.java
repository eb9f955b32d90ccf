/*
 * Builds ConfigRepository for Dagger. get takes one ApiClient and one ConfigCache from their
 * providers and passes both to newInstance.
 */
package com.prisavia.location.data.repositories;

import a9.ApiClient;
import api.ConfigCache;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ConfigRepositoryFactory implements Factory<ConfigRepository> {
  public final Provider<ApiClient> serviceProvider;

  public final Provider<ConfigCache> cacheProvider;

  public ConfigRepositoryFactory(Provider<ApiClient> serviceProvider,
      Provider<ConfigCache> cacheProvider) {
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ConfigRepository get() {
    // The ConfigRepository constructor calls loadConfigs, so every get or newInstance starts its
    // own config request. The factory keeps no instance, so repeated calls start repeated loads.
    return newInstance(serviceProvider.get(), cacheProvider.get());
  }

  public static ConfigRepositoryFactory create(Provider<ApiClient> serviceProvider,
      Provider<ConfigCache> cacheProvider) {
    return new ConfigRepositoryFactory(serviceProvider, cacheProvider);
  }

  public static ConfigRepository newInstance(ApiClient service, ConfigCache cache) {
    return new ConfigRepository(service, cache);
  }
}
