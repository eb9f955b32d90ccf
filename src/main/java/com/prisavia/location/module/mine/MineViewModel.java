/*
 * Backs the personal-centre screen by exposing login, member and loading state as LiveData and
 * turning clicks into navigation, sharing, customer-service lookups and a free-membership request.
 * Login and member checks read the current value of LocationSessionManager LiveData at click time,
 * so a click made before those values are set counts as logged out or without a membership.
 * Network work runs through RxJava Singles whose disposables go to BaseViewModel through
 * addDisposable, and results come back as toasts, loadingState changes and handleCustomerService.
 * displayName is derived from the token LiveData, and deriving it also posts a matching
 * description into nicknameState.
 */
package com.prisavia.location.module.mine;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import model.MemberInfo2;

import com.prisavia.location.data.repositories.ConfigRepository;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.MemberRepository;
import com.prisavia.location.module.about.AboutActivity;
import com.prisavia.location.module.customerservice.CustomerServiceActivity;
import com.prisavia.location.module.feedback.UserFeedbackActivity;
import com.prisavia.location.module.login.LoginCodeActivity;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.module.mine.manage.AccountManageActivity;
import com.prisavia.location.module.permission.PermissionSettingActivity;
import com.prisavia.location.module.urgent.UrgentActivity;
import com.prisavia.location.utils.EventParams;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.ResponseHelper;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import model.CustomerServiceInfo;
import model.ResultResponse;

import app.diag.AppLogger;

import io.reactivex.rxjava3.core.SingleObserver;

import dagger.hilt.android.lifecycle.HiltViewModel;

import helper.ServiceHelper;

import share.ShareUtil;

import app.AppContext;
import app.AppContextHolder;

import event.SingleLiveEvent;

import app.di.Codec;

import base.BaseViewModel;

import config.BuildFlavor;

@HiltViewModel
public class MineViewModel extends BaseViewModel {

    public final ConfigRepository configRepository;
    public final LocationSessionManager userRepository;
    public final MemberRepository memberRepository;

    /**
     * Transformations.map only forwards token changes while displayName has an active observer, so
     * formatNickname runs, and nicknameState updates, only while the screen observes displayName.
     */
    public final LiveData<String> displayName;
    /**
     * Set to true in onSubscribe of loadCustomerService and back to false in both onSuccess and
     * onError, so it stays true only while that request is in flight.
     */
    public final SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent<>();
    public final SingleLiveEvent<?> dataState = new SingleLiveEvent<>();
    /**
     * Assigned only in the constructor, so it holds true when the package type is 0 and is
     * otherwise left unset.
     */
    public final MutableLiveData<Boolean> loginTip = new MutableLiveData<>();
    public final MutableLiveData<String> nicknameState = new MutableLiveData<>();

    @javax.inject.Inject
    public MineViewModel(LocationSessionManager userRepo, MemberRepository memberRepo, ConfigRepository configRepo) {
        userRepository = userRepo;
        memberRepository = memberRepo;
        configRepository = configRepo;
        LiveData<String> token = userRepo.getTokenData();
        // Each token emitted by the session manager is passed through formatNickname to build the
        // visible name.
        displayName = Transformations.map(token, this::formatNickname);

        if (BuildFlavor.getPackageType() == 0) {
            loginTip.setValue(true);
        }
    }

    /**
     * Both branches require a login and a non-expired member before opening UrgentActivity and
     * differ only in which check comes first. For example, a logged-out user with null member info
     * sees LoginCodeActivity when the package type is 0 and MemberActivity for any other type.
     */
    public void onUrgentClick() {
        AppLogger.logMessage(Codec.encodePair("", ""));
        if (BuildFlavor.getPackageType() == 0) {
            if (!LoginUtils.isTrue(userRepository.getLoggedIn().getValue())) {
                LoginCodeActivity.start(AppContextHolder.currentActivity(), 1001);
                return;
            }
            MemberInfo2 info = userRepository.getUserStatus().getValue();
            // Missing member info is handled the same way as an expired membership.
            if (info == null || info.isExpired()) {
                MemberActivity.start(AppContextHolder.currentActivity(), 1006);
                return;
            }
        } else {
            MemberInfo2 info = userRepository.getUserStatus().getValue();
            if (info == null || info.isExpired()) {
                MemberActivity.start(AppContextHolder.currentActivity(), 1006);
                return;
            }
            if (!LoginUtils.isTrue(userRepository.getLoggedIn().getValue())) {
                LoginCodeActivity.start(AppContextHolder.currentActivity(), 1001);
                return;
            }
        }
        UrgentActivity.start(AppContextHolder.currentActivity(), 1002);
    }

    public void onCustomerServiceClick() {
        AppLogger.logMessage(Codec.encodePair("", ""));
        loadCustomerService();
    }

