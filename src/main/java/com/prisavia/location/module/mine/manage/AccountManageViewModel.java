/*
 * Holds account-management state: a masked nickname derived from the session token, and
 * single-shot events asking the screen to show the logout or cancel-account dialog. Logout is
 * purely local: it calls the repository logout, shows a toast and finishes the current activity.
 * Account cancellation calls LocationSessionManager.cancelAccount, and only on success clears
 * ServiceHelper and logs out locally. loggingOutState tracks that request from subscription until
 * either callback runs.
 */
package com.prisavia.location.module.mine.manage;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.ResponseHelper;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import app.diag.AppLogger;

import io.reactivex.rxjava3.core.SingleObserver;

import dagger.hilt.android.lifecycle.HiltViewModel;

import helper.ServiceHelper;

import app.AppContext;
import app.AppContextHolder;

import event.SingleLiveEvent;

import app.di.Codec;

import base.BaseViewModel;

@HiltViewModel
public class AccountManageViewModel extends BaseViewModel {

    public final LocationSessionManager userRepository;
    public final LiveData<String> nickname;
    public final SingleLiveEvent<Boolean> loggingOutState = new SingleLiveEvent<>();
    /**
     * The logout and cancel events carry no payload; call() only wakes the current observer once.
     */
    public final SingleLiveEvent<?> logoutAction = new SingleLiveEvent<>();
    public final SingleLiveEvent<?> cancelAction = new SingleLiveEvent<>();

    @javax.inject.Inject
    public AccountManageViewModel(LocationSessionManager userRepo) {
        userRepository = userRepo;
        nickname = Transformations.map(userRepo.getTokenData(), AccountManageViewModel::formatNickname);
    }

    /**
     * Same masking as MineViewModel but without posting a description. For example, "1234567"
     * becomes the last four characters "4567", and a null or empty value gives mine_no_login.
     */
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
        // Finishes whichever activity AppContextHolder reports as current, which is this account
        // screen when the logout dialog triggers it.
        AppContextHolder.currentActivity().finish();
    }

    public void onLogoutClick() {
        // The logout dialog is offered only to a logged-in user. onCancelClick below performs no
        // such check.
        if (LoginUtils.isTrue(userRepository.getLoggedIn().getValue())) {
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
        // Sends the account-cancellation request. Local logout happens only in onSuccess, so a
        // failed request leaves the session intact.
        userRepository.cancelAccount().subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                addDisposable(disposable);
                loggingOutState.setValue(true);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                loggingOutState.setValue(false);
                ResponseHelper.ApiException ex = e instanceof ResponseHelper.ApiException ? (ResponseHelper.ApiException) e : null;
                if (ex != null) {
                    ToastUtils.showTextToast(ex.getErrorMessage(), 0);
                } else {
                    // Non-API failures fall back to account_logout_fail. API failures show the
                    // server's own message instead.
                    ToastUtils.showResToast(R.string.account_logout_fail, 0);
                }
            }

            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull Object data) {
                loggingOutState.setValue(false);
                // ServiceHelper state is cleared before the session is logged out.
                ServiceHelper.clear();
                userRepository.logout();
                ToastUtils.showResToast(R.string.account_logout_success, 0);
            }
        });
    }
}
