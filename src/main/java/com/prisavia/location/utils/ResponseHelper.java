/*
 * Turns Single streams of BaseResponse into streams of their payload and reacts to API error
 * codes. compose and composeCheck map a response with a non-zero code to an ApiException. compose
 * also unwraps the data, substituting a reflectively built empty object when empty data is
 * allowed. The transformer factories wrap these for use with Single.compose. Errors reach
 * handleError through doOnError; handleError moves to the main thread through mainHandler and, for
 * codes 1006 and 1007, acts on the LocationSessionManager fetched from the Hilt entry point.
 */
package com.prisavia.location.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.prisavia.location.base.BaseResponse;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.module.member.MemberActivity;

import dagger.hilt.android.EntryPointAccessors;

import app.AppContext;
import app.DeviceSupportChecker;

import app.di.Codec;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

import java.lang.reflect.InvocationTargetException;

public class ResponseHelper {

    public static void onError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * Reads the declared type of a field of the response's runtime class, named by a Codec string,
     * and calls that type's public no-argument constructor. getDeclaredField sees only fields
     * declared on that class itself, not inherited ones. Any lookup or construction failure is
     * printed and null is returned.
     */
    public static <T> T createEmptyData(@NonNull BaseResponse<T> response) {
        T data = null;
        try {
            final Class<T> type = (Class<T>) response.getClass().getDeclaredField(Codec.deobfuscate("", "")).getType();
            data = type.getConstructor().newInstance();
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException |
                 InvocationTargetException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static <T> SingleSource<T> compose(boolean isSupportEmpty, Single<BaseResponse<T>> source) {
        return source
                // 提取实际数据内容
                .map(baseResponse -> {
                    // Checks run in order: a null response, then a non-zero code, then missing
                    // data. So a response with code 5 and no data fails with ApiException, not
                    // with the missing-data error.
                    if (baseResponse == null) {
                        throw new Exception(Codec.deobfuscate("", ""));
                    }
                    final T data = baseResponse.getData();
                    final int code = baseResponse.getCode();
                    if (code != 0) {
                        throw new ApiException(code, baseResponse.getMessage());
                    }
                    if (data == null && !isSupportEmpty) {
                        throw new Exception(Codec.deobfuscate("", ""));
                    }
                    // With isSupportEmpty true, a null payload is replaced by the result of
                    // createEmptyData instead of raising an error.
                    return data != null ? data : createEmptyData(baseResponse);
                })
                .doOnSuccess(ResponseHelper::ignoreResult)
                // 统一处理错误逻辑
                .doOnError(ResponseHelper::handleError);
    }

    public static <T> void ignoreResult(T data) {
        // ignore
    }

    @SuppressLint("WrongConstant")
    public static void handleError(Throwable throwable) {
        // Off the main thread, the same throwable is reposted through mainHandler to onError,
        // which calls back into this method on the main thread.
        if (!DeviceSupportChecker.isMainThread()) {
            mainHandler.post(() -> onError(throwable));
            return;
        }
        // Only ApiException is acted on; any other throwable is ignored here.
        ApiException apiException = throwable instanceof ApiException ? (ApiException) throwable : null;
        if (apiException != null) {
            if (apiException.getCode() == 1006) {
                // The manager is fetched from the application's singleton Hilt component on each
                // call rather than kept in a field.
                RepositoryProvider repositoryProvider = EntryPointAccessors.fromApplication(AppContext.getApplication(), RepositoryProvider.class);
                LocationSessionManager sessionManager = repositoryProvider.getManager();
                sessionManager.logout();
            } else if (apiException.getCode() == 1007) {
                RepositoryProvider repositoryProvider = EntryPointAccessors.fromApplication(AppContext.getApplication(), RepositoryProvider.class);
                LocationSessionManager sessionManager = repositoryProvider.getManager();
                sessionManager.refreshStatus();
                // Code 1007 refreshes the status first, then opens MemberActivity from the
                // application context with argument 0.
                MemberActivity.start(AppContext.getContext(), 0);
            }
        }
    }

    /**
     * Applies the same code check as compose but passes the whole response through, so its data
     * may be null.
     */
    public static <T> SingleSource<BaseResponse<T>> composeCheck(Single<BaseResponse<T>> source) {
        return source.map(rawReport -> {
            if (rawReport == null) {
                throw new Exception(Codec.deobfuscate("", ""));
            }
            int code = rawReport.getCode();
            if (code != 0) {
                throw new ApiException(code, rawReport.getMessage());
            }
            return rawReport;
        });
    }

    public static <T> SingleTransformer<BaseResponse<T>, T> responseTransformer(boolean isSupportEmpty) {
        return upstream -> upstream.compose(dataMapper(isSupportEmpty));
    }

    public static <T> SingleTransformer<BaseResponse<T>, BaseResponse<T>> checkTransformer() {
        return upstream -> composeCheck(upstream);
    }

    public static <T> SingleTransformer<BaseResponse<T>, T> dataMapper(boolean isSupportEmpty) {
        return upstream -> compose(isSupportEmpty, upstream);
    }

    /**
     * Bound to the main looper so that handleError runs its session work on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static class ApiException extends Exception {
        public final int code;
        /**
         * The text is held in this field because the constructor does not pass it to Exception, so
         * the inherited getMessage does not return it; read it with getErrorMessage instead.
         */
        public final String message;

        public ApiException(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public String getErrorMessage() {
            return message;
        }

        public int getCode() {
            return code;
        }
    }

    @dagger.hilt.EntryPoint
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    public interface RepositoryProvider {
        LocationSessionManager getManager();
    }
}
