/*
 * Holds the add-friend state and decides each step. It validates the phone number, checks login
 * and membership in an order set by the build flavor, and sends the friend request through
 * UserRepository. Results reach the activity only as events: navigateEvent opens the confirm
 * dialog, and the others are loginRequiredEvent, memberRequiredEvent and friendRequestResult on
 * success. Most outcomes also show a toast and report a value through AppLogger. sourceType, set
 * from the launch intent, selects the log text and the code passed to MemberActivity.
 */
package com.prisavia.location.module.addfriends;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.AppContext;
import base.BaseViewModel;
import model.MemberInfo2;
import app.di.Codec;

import com.prisavia.location.data.repositories.ConfigRepository;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.UserRepository;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.EventParams;
import com.prisavia.location.utils.PhoneUtil;
import com.prisavia.location.utils.ResponseHelper;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import app.diag.AppLogger;

import config.BuildFlavor;

import io.reactivex.rxjava3.core.SingleObserver;

import java.util.Map;

import dagger.hilt.android.lifecycle.HiltViewModel;

import event.SingleLiveEvent;

import share.ShareUtil;

@HiltViewModel
public class AddFriendViewModel extends BaseViewModel {
    public final UserRepository friendRepository;
    public final LocationSessionManager userInfoRepository;

    /**
     * The number to add. checkAndAddFriend reads it for validation and requestAddFriend reads it
     * for sending; setPhoneNumber sets it from the contact picker.
     */
    public final MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    public final SingleLiveEvent<?> friendRequestResult = new SingleLiveEvent<>();
    public final SingleLiveEvent<?> memberRequiredEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<?> loginRequiredEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<?> navigateEvent = new SingleLiveEvent<>();
    /**
     * Starts at 0, equal to SOURCE_DEFAULT, until setSourceType stores the launch value.
     */
    public int sourceType;
    public String locationTip;

    @javax.inject.Inject
    public AddFriendViewModel(UserRepository friendRepository, LocationSessionManager userInfoRepository, ConfigRepository configRepository) {
        this.friendRepository = friendRepository;
        this.userInfoRepository = userInfoRepository;
        // TextUtils.isEmpty treats null and an empty string alike, so a missing token falls back
        // to the location_use_tip string. The token is read only here, so later changes to it are
        // not reflected.
        locationTip = TextUtils.isEmpty(configRepository.getToken()) ? AppContext.get().getString(R.string.location_use_tip) : configRepository.getToken();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        AppLogger.logMessage(Codec.encodePair("", ""));
    }

