package com.prisavia.location.data.repositories;

import android.content.Context;
import androidx.lifecycle.LiveData;
import api.ApiClient;
import api.ConfigCache;
import app.di.Codec;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.ResponseHelper;
import prefs.PreferenceStore;
import request.ConfigDetailRequest;
import request.ConfigListRequest;
import request.ConfigSubmitRequest;
import response.ConfigListResponse;
import response.SubmitResponse;
import rx.RxUtils;
import java.util.List;
import java.util.concurrent.TimeUnit;
import v5.e_2;

/**
 * Loads configuration entries from the server and applies them by type.
 *
 * The applied values are exposed through LiveData, public fields and
 * local preferences.
 */
@jg.f_2
public class ConfigRepository {

    /** Preference key whose value is taken from the type 2 config entry. */
    public static final String KEY_LAST_CONFIG = Codec.encodePair("", "");
    public static final int TYPE_TOKEN = 2;
    public static final int TYPE_FLAGS = 4;
    public static final int TYPE_VALUE = 5;
    public static final int TYPE_READY = 12;

    // --- Dynamic config flags ---
    public final androidx.lifecycle.k0_2<Boolean> readyData = new androidx.lifecycle.k0_2<>();
    public final androidx.lifecycle.k0_2<Boolean> flagData = new androidx.lifecycle.k0_2<>();
    public final androidx.lifecycle.k0_2<Boolean> tokenData = new androidx.lifecycle.k0_2<>();
    public String token;
    public boolean enabled;

    // --- Network and cache layers ---
    public final ApiClient service;
    public final ConfigCache cache;

    @ze.b_2
    @ze.e_2(of.a_2.class)
    public interface ConfigRepositoryComponent {
        ConfigRepository getRepository();
    }

    public static ConfigRepository getInstance(final Context context) {
        return af.e_2.d(context, ConfigRepositoryComponent.class).getRepository();
    }

    public static String readSavedValue() {
        return PreferenceStore.getPrefs().getString(KEY_LAST_CONFIG, Codec.encodePair("", ""));
    }

    @jg.a_2
    public ConfigRepository(ApiClient service, ConfigCache cache) {
        this.service = service;
        this.cache = cache;
        loadConfigs();
    }

    public final void applyToken(@h4.f_2 final ConfigListResponse.ConfigItem data) {
        final e_2 values = data.getValues();
        if (values != null && !values.isEmpty()) {
            if (values.containsKey(Codec.encodePair("", ""))) {
                this.token = values.x1(Codec.encodePair("", ""));
            }
        }
    }

    /**
     * Stores the entry's value under {@link #KEY_LAST_CONFIG} in preferences.
     *
     * @param data the config item from server
     */
    public final void saveValue(@h4.f_2 final ConfigListResponse.ConfigItem data) {
        final e_2 values = data.getValues();

        if (values != null && !values.isEmpty()) {
            if (values.containsKey(KEY_LAST_CONFIG)) {
                PreferenceStore.getPrefs().putString(KEY_LAST_CONFIG, values.x1(KEY_LAST_CONFIG));
            }
        }
    }

    /**
     * Pushes the entry's flag to {@link #tokenData}.
     *
     * @param data the config item from server
     */
    public final void applyReady(@h4.f_2 final ConfigListResponse.ConfigItem data) {
        final e_2 values = data.getValues();

        if (values != null && !values.isEmpty() && values.containsKey(Codec.encodePair("", ""))) {
            tokenData.o(values.a1(Codec.encodePair("", "")));
        }
    }

    /**
     * Reads the entry's flags into {@link #readyData}, {@link #enabled} and {@link #flagData}.
     *
     * @param data the config item from server
     */
    public final void applyFlags(@h4.f_2 final ConfigListResponse.ConfigItem data) {
        final e_2 values = data.getValues();

        if (values != null && !values.isEmpty()) {
            if (values.containsKey(Codec.encodePair("", ""))) {
                readyData.o(values.a1(Codec.encodePair("", "")));
            }

            if (values.containsKey(Codec.encodePair("", ""))) {
                enabled = LoginUtils.parseBoolean(values.a1(Codec.encodePair("", "")));
            }

            if (values.containsKey(Codec.encodePair("", ""))) {
                flagData.o(values.a1(Codec.encodePair("", "")));
            }
        }
    }

    public String getToken() {
        return token;
    }

    public i4.r0_2<SubmitResponse> submitRequest(final String option,
                                                 final String result) {
        return cache.submit(new ConfigSubmitRequest(option, result))
                .p(ResponseHelper.responseTransformer(true))
                .p(RxUtils.Transformers.ioToMain());
    }

    public LiveData<Boolean> getFlagData() {
        return flagData;
    }

    public LiveData<Boolean> getReadyData() {
        return readyData;
    }

    public LiveData<Boolean> getTokenData() {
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
                .B1(RxUtils.retryWithDelay(null, 100, 3L, TimeUnit.SECONDS))
                .d(new i4.u0_2<ConfigListResponse>() {
                    @Override
                    public void onSuccess(@h4.f_2 ConfigListResponse value) {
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
                    public void onError(@h4.f_2 Throwable error) {
                    }

                    @Override
                    public void a(@h4.f_2 j4.f_2 d) {
                    }
                });
    }

    /**
     * Fetches config from remote backend.
     */
    public final i4.r0_2<ConfigListResponse> fetchConfigList() {
        return service.getConfigList(new ConfigListRequest(new int[]{
                        TYPE_TOKEN,
                        TYPE_FLAGS,
                        TYPE_VALUE,
                        TYPE_READY
                }))
                .p(ResponseHelper.responseTransformer(true))
                .p(RxUtils.Transformers.ioToBackground());
    }

    public i4.r0_2<Object> fetchDetail(final String code) {
        return service.getConfigDetail(new ConfigDetailRequest(code))
                .p(ResponseHelper.responseTransformer(true))
                .p(RxUtils.Transformers.ioToMain());
    }
}
