/*
 * Provides one Gson with default settings for the whole app; both Retrofit converters built by
 * ApiModule.retrofit receive it.
 */
package app.modules;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public final class GsonModule {

    @Provides
    @Singleton
    public static Gson provideGson() {
        return new Gson();
    }
}