    public void requestAddFriend() {
        // Sends whatever phoneNumber holds at call time; the checks live in checkAndAddFriend, not
        // here.
        friendRepository.sendFriendRequest(phoneNumber.getValue())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull Object result) {
                        ToastUtils.showResToast(R.string.request_success, 0);
                        // Fires after the toast, and the activity reacts by closing the screen.
                        friendRequestResult.call();
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                        // Hands the subscription to addDisposable through the static helper, so
                        // the view model keeps hold of it.
                        notifyRequestResult(AddFriendViewModel.this, disposable);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // Only ResponseHelper.ApiException carries a code; any other error takes
                        // the generic failure branch.
                        ResponseHelper.ApiException code = e instanceof ResponseHelper.ApiException
                                ? (ResponseHelper.ApiException) e : null;
                        Map<String, Object> params;
                        // Example: code 1100 fires memberRequiredEvent, so the activity shows the
                        // invite dialog, and reports 1004. Code 1101 only shows a toast and
                        // reports nothing. An unknown code such as 500 shows request_fail and
                        // reports 1006, exactly like a non-API error.
                        if (code != null) {
                            if (code.getCode() == 1102) {
                                ToastUtils.showResToast(R.string.add_friend_added, 0);
                                params = EventParams.of(Codec.encodePair("", ""), 1003);
                                AppLogger.reportWithParams(Codec.encodePair("", ""), params);
                            } else if (code.getCode() == 1101) {
                                ToastUtils.showResToast(R.string.send_add_friend_success, 0);
                            } else if (code.getCode() == 1100) {
                                memberRequiredEvent.call();
                                params = EventParams.of(Codec.encodePair("", ""), 1004);
                                AppLogger.reportWithParams(Codec.encodePair("", ""), params);
                            } else if (code.getCode() == 1103) {
                                ToastUtils.showResToast(R.string.add_friend_own, 0);
                                params = EventParams.of(Codec.encodePair("", ""), 1005);
                                AppLogger.reportWithParams(Codec.encodePair("", ""), params);
                            } else {
                                ToastUtils.showResToast(R.string.request_fail, 0);
                                params = EventParams.of(Codec.encodePair("", ""), 1006);
                                AppLogger.reportWithParams(Codec.encodePair("", ""), params);
                            }
                        } else {
                            ToastUtils.showResToast(R.string.request_fail, 0);
                            params = EventParams.of(Codec.encodePair("", ""), 1006);
                            AppLogger.reportWithParams(Codec.encodePair("", ""), params);
                        }
                    }
                });
    }

    /**
     * Static forwarder to addDisposable, called from the anonymous observer.
     */
    public static void notifyRequestResult(AddFriendViewModel $this, io.reactivex.rxjava3.disposables.Disposable disposable) {
        $this.addDisposable(disposable);
    }

    public static SingleLiveEvent getFriendRequestResultOf(AddFriendViewModel $this) {
        return $this.friendRequestResult;
    }

    public static SingleLiveEvent getMemberRequiredEventOf(AddFriendViewModel $this) {
        return $this.memberRequiredEvent;
    }

    /**
     * Runs the checks in order and stops at the first failure; navigateEvent fires only when every
     * check passes.
     */
    public void checkAndAddFriend() {
        AppLogger.logMessage(sourceType == AddFriendActivity.SOURCE_DEFAULT ? Codec.encodePair("", "") : Codec.encodePair("", ""));

        // Empty covers both null and an empty string and reports 1001, while a number PhoneUtil
        // rejects reports 1002.
        if (TextUtils.isEmpty(phoneNumber.getValue())) {
            ToastUtils.showResToast(R.string.add_friend_print_no, 0);
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.of(Codec.encodePair("", ""), 1001));
            return;
        }
        if (!PhoneUtil.isValidPhone(phoneNumber.getValue())) {
            ToastUtils.showResToast(R.string.add_friend_print_error, 0);
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.of(Codec.encodePair("", ""), 1002));
            return;
        }

        // Flavor type 0 checks login before membership; other types check membership first
        if (BuildFlavor.getType() == 0) {
            MemberInfo2 userStatus;
            if (!LoginUtils.isTrue(userInfoRepository.getLoggedIn().getValue())) {
                loginRequiredEvent.call();
                return;
            }
            // A null status is treated the same as an expired membership.
            if ((userStatus = userInfoRepository.getUserStatus().getValue()) == null
                    || userStatus.isExpired()) {
                if (sourceType == AddFriendActivity.SOURCE_DEFAULT) {
                    AppLogger.logMessage(Codec.encodePair("", ""));
                    // Started with the application context; the code is 1005 for the default
                    // source and 1003 for any other.
                    MemberActivity.start(AppContext.get(), 1005);
                } else {
                    MemberActivity.start(AppContext.get(), 1003);
                }
                return;
            }
        } else {
            // Example: with a flavor other than 0, a user who is logged out and whose membership
            // has expired goes to MemberActivity, while flavor 0 would fire loginRequiredEvent for
            // the same user.
            MemberInfo2 userStatus;
            if ((userStatus = userInfoRepository.getUserStatus().getValue()) == null
                    || userStatus.isExpired()) {
                if (sourceType == AddFriendActivity.SOURCE_DEFAULT) {
                    AppLogger.logMessage(Codec.encodePair("", ""));
                    MemberActivity.start(AppContext.get(), 1005);
                } else {
                    MemberActivity.start(AppContext.get(), 1003);
                }
                return;
            }
            if (!LoginUtils.isTrue(userInfoRepository.getLoggedIn().getValue())) {
                loginRequiredEvent.call();
                return;
            }
        }

        // Reached only when the number is valid, the user is logged in, and the membership status
        // is present and not expired.
        navigateEvent.call();
    }

    public String getLocationTip() {
        return locationTip;
    }

    public MutableLiveData<String> getPhoneNumber() {
        return phoneNumber;
    }

    public LiveData<?> getFriendRequestResult() {
        return friendRequestResult;
    }

    public int getSourceType() {
        return sourceType;
    }

    public LiveData<?> getMemberRequiredEvent() {
        return memberRequiredEvent;
    }

    public LiveData<?> getNavigateEvent() {
        return navigateEvent;
    }

    public LiveData<?> getLoginRequiredEvent() {
        return loginRequiredEvent;
    }

    /**
     * Shares the same link and texts as the activity's invite dialog; only the logging depends on
     * the source.
     */
    public void showSharePrompt() {
        if (sourceType == AddFriendActivity.SOURCE_DEFAULT) {
            AppLogger.logMessage(Codec.encodePair("", ""));
        } else {
            AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.of(Codec.encodePair("", ""), 1001));
        }
        Context context = AppContext.get();
        String shareUrl = ConfigRepository.readSavedValue();
        ShareUtil.share(shareUrl, context.getString(R.string.share_friend_title),
                context.getString(R.string.share_friend_desc), 0);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber.setValue(phoneNumber);
    }

    public void setSourceType(int sourceType) {
        // Logging happens only while the stored value is still SOURCE_DEFAULT, which holds on the
        // first call because the field starts at 0. Example: starting with SOURCE_QR_CODE calls
        // setSourceType(2), which reports 1002 and stores 2, so any later call logs nothing.
        // SOURCE_CONTACTS and -1 match no branch.
        if (this.sourceType == AddFriendActivity.SOURCE_DEFAULT) {
            if (sourceType == AddFriendActivity.SOURCE_DEFAULT) {
                AppLogger.logMessage(Codec.encodePair("", ""));
            } else if (sourceType == AddFriendActivity.SOURCE_NEARBY) {
                AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.of(Codec.encodePair("", ""), 1003));
            } else if (sourceType == AddFriendActivity.SOURCE_QR_CODE) {
                AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.of(Codec.encodePair("", ""), 1002));
            } else if (sourceType == AddFriendActivity.SOURCE_PHONE) {
                AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.of(Codec.encodePair("", ""), 1001));
            }
        }
        // Stored whether or not anything was logged.
        this.sourceType = sourceType;
    }
}
