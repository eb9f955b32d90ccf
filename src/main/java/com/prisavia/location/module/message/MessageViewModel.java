/*
 * Holds state for the message screen and the pending friend request. latestMessage and
 * messageCount are both derived from the friend repository's active-locations LiveData, so they
 * change with that list. Accept and reject act on the current latestMessage id and drive
 * loadingLiveData around the request. On success they reload users and locations. The navigation
 * helpers start activities from the application context.
 */
package com.prisavia.location.module.message;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import bean.FriendMessage;
import bean.FriendRequest;
import model.MemberInfo2;

import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.MessageRepository;
import com.prisavia.location.data.repositories.UserRepository;
import com.prisavia.location.module.addfriends.AddFriendActivity;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.module.message.deal.DealMessageActivity;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import app.diag.AppLogger;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import dagger.hilt.android.lifecycle.HiltViewModel;
import javax.inject.Inject;

import app.AppContextHolder;

import event.SingleLiveEvent;

import java.util.List;

import app.di.Codec;

import base.BaseViewModel;

@HiltViewModel
public class MessageViewModel extends BaseViewModel {

    public final MessageRepository messageRepository;
    public final UserRepository friendRepository;

    public final LocationSessionManager memberRepository;

    public final SingleLiveEvent<Boolean> loadingLiveData = new SingleLiveEvent<>();
    public final SingleLiveEvent<?> remindLiveData = new SingleLiveEvent<>();
    public final LiveData<String> messageCount;
    public final LiveData<FriendRequest> latestMessage;

    @Inject
    public MessageViewModel(MessageRepository messageRepository, UserRepository friendRepository, LocationSessionManager memberRepository) {
        this.messageRepository = messageRepository;
        this.friendRepository = friendRepository;
        this.memberRepository = memberRepository;

        // Transformations.map runs its function only while the result is observed. If nothing
        // observes latestMessage, its value stays null and accept or reject returns early.
        latestMessage = Transformations.map(this.friendRepository.getActiveLocations(), (active) -> resolveLatest(this.friendRepository, active));
        messageCount = Transformations.map(this.friendRepository.getActiveLocations(), (data) -> countText(data));

    }

    public static FriendRequest resolveLatest(UserRepository friendRepository, List<FriendRequest> active) {
        // A null list gives null. An empty list falls back to the first entry of
        // getLocationListData's current value: active [] with location list [r1, r2] gives r1, and
        // an empty or unset location list gives null.
        if (active == null) {
            return null;
        }
        if (active.size() > 0) {
            return active.get(0);
        } else {
            List<FriendRequest> data = friendRepository.getLocationListData().getValue();
            return data != null && data.size() > 0 ? data.get(0) : null;
        }
    }

    public static String countText(List<FriendRequest> data) {
        // Null or empty lists give null rather than "0"; three requests give "3".
        if (data == null || data.size() == 0) {
            return null;
        }
        return String.valueOf(data.size());
    }

    public void acceptFriendRequest() {
        // Without a latest request there is nothing to accept, so no request is sent and loading
        // is never shown.
        if (latestMessage.getValue() == null) {
            return;
        }
        friendRepository.acceptFriendRequest(latestMessage.getValue().getId()).subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Loading turns on at subscription, before any result arrives, and each outcome
                // below turns it off again.
                loadingLiveData.setValue(Boolean.TRUE);
                addDisposable(d);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loadingLiveData.setValue(Boolean.FALSE);
                // A failure only hides loading and shows a toast; nothing is reloaded.
                ToastUtils.showResToast(R.string.request_fail, 0);
            }

            @Override
            public void onSuccess(@NonNull Object t) {
                loadingLiveData.setValue(Boolean.FALSE);
                friendRepository.loadUsers();
                friendRepository.loadLocations();
            }
        });
    }

    public void rejectFriendRequest() {
        // Follows the same flow as acceptFriendRequest, except that it logs before sending and
        // calls rejectFriendRequest.
        if (latestMessage.getValue() == null) {
            return;
        }
        AppLogger.logMessage(Codec.encodePair("", ""));
        friendRepository.rejectFriendRequest(latestMessage.getValue().getId()).subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                loadingLiveData.setValue(Boolean.TRUE);
                addDisposable(d);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loadingLiveData.setValue(Boolean.FALSE);
                ToastUtils.showResToast(R.string.request_fail, 0);
            }

            @Override
            public void onSuccess(@NonNull Object t) {
                loadingLiveData.setValue(Boolean.FALSE);
                friendRepository.loadUsers();
                friendRepository.loadLocations();
            }
        });
    }

    public void clearReminder() {
        AppLogger.logMessage(Codec.encodePair("", ""));
        // Fires the remind stream, which MessageActivity answers by showing its reminder dialog.
        remindLiveData.call();
    }

    public LiveData<List<FriendMessage>> getMessages() {
        return messageRepository.getMessages();
    }

    public LiveData<String> getMessageCount() {
        return messageCount;
    }

    public LiveData<?> getRemind() {
        return remindLiveData;
    }

    public LiveData<Boolean> getLoading() {
        return loadingLiveData;
    }

    public LiveData<FriendRequest> getLatestMessage() {
        return latestMessage;
    }

    @SuppressLint("WrongConstant")
    public void openFriendsOrMember() {
        // A null status is treated like a member and opens MemberActivity; only a known non-member
        // opens AddFriendActivity.
        MemberInfo2 food = memberRepository.getUserStatus().getValue();
        if (food == null || food.isMember()) {
            MemberActivity.start(AppContextHolder.getContext(), 0);
        } else {
            AddFriendActivity.start(AppContextHolder.getContext(), 0);
        }
    }

    public void openDealMessage() {
        DealMessageActivity.start(AppContextHolder.getContext());
    }

    public void refresh() {
        // Reloads messages and locations; users are reloaded only after a request is accepted or
        // rejected.
        messageRepository.loadMessages();
        friendRepository.loadLocations();
    }


}
