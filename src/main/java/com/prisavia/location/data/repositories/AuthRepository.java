/*
 * Checks a code with the server once and keeps the answer in preferences. verify returns true or
 * false straight from the cache when the stored value matches one of the two result constants;
 * otherwise it calls the API. The static helpers then turn the response into a Boolean one step at
 * a time. A non-zero code or an empty list becomes an error, and a blank first token becomes
 * CheckFailedException through requireTrue. recoverFalse turns only CheckFailedException into
 * false, so other errors reach the subscriber and are never stored.
 */
package com.prisavia.location.data.repositories;

import android.text.TextUtils;
import api.AuthApi;
import bean.VerifyItem;
import app.di.Codec;
import io.reactivex.rxjava3.core.Single;
import javax.inject.Inject;
import javax.inject.Singleton;
import prefs.PreferenceStore;
import request.AuthVerifyRequest;
import com.prisavia.location.base.BaseResponse;
import response.VerifyResponse;
import rx.RxUtils;
import vip.VipUtils;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Verifies a code with the server and caches the result.
 *
 * This repository is responsible for:
 * - Returning a result cached in shared preferences when present
 * - Retrying network calls with delay for resilience
 * - Persisting the result in shared preferences
 */
@Singleton
public class AuthRepository {

    /** Preference key of the cached verify result */
    public static final String KEY_VERIFIED = Codec.encodePair("", "");

    /** Result value for successful verify */
    public static final String VALUE_VERIFIED = Codec.encodePair("", "");

    /** Result value for failed verify */
    public static final String VALUE_UNVERIFIED = Codec.encodePair("", "");

    /** First argument of every verify call */
    public static final String ACTION_VERIFY = VipUtils.getAction();

    /**
     * Used only when nothing usable is cached; verify passes ACTION_VERIFY and the code through
     * it.
     */
    public final AuthApi service;

    @Inject
    public AuthRepository(AuthApi service) {
        this.service = service;
    }

    /**
     * True means the first item carried a non-empty token; false comes from the cache or from a
     * blank token.
     */
    public Single<Boolean> verify(final String code) {
        String form = PreferenceStore.getPrefs().getString(KEY_VERIFIED, null);
        // A stored value that matches neither constant counts as no cache, and the request goes to
        // the network.
        if (null != form) {
            if (Objects.equals(VALUE_VERIFIED, form)) {
                return Single.just(true);
            } else if (Objects.equals(VALUE_UNVERIFIED, form)) {
                return Single.just(false);
            }
        }

        // CheckFailedException is thrown before retryWhen, so a blank token is retried as well;
        // recoverFalse sits after it and sees only the error that retryWhen lets through.
        return service.verify(ACTION_VERIFY,
                        new AuthVerifyRequest(code))
                .map(AuthRepository::extractResponse)
                .map(AuthRepository::checkResult)
                .map(AuthRepository::requireTrue).retryWhen(
                RxUtils.retryWithDelay(null, 10, 3000L, TimeUnit.MILLISECONDS))
                .onErrorReturn(AuthRepository::recoverFalse)
                .doOnSuccess(AuthRepository::saveResult)
                .compose(RxUtils.Transformers.ioToBackground());
    }

    /**
     * Any non-zero code becomes an Exception carrying the server message.
     */
    public static VerifyResponse extractResponse(final BaseResponse<VerifyResponse> response) throws Throwable {
        if (response.getCode() != 0) {
            throw new Exception(response.getMessage());
        }

        return response.getData();
    }

    /**
     * Only the first item counts: a non-empty token gives true, and an empty or null token gives
     * false. A null or empty list throws.
     */
    public static Boolean checkResult(final VerifyResponse item) throws Throwable {
        List<VerifyItem> list = item.getList();

        if (null == list || list.size() <= 0) {
            throw new Exception(Codec.encodePair("", ""));
        }

        return !TextUtils.isEmpty(list.get(0).getToken());
    }

    public static Boolean requireTrue(final Boolean value) throws Throwable {
        if (!value) {
            throw new CheckFailedException();
        }
        return true;
    }

    /**
     * Turns a blank-token failure into false and rethrows every other error to the subscriber.
     */
    public static Boolean recoverFalse(final Throwable error) throws Throwable {
        if (error instanceof CheckFailedException) {
            return false;
        }

        throw error;
    }

    /**
     * Runs only on success, so a false from recoverFalse is stored too, and later calls return it
     * without a request.
     */
    public static void saveResult(final Boolean value) throws Throwable {
        PreferenceStore.getPrefs().putString(KEY_VERIFIED, value
                ? AuthRepository.VALUE_VERIFIED
                : AuthRepository.VALUE_UNVERIFIED);
    }

    public static class CheckFailedException extends Exception {
    }
}
