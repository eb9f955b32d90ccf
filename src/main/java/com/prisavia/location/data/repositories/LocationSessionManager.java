/*
 * Keeps the login session for the location service: the stored token and account, a LiveData login
 * flag derived from the token, and a LiveData membership status refreshed from the server.
 * Verification-code and login calls first pass local limits (a 60-second gap between sends, five
 * counted failures) before the API is called. A successful login saves credentials, starts a
 * status refresh and the location uploader, and reloads the injected repositories. Each status
 * refresh reschedules itself on the manager's Handler for the time left until expiry unless the
 * status is unlimited. Logout cancels that schedule, clears the stored values and empties the same
 * repositories.
 */
package com.prisavia.location.data.repositories;

import a9.ApiClient;

import dagger.hilt.android.EntryPointAccessors;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import model.MemberInfo2;

import c9.LocationReportRequest;
import c9.LoginRequest;
import c9.SendCodeRequest;

import com.amap.api.location.AMapLocation;
import com.prisavia.location.utils.LocationUploader;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.ResponseHelper;

import d9.LoginResponse;
import d9.TokenResponse;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.RxUtils;

import dagger.hilt.components.SingletonComponent;

import prefs.PreferenceStore;

import q9.SessionLogger;

import s8.Logger;

import app.di.StringCipher;

import base.EmptyRequest;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

@Singleton
public class LocationSessionManager {
    /**
     * Hilt entry point that lets code without injection, such as create(Context), reach the
     * manager from the application-level component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface LocationSessionComponent {
        LocationSessionManager getManager();
    }


    public static final String TAG = StringCipher.decode("", "");
    public static final String KEY_TOKEN = StringCipher.decode("", "");

    public static final String KEY_SESSION = StringCipher.decode("", "");

    public final ApiClient api;

    public static final String KEY_ACCOUNT = StringCipher.decode("", "");

    /**
     * Static, so getAccount works without an instance; loaded once from preferences when the class
     * initializes, then replaced by saveLogin and logout.
     */
    public static String account;

    public final UserRepository userRepository;
    public final MessageRepository locationStore;
    public final DeviceRepository settingsStore;
    public final LocationRepository configStore;

    public static LocationSessionManager create(Context context) {
        LocationSessionManager.LocationSessionComponent sessionComponent = EntryPointAccessors.fromApplication(context, LocationSessionManager.LocationSessionComponent.class);
        return sessionComponent.getManager();
    }

    static {
        account = PreferenceStore.get().getString(StringCipher.decode("", ""), null);
    }

    public final MutableLiveData<String> tokenData = new MutableLiveData<>();

    /**
     * A mapped LiveData only follows its source while it has an active observer; the constructor's
     * observeForever keeps it active so logout can rely on getValue().
     */
    public final LiveData<Boolean> loggedInData = Transformations.map(tokenData, LocationSessionManager::hasToken);

    public final MutableLiveData<MemberInfo2> userStatusData = new MutableLiveData<>();

    /**
     * Kept active by the constructor's observeForever, so UserRepository can read the current
     * status with getValue().
     */
    public final LiveData<MemberInfo2> userStatus = Transformations.map(userStatusData, LocationSessionManager::defaultStatus);

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the manager; it only ever holds the delayed refreshStatus calls.
     */
    public final Handler handler = new Handler();

    /**
     * Counts login failures with API code 1005; login refuses to call the server once this reaches
     * 5, and a successful login or code send resets it to 0.
     */
    public int failureCount;
    /**
     * Epoch milliseconds of the last successful code send; it starts at 0, so the first
     * sendVerifyCode passes the 60-second check.
     */
    public long lastCodeSentTime;

    /**
     * Null and empty strings both count as having no token.
     */
    public static Boolean hasToken(String token) {
        return !TextUtils.isEmpty(token);
    }

    /**
     * Substitutes a default for a null status, built as type 0, expire time 0, unlimited true and
     * trial false, following the argument order used in toStatus.
     */
    public static MemberInfo2 defaultStatus(MemberInfo2 index) {
        if (index == null) {
            return new MemberInfo2(0, 0L, true, false);
        }
        return index;
    }

    /**
     * Subscription of the latest refreshStatus; each new subscription disposes the previous one so
     * only one refresh chain runs at a time.
     */
    @io.reactivex.rxjava3.annotations.NonNull
    public io.reactivex.rxjava3.disposables.Disposable disposable;

    public static void onLoggedInChanged(Boolean loginData) {
        StringCipher.decode("", "");
    }