    /**
     * 免费获得高级权益
     */
    public void onFreeMemberClick() {
        AppLogger.logMessage(Codec.encodePair("", ""));
        // Without a login, the request is not sent at all and the login screen opens instead.
        if (!LoginUtils.isTrue(userRepository.getLoggedIn().getValue())) {
            LoginCodeActivity.start(AppContextHolder.currentActivity(), 1001);
            return;
        }
        memberRepository.sync().subscribe(new SingleObserver<ResultResponse>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull ResultResponse data) {
                // The count from the response is formatted into the member_free_get_success
                // string.
                ToastUtils.showTextToast(AppContext.get().getString(R.string.member_free_get_success, data.getCount()), 0);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                // Defaults to net_error for any failure that is not a ResponseHelper.ApiException.
                int resId = R.string.net_error;
                ResponseHelper.ApiException ex = e instanceof ResponseHelper.ApiException ? (ResponseHelper.ApiException) e : null;
                if (ex != null) {
                    // Codes 1300 and 1301 map to fixed string resources. Any other ApiException
                    // shows the server's own message and returns early, so the default toast below
                    // is not shown as well.
                    if (ex.getCode() == 1300) {
                        resId = R.string.member_free_code_error_toast;
                    } else if (ex.getCode() == 1301) {
                        resId = R.string.member_free_code_is_member;
                    } else {
                        ToastUtils.showTextToast(ex.getErrorMessage(), 0);
                        return;
                    }
                }
                ToastUtils.showResToast(resId, 0);
            }
        });
    }

    public void onLoginCheck() {
        // Already logged in means nothing happens, not even logging, so only logged-out checks are
        // recorded.
        boolean isLogin = LoginUtils.isTrue(getLoginStatus().getValue());
        if (isLogin) {
            return;
        }
        AppLogger.logMessage(Codec.encodePair("", ""));
        LoginCodeActivity.start(AppContextHolder.currentActivity(), 1001);
    }

    public void onAboutClick() {
        AppLogger.logMessage(Codec.encodePair("", ""));
        AboutActivity.start(AppContextHolder.currentActivity());
    }

    public void onMemberClick() {
        AppLogger.logMessage(Codec.encodePair("", ""));
        MemberActivity.start(AppContextHolder.currentActivity(), 1006);
    }



    public void onPermissionSettingClick() {
        AppLogger.logMessage(Codec.encodePair("", ""));
        PermissionSettingActivity.start(AppContextHolder.currentActivity());
    }

    public void onAccountManageClick() {
        // Unlike the other click handlers, this one opens its screen without logging through
        // AppLogger.
        AccountManageActivity.start(AppContextHolder.currentActivity());
    }

    public void onShareClick() {
        AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.of(
            Codec.encodePair("", ""), 1002
        ));
        Context context = AppContext.get();
        // Shares the value from ConfigRepository.readSavedValue together with a title and
        // description read through the application context.
        ShareUtil.share(ConfigRepository.readSavedValue(), context.getString(R.string.share_friend_title), context.getString(R.string.share_friend_desc), 0);
    }

    public void onFeedbackClick() {
        AppLogger.logMessage(Codec.encodePair("", ""));
        UserFeedbackActivity.start(AppContextHolder.currentActivity());
    }

    /**
     * Fetches the customer service configuration and opens the matching channel.
     */
    public void loadCustomerService() {
        // Sends the stored session and token to the repository. The callbacks use
        // LiveData.setValue, so they must be delivered on the main thread.
        configRepository.submitRequest(LocationSessionManager.getStoredSession(), LocationSessionManager.getToken()).subscribe(new SingleObserver<CustomerServiceInfo>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                addDisposable(disposable);
                // Loading is turned on only after the disposable is registered, so a cleared view
                // model also drops this pending request.
                loadingState.setValue(true);
            }

            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull CustomerServiceInfo r) {
                loadingState.setValue(false);
                handleCustomerService(r);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                // Loading is cleared before any toast, so the indicator closes on both the
                // API-error path and the network-error path.
                loadingState.setValue(false);
                ResponseHelper.ApiException ex = e instanceof ResponseHelper.ApiException ? (ResponseHelper.ApiException) e : null;
                if (ex != null) {
                    ToastUtils.showTextToast(ex.getErrorMessage(), 0);
                } else {
                    ToastUtils.showResToast(R.string.net_error, 0);
                }
            }
        });
    }

    public LiveData<Boolean> getLoginStatus() {
        return userRepository.getLoggedIn();
    }

    public LiveData<Boolean> getAgreementStatus() {
        return configRepository.getFlagData();
    }

    public LiveData<String> getNickname() {
        return nicknameState;
    }

    public LiveData<String> getDisplayName() {
        return displayName;
    }

    public LiveData<?> getDataState() {
        return dataState;
    }

    public LiveData<MemberInfo2> getMemberInfo() {
        return userRepository.getUserStatus();
    }

    public LiveData<Boolean> getLoading() {
        return loadingState;
    }

    /**
     * An empty or null token yields mine_no_login and posts mine_no_login_desc. Otherwise only the
     * last four characters are kept: "abcdef12" becomes "ef12", while "abc" stays whole. postValue
     * delivers the description on a later main-loop pass, after the returned name.
     */
    private String formatNickname(String value) {
        Context context = AppContext.get();
        if (TextUtils.isEmpty(value)) {
            nicknameState.postValue(context.getString(R.string.mine_no_login_desc));
            return context.getString(R.string.mine_no_login);
        } else {
            if (value.length() > 4) {
                value = value.substring(value.length() - 4);
            }
            nicknameState.postValue(context.getString(R.string.mine_logined_desc));
            return context.getString(R.string.mine_logged, value);
        }
    }

    public final void handleCustomerService(@io.reactivex.rxjava3.annotations.NonNull CustomerServiceInfo service) {
        // Type 1 opens the in-app CustomerServiceActivity with the value, type 2 hands the value
        // to ShareUtil.open, type 3 calls ServiceHelper.openService, and any other type shows
        // no_customer_service.
        switch (service.getType()) {
            case 1: {
                CustomerServiceActivity.start(AppContextHolder.currentActivity(), service.getValue());
                break;
            }
            case 2: {
                ShareUtil.open(service.getValue());
                break;
            }
            case 3: {
                ServiceHelper.openService(AppContext.get());
                break;
            }
            default: {
                ToastUtils.showResToast(R.string.no_customer_service, 0);
            }
        }
    }

    /**
     * Logs out and shows a toast but, unlike AccountManageViewModel.logout, leaves the current
     * activity open.
     */
    public void logout() {
        userRepository.logout();
        ToastUtils.showResToast(R.string.logout_success, 0);
    }
}
