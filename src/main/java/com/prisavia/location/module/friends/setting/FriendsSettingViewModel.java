/*
 * Holds the friend being edited and runs the remark, delete and block requests against
 * UserRepository. Clicks fire one-shot events that the activity turns into dialogs, and dialog
 * confirmations call back into deleteFriend or updateRemark. Delete and remark set loadingState
 * true on subscribe and false on either outcome, so the loading dialog closes on success and
 * failure alike. The friend comes from a static weak reference set by FriendsSettingActivity.start
 * and read by loadCurrentFriend.
 */
package com.prisavia.location.module.friends.setting;

import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.data.repositories.UserRepository;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import androidx.annotation.NonNull;

import app.di.Codec;
import app.diag.AppLogger;

import io.reactivex.rxjava3.core.SingleObserver;

import java.lang.ref.WeakReference;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import event.SingleLiveEvent;

import base.BaseViewModel;

@HiltViewModel
public class FriendsSettingViewModel extends BaseViewModel {
    /**
     * Shared across instances; written by FriendsSettingActivity.start and cleared in onCleared.
     */
    public static WeakReference<UserInfo> userWeakRef;
    public final UserRepository friendRepository;

    /**
     * Exposed as getFinishSignal and fired only after a successful delete, which makes the
     * activity finish.
     */
    public final SingleLiveEvent<?> deleteEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<?> remarkEvent = new SingleLiveEvent<>();
    /**
     * Exposed as getDeleteRequest; asks the activity to show the delete confirmation.
     */
    public final SingleLiveEvent<?> deleteRequestEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<?> callEvent = new SingleLiveEvent<>();
    /**
     * True while a delete or remark request is in flight; setBlocked does not change it.
     */
    public final SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent<>();
    /**
     * Loaded from the weak reference; setBlocked reads it and changes its value in place.
     */
    public final MutableLiveData<UserInfo> currentFriend = new MutableLiveData<>();

    @Inject
    public FriendsSettingViewModel(UserRepository friendRepository) {
        this.friendRepository = friendRepository;
    }

    public LiveData<UserInfo> getUserInfo() {
        return currentFriend;
    }

    /**
     * Leaves currentFriend unchanged when no reference was set, and sets it to null when the
     * referenced object has been collected.
     */
    public void loadCurrentFriend() {
        if (userWeakRef != null) {
            currentFriend.setValue(userWeakRef.get());
        }
    }

    public LiveData<?> getFinishSignal() {
        return deleteEvent;
    }

    public LiveData<?> getPhoneRequest() {
        return callEvent;
    }

    public LiveData<?> getRemarkRequest() {
        return remarkEvent;
    }

    public LiveData<?> getDeleteRequest() {
        return deleteRequestEvent;
    }


    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public void onCallClick() {
        callEvent.call();
    }

    public void onRemarkClick() {
        AppLogger.logMessage(Codec.encodePair("", ""));
        remarkEvent.call();
    }

    public void onDeleteClick() {
        AppLogger.logMessage(Codec.encodePair("", ""));
        deleteRequestEvent.call();
    }

    /**
     * A null friend is ignored. On success the screen is told to finish before the user is removed
     * from the repository; on failure only a toast appears and the friend stays.
     */
    public void deleteFriend(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        friendRepository.deleteFriend(userInfo.getId())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                        addDisposable(disposable);
                        loadingState.setValue(Boolean.TRUE);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingState.setValue(Boolean.FALSE);
                        AppLogger.logMessage(Codec.encodePair("", ""));
                        ToastUtils.showResToast(R.string.delete_fail, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onSuccess(@NonNull Object response) {
                        loadingState.setValue(Boolean.FALSE);
                        AppLogger.logMessage(Codec.encodePair("", ""));
                        ToastUtils.showResToast(R.string.delete_success, Toast.LENGTH_SHORT);
                        deleteEvent.call();
                        friendRepository.removeUser(userInfo);
                    }
                });
    }

    /**
     * Both arguments must be non-null. The new remark is written into the passed UserInfo only
     * after the server accepts it; on failure the old remark stays.
     */
    public void updateRemark(UserInfo userInfo, String remark) {
        if (remark == null || userInfo == null) {
            return;
        }
        friendRepository.updateRemark(userInfo.getId(), remark)
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                        addDisposable(disposable);
                        loadingState.setValue(Boolean.TRUE);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingState.setValue(Boolean.FALSE);
                        ToastUtils.showResToast(R.string.update_fail, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onSuccess(@NonNull Object response) {
                        loadingState.setValue(Boolean.FALSE);
                        ToastUtils.showResToast(R.string.update_success, Toast.LENGTH_SHORT);
                        userInfo.setRemark(remark);
                    }
                });
    }

    /**
     * Skips the request when no friend is loaded or the requested state already equals
     * isBlockedHim, so setting the same switch state again sends nothing. The flag is then set to
     * the requested state on success, or to its opposite on failure. Example: an unblocked friend
     * is switched on, the request fails, and the flag is set back to false.
     */
    public void setBlocked(boolean block) {
        if (currentFriend.getValue() == null) {
            return;
        }
        if (block == currentFriend.getValue().isBlockedHim()) {
            return;
        }
        friendRepository.setBlocked(currentFriend.getValue().getId(), block)
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showResToast(R.string.request_fail, Toast.LENGTH_SHORT);
                        currentFriend.getValue().setBlockedHim(!block);
                    }

                    @Override
                    public void onSuccess(@NonNull Object response) {
                        if(block) {
                            ToastUtils.showResToast(R.string.blocked_friend, Toast.LENGTH_SHORT);
                        } else {
                            ToastUtils.showResToast(R.string.block_friend_off, Toast.LENGTH_SHORT);
                        }
                        currentFriend.getValue().setBlockedHim(block);
                    }
                });
    }

    /**
     * Clears the shared reference's target, so loadCurrentFriend yields null until start stores a
     * new friend.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        if (userWeakRef != null) {
            userWeakRef.clear();
        }
    }
}
