package com.prisavia.location.data.repositories;

import android.content.Context;
import androidx.lifecycle.LiveData;
import a9.ApiClient;
import api.ConfigCache;
import app.di.Codec;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.ResponseHelper;
import prefs.PreferenceStore;
import request.ConfigDetailRequest;
import request.ConfigListRequest;
import request.ConfigSubmitRequest;
import response.ConfigListResponse;
import model.CustomerServiceInfo;
import rx.RxUtils;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.alibaba.fastjson.JSONObject;

/**
 * Loads configuration entries from the server and applies them by type.
 *
 * The applied values are exposed through LiveData, public fields and
 * local preferences.
 */
@javax.inject.Singleton
public class ConfigRepository {

    /** Preference key whose value is taken from the type 2 config entry. */
    public static final String KEY_LAST_CONFIG = Codec.encodePair("", "");
    /**
     * Where that value is kept. The preference keys are hidden strings, alike in this build, so the login keys would
     * overwrite the share link under the bare key (and an invite would share the login token): it is kept under the
     * key qualified by this class.
     */
    public static final String PREF_LAST_CONFIG = ConfigRepository.class.getName() + KEY_LAST_CONFIG;
    public static final int TYPE_TOKEN = 2;
    public static final int TYPE_FLAGS = 4;
    public static final int TYPE_VALUE = 5;
    public static final int TYPE_READY = 12;

    // --- Dynamic config flags ---
    public final androidx.lifecycle.MutableLiveData<Boolean> readyData = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> flagData = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> tokenData = new androidx.lifecycle.MutableLiveData<>();
    public String token;
    public boolean enabled;

    // --- Network and cache layers ---
    public final ApiClient service;
    public final ConfigCache cache;

    @dagger.hilt.EntryPoint
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    public interface ConfigRepositoryComponent {
        ConfigRepository getRepository();
    }

    public static ConfigRepository getInstance(final Context context) {
        return dagger.hilt.android.EntryPointAccessors.fromApplication(context, ConfigRepositoryComponent.class).getRepository();
    }

    public static String readSavedValue() {
        return PreferenceStore.getPrefs().getString(PREF_LAST_CONFIG, Codec.encodePair("", ""));
    }

    @javax.inject.Inject
    public ConfigRepository(ApiClient service, ConfigCache cache) {
        this.service = service;
        this.cache = cache;
        loadConfigs();
    }

    public final void applyToken(@io.reactivex.rxjava3.annotations.NonNull final ConfigListResponse.ConfigItem data) {
        final JSONObject values = data.getValues();
        if (values != null && !values.isEmpty()) {
            if (values.containsKey(Codec.encodePair("", ""))) {
                this.token = values.getString(Codec.encodePair("", ""));
            }
        }
    }

    /**
     * Stores the entry's value under {@link #KEY_LAST_CONFIG} in preferences.
     *
     * @param data the config item from server
     */
    public final void saveValue(@io.reactivex.rxjava3.annotations.NonNull final ConfigListResponse.ConfigItem data) {
        final JSONObject values = data.getValues();

        if (values != null && !values.isEmpty()) {
            if (values.containsKey(KEY_LAST_CONFIG)) {
                PreferenceStore.getPrefs().putString(PREF_LAST_CONFIG, values.getString(KEY_LAST_CONFIG));
            }
        }
    }

    /**
     * Pushes the entry's flag to {@link #tokenData}.
     *
     * @param data the config item from server
     */
    public final void applyReady(@io.reactivex.rxjava3.annotations.NonNull final ConfigListResponse.ConfigItem data) {
        final JSONObject values = data.getValues();

        if (values != null && !values.isEmpty() && values.containsKey(Codec.encodePair("", ""))) {
            tokenData.postValue(values.getBoolean(Codec.encodePair("", "")));
        }
    }

    /**
     * Reads the entry's flags into {@link #readyData}, {@link #enabled} and {@link #flagData}.
     *
     * @param data the config item from server
     */
    public final void applyFlags(@io.reactivex.rxjava3.annotations.NonNull final ConfigListResponse.ConfigItem data) {
        final JSONObject values = data.getValues();

        if (values != null && !values.isEmpty()) {
            if (values.containsKey(Codec.encodePair("", ""))) {
                readyData.postValue(values.getBoolean(Codec.encodePair("", "")));
            }

            if (values.containsKey(Codec.encodePair("", ""))) {
                enabled = LoginUtils.parseBoolean(values.getBoolean(Codec.encodePair("", "")));
            }

            if (values.containsKey(Codec.encodePair("", ""))) {
                flagData.postValue(values.getBoolean(Codec.encodePair("", "")));
            }
        }
    }

    public String getToken() {
        return token;
    }

    public io.reactivex.rxjava3.core.Single<CustomerServiceInfo> submitRequest(final String option,
                                                 final String result) {
        return cache.submit(new ConfigSubmitRequest(option, result))
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.Transformers.ioToMain());
    }

    public LiveData<Boolean> getFlagData() {
        return flagData;
    }

    public LiveData<Boolean> getReadyData() {
        return readyData;
    }

    public LiveData<Boolean> getLoginSwitch() {
        return tokenData;
    }

    /**
     * Whether the remote config enabled this flag.
     *
     * @return true if enabled, false otherwise
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Loads the remote config, retrying up to 100 times with a delay of
     * 3 seconds, and applies each entry according to its type.
     */
    public void loadConfigs() {
        fetchConfigList()
                .retryWhen(RxUtils.retryWithDelay(null, 100, 3L, TimeUnit.SECONDS))
                .subscribe(new io.reactivex.rxjava3.core.SingleObserver<ConfigListResponse>() {
                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull ConfigListResponse value) {
                        final List<ConfigListResponse.ConfigItem> list = value.getList();
                        if (list.isEmpty()) {
                            return;
                        }

                        for (ConfigListResponse.ConfigItem item : list) {
                            int type = item.getType();
                            if (TYPE_TOKEN == type) {
                                saveValue(item);
                            } else if (TYPE_FLAGS == type) {
                                applyFlags(item);
                            } else if (TYPE_VALUE == type) {
                                applyToken(item);
                            } else if (TYPE_READY == type) {
                                applyReady(item);
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable error) {
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable d) {
                    }
                });
    }

    /**
     * Fetches config from remote backend.
     */
    public final io.reactivex.rxjava3.core.Single<ConfigListResponse> fetchConfigList() {
        return service.getConfigList(new ConfigListRequest(new int[]{
                        TYPE_TOKEN,
                        TYPE_FLAGS,
                        TYPE_VALUE,
                        TYPE_READY
                }))
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.Transformers.ioToBackground());
    }

    public io.reactivex.rxjava3.core.Single<Object> fetchDetail(final String code) {
        return service.getConfigDetail(new ConfigDetailRequest(code))
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.Transformers.ioToMain());
    }
}
