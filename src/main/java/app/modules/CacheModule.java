/*
 * Provides the config service as a singleton through ApiModule.retrofit. It therefore shares the
 * base URL, token header, Gson and RxJava setup, but it gets its own OkHttp client and Retrofit
 * instance.
 */
package app.modules;

import api.ConfigCache;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/** The config side service, on the same backend as {@link ApiModule}. */
@Module
@InstallIn(SingletonComponent.class)
public final class CacheModule {

    @Provides
    @Singleton
    public static ConfigCache provideCache(Gson gson) {
        return ApiModule.retrofit(gson).create(ConfigCache.class);
    }
}
