/*
 * Builds the app's backend client and gives it to Hilt as a singleton ApiClient. retrofit() is the
 * shared builder, also used by CacheModule: it makes an OkHttp client whose interceptor puts the
 * session token on every outgoing request, then points Retrofit at baseUrl(), with Gson for bodies
 * and RxJava 3 for call results. baseUrl() needs AppContext to be initialised already, which
 * App.onCreate does before injecting.
 */
package app.modules;

import android.content.Context;

import a9.ApiClient;

import app.AppContext;

import com.findlocation.assistant.R;
import com.google.gson.Gson;
import com.prisavia.location.data.repositories.LocationSessionManager;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend's Retrofit service. Its address is the setting {@code api_base_url}: the string resource in
 * res/values/config.xml, which a system property of the same name overrides (a test pointing the app at its own
 * backend on this machine). Every request carries the login token in the {@link #TOKEN_HEADER} header.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class ApiModule {

    public static final String BASE_URL_SETTING = "api_base_url";

    public static final String TOKEN_HEADER = "token";

    @Provides
    @Singleton
    public static ApiClient provideApiService(Gson gson) {
        return retrofit(gson).create(ApiClient.class);
    }

    static Retrofit retrofit(Gson gson) {
        // getAccount() is called inside the interceptor, so each request carries the token current
        // when it is sent, and a login after the client was built still takes effect.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header(TOKEN_HEADER, LocationSessionManager.getAccount())
                        .build()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl(AppContext.getContext()))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    static String baseUrl(Context context) {
        // With the system property unset, getProperty returns the resource string; the resource is
        // looked up in either case.
        return System.getProperty(BASE_URL_SETTING, context.getString(R.string.api_base_url));
    }
}