    public static void onStatusChanged(MemberInfo2 status) {
        StringCipher.decode("", "");
        Objects.toString(status);
    }

    /**
     * Seeds tokenData from preferences with setValue, which requires the main thread, then keeps
     * both derived LiveData active and starts a status refresh.
     */
    @Inject
    public LocationSessionManager(ApiClient api, UserRepository userRepository, MessageRepository locationStore, DeviceRepository settingsStore, LocationRepository configStore) {
        this.api = api;
        this.userRepository = userRepository;
        this.locationStore = locationStore;
        this.configStore = configStore;
        this.settingsStore = settingsStore;
        tokenData.setValue(PreferenceStore.get().getString(StringCipher.decode("", ""), null));
        loggedInData.observeForever(LocationSessionManager::onLoggedInChanged);
        refreshStatus();
        userStatus.observeForever(LocationSessionManager::onStatusChanged);
    }

    public LiveData<Boolean> getLoggedIn() {
        return loggedInData;
    }

    public LiveData<String> getTokenData() {
        return tokenData;
    }


    /**
     * Retry predicate for refreshStatus: any error is retried except an API error with code 1006,
     * which stops retrying and reaches onError.
     */
    public static boolean shouldRetry(Throwable error) throws Throwable {
        return !(error instanceof ResponseHelper.ApiException) || ((ResponseHelper.ApiException) error).getCode() != 1006;
    }

    /**
     * Runs only after a successful send, so a failed request does not start the cooldown; the
     * timestamp is the one taken before the request was made.
     */
    private void onCodeSent(long timestamp, Object any) throws Throwable {
        lastCodeSentTime = timestamp;
        failureCount = 0;
    }

