package com.prisavia.location.module.mine.manage;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.b1_2;

import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.ResponseHelper;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import app.diag.AppLogger;

import i4.u0_2;

import jf.a_2;

import helper.ServiceHelper;

import app.AppContext;
import app.AppContextHolder;

import event.SingleLiveEvent;

import app.di.Codec;

import viewmodel.BaseViewModel;

@a_2
public class AccountManageViewModel extends BaseViewModel {

    public final LocationSessionManager userRepository;
    public final LiveData<String> nickname;
    public final SingleLiveEvent<Boolean> loggingOutState = new SingleLiveEvent<>();
    public final SingleLiveEvent<?> logoutAction = new SingleLiveEvent<>();
    public final SingleLiveEvent<?> cancelAction = new SingleLiveEvent<>();

    @jg.a_2
    public AccountManageViewModel(LocationSessionManager userRepo) {
        userRepository = userRepo;
        nickname = b1_2.b(userRepo.getTokenData(), AccountManageViewModel::formatNickname);
    }

    public static String formatNickname(String value) {
        Context context = AppContext.get();
        if (TextUtils.isEmpty(value)) {
            return context.getString(R.string.mine_no_login);
        }
        return context.getString(R.string.mine_logged,
                value.length() > 4 ? value.substring(value.length() - 4) : value);
    }

    public LiveData<?> getCancelState() {
        return cancelAction;
    }

    public LiveData<String> getNickname() {
        return nickname;
    }

    public LiveData<?> getLogoutState() {
        return logoutAction;
    }

    public LiveData<Boolean> getLoggingOut() {
        return loggingOutState;
    }

    public void logout() {
        userRepository.logout();
        ToastUtils.showResToast(R.string.logout_success, 0);
        AppContextHolder.currentActivity().finish();
    }

    public void onLogoutClick() {
        if (LoginUtils.isTrue(userRepository.getLoggedIn().f())) {
            AppLogger.logMessage(Codec.encodePair("", ""));
            logoutAction.call();
        } else {
            ToastUtils.showResToast(R.string.account_no_login, 0);
        }
    }

    public void onCancelClick() {
        cancelAction.call();
    }

    public void requestLogout() {
        userRepository.fetchSettings().d(new u0_2<Object>() {
            @Override
            public void a(@h4.f_2 j4.f_2 disposable) {
                addDisposable(disposable);
                loggingOutState.r(true);
            }

            @Override
            public void onError(@h4.f_2 Throwable e) {
                loggingOutState.r(false);
                ResponseHelper.ApiException ex = e instanceof ResponseHelper.ApiException ? (ResponseHelper.ApiException) e : null;
                if (ex != null) {
                    ToastUtils.showTextToast(ex.getMessage(), 0);
                } else {
                    ToastUtils.showResToast(R.string.account_logout_fail, 0);
                }
            }

            @Override
            public void onSuccess(@h4.f_2 Object data) {
                loggingOutState.r(false);
                ServiceHelper.clear();
                userRepository.logout();
                ToastUtils.showResToast(R.string.account_logout_success, 0);
            }
        });
    }
}