    /**
     * Sends the fix's latitude, longitude, address, speed and bearing, with the result delivered
     * through the RxUtils.MainThread.main() transformer.
     */
    public Single<Object> uploadLocation(AMapLocation location) {
        return api.uploadLocation(new LocationReportRequest(location.getLatitude(), location.getLongitude(), location.getAddress(), location.getSpeed(), location.getBearing()))
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.MainThread.main());
    }

    /**
     * Read from preferences on every call, so it reflects saveLogin and logout without needing an
     * instance.
     */
    public static String getToken() {
        return PreferenceStore.get().getString(KEY_TOKEN, "");
    }

    public static String getAccount() {
        return account == null ? "" : account;
    }

    public static String getStoredSession() {
        return PreferenceStore.get().getString(KEY_SESSION, "");
    }

    /**
     * Cancels any pending refresh first so at most one is scheduled, then stores the session. For
     * a limited status it schedules the next refresh after expireTime minus serverTime, in
     * milliseconds: 5000 and 2000 give a 3000 ms delay, and Handler runs a negative delay at once.
     */
    private void onTokenResponse(TokenResponse response) throws Throwable {
        handler.removeCallbacksAndMessages(null);
        if (response == null) {
            return;
        }
        PreferenceStore.get().putString(KEY_SESSION, response.getSession());
        SessionLogger.update(getToken(), response.getSession(), account);
        if (response.isUnlimited()) {
            return;
        }

        handler.postDelayed(this::refreshStatus, response.getExpireTime() - response.getServerTime());
    }

    /**
     * Maps the server fields in the order type, expire time, unlimited, trial.
     */
    public static MemberInfo2 toStatus(final TokenResponse response) throws Throwable {
        return new MemberInfo2(response.getType(), response.getExpireTime(), response.isUnlimited(), response.isTrial());
    }

    /**
     * Uses postValue so the status can be published from any thread; a null status is never
     * posted.
     */
    private void postStatus(MemberInfo2 memberInfo) throws Throwable {
        if (memberInfo != null) {
            userStatusData.postValue(memberInfo);
        }
    }

    /**
     * Order matters: onTokenResponse stores the session and schedules the next refresh before
     * mapping, and postStatus publishes the mapped status after the RxUtils.MainThread.main()
     * transformer.
     */
    public Single<MemberInfo2> fetchUserStatus() {
        return api.getUserStatus(new EmptyRequest())
                .compose(ResponseHelper.responseTransformer(true))
                .doOnSuccess(this::onTokenResponse)
                .map(LocationSessionManager::toStatus)
                .compose(RxUtils.MainThread.main())
                .doOnSuccess(this::postStatus);
    }


    /**
     * Returned by sendVerifyCode when it is called within 60 seconds of the last successful send.
     */
    public static class TooFrequentException extends Exception {
    }

    /**
     * Returned by login after five counted failures, without calling the server.
     */
    public static class TooManyFailuresException extends Exception {
    }

    /**
     * Only code 1005 counts toward the limit; other API errors and non-API errors leave
     * failureCount unchanged.
     */
    private void onRequestFailed(Throwable throwable) throws Throwable {
        ResponseHelper.ApiException apiException;
        if (throwable instanceof ResponseHelper.ApiException) {
            apiException = (ResponseHelper.ApiException) throwable;
        } else {
            apiException = null;
        }
        if (apiException != null && apiException.getCode() == 1005) {
            failureCount++;
        }
    }

    private void onLoginSuccess(String phoneNumber, LoginResponse response) throws Throwable {
        failureCount = 0;
        saveLogin(phoneNumber, response.getToken());
    }

    /**
     * Example: after five 1005 errors failureCount is 5, so the sixth call returns
     * TooManyFailuresException without a request; a successful sendVerifyCode resets the count and
     * allows login again.
     */
    public Single<LoginResponse> login(String phoneNumber, String pinCode) {

        if (failureCount >= 5) {
            return Single.error(new TooManyFailuresException());
        }
        return api.login(new LoginRequest(phoneNumber, pinCode))
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.MainThread.main())
                .doOnSuccess(response -> onLoginSuccess(phoneNumber, response))
                .doOnError(this::onRequestFailed);

    }

    public void refreshStatus() {
        // An earlier refresh is disposed in onSubscribe, retries go through shouldRetry with a
        // 10-second argument, and results are published by the doOnSuccess steps inside
        // fetchUserStatus, not by this observer.
        fetchUserStatus()
                .compose(RxUtils.MainThread.io())
                .retryWhen(RxUtils.retryWhen(LocationSessionManager::shouldRetry, 10, TimeUnit.SECONDS))
                .subscribe(new SingleObserver<MemberInfo2>() {

                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable d) {
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull MemberInfo2 statusInfo) {
                        StringCipher.decode("", "");
                        StringCipher.decode("", "");
                        Objects.toString(statusInfo);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) {
                        Logger.error(StringCipher.decode("", ""), StringCipher.decode("", ""), throwable);
                    }
                });

    }

    /**
     * Stores the first argument as tokenData and under KEY_TOKEN, and the second as account and
     * under KEY_ACCOUNT. It then refreshes status, starts the uploader and reloads each
     * repository; because it calls setValue, it must run on the main thread.
     */
    public final void saveLogin(String phoneNumber, String token) {
        account = token;
        tokenData.setValue(phoneNumber);
        PreferenceStore.get().putString(KEY_TOKEN, phoneNumber);
        PreferenceStore.get().putString(KEY_ACCOUNT, token);
        refreshStatus();
        LocationUploader.startUploader();
        configStore.updateTimestampNow();
        userRepository.loadUsers();
        userRepository.loadLocations();
        locationStore.loadMessages();
        settingsStore.refreshDevices();
    }

    public Single<?> cancelAccount() {
        return api.cancelAccount(new EmptyRequest())
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.MainThread.main());
    }

    /**
     * Example: with a last send at 100000 ms, a call at 130000 ms gives 30000, under 60000, so
     * TooFrequentException is returned; a call at 160000 ms proceeds.
     */
    public Single<?> sendVerifyCode(String phoneNumber) {
        long timestamp = System.currentTimeMillis();
        if ((timestamp - lastCodeSentTime) < 60_000) {
            return Single.error(new TooFrequentException());
        }
        return api.sendVerifyCode(new SendCodeRequest(phoneNumber))
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.MainThread.main())
                .doOnSuccess(response -> onCodeSent(timestamp, response));
    }

    public LiveData<MemberInfo2> getUserStatus() {
        return userStatus;
    }

    /**
     * Does nothing unless logged in; otherwise it cancels the pending status refresh before
     * clearing the stored values, posts a null token and status, stops the uploader and clears
     * each repository.
     */
    public void logout() {
        if (!LoginUtils.isTrue(loggedInData.getValue())) {
            return;
        }
        account = null;
        handler.removeCallbacksAndMessages(null);
        PreferenceStore.get().putString(KEY_TOKEN, "");
        PreferenceStore.get().putString(KEY_ACCOUNT, "");
        PreferenceStore.get().putString(KEY_SESSION, "");
        if (LoginUtils.isTrue(loggedInData.getValue())) {
            tokenData.postValue(null);
            userStatusData.postValue(null);
        }
        LocationUploader.stopUploader();
        configStore.clearRecords();
        userRepository.clearData();
        locationStore.clear();
        settingsStore.clearDevices();
    }
}
