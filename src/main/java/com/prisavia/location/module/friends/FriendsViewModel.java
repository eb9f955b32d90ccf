/*
 * Backs the friends screen. It merges the repository's friend list and current-user stream into
 * one list headed by a local placeholder entry, and turns the active-location stream into count
 * text. It routes each click through login, membership and emergency-contact checks before opening
 * the matching screen. The constructor runs bindSources once, so countText and both mediator
 * sources exist before any getter is read. Click handlers read LiveData values synchronously, so
 * they see the last loaded value, or null if nothing has arrived yet. The help request is an
 * RxJava Single whose disposable is handed to addDisposable.
 */
package com.prisavia.location.module.friends;

import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import model.ContactInfo;
import model.MemberInfo2;

import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.data.repositories.DeviceRepository;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.UserRepository;
import com.prisavia.location.module.addfriends.AddFriendActivity;
import com.prisavia.location.module.login.LoginCodeActivity;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.module.message.MessageActivity;
import com.prisavia.location.module.track.TrackActivity;
import com.prisavia.location.module.urgent.UrgentActivity;
import com.prisavia.location.utils.EventParams;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.ResponseHelper;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import app.di.Codec;
import app.diag.AppLogger;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.rxjava3.core.SingleObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.AppContext;
import app.AppContextHolder;

import event.SingleLiveEvent;

import base.BaseViewModel;

import config.BuildFlavor;

@HiltViewModel
public class FriendsViewModel extends BaseViewModel {
    /**
     * Typed as UserRepository; supplies the friend list, the current user and the active-location
     * stream.
     */
    public final UserRepository friendRepository;
    /**
     * Source of login state and membership status for the click gates below.
     */
    public final LocationSessionManager userRepository;
    /**
     * Supplies the emergency contact list, the selected contact and the help request.
     */
    public final DeviceRepository urgentRepository;

    public LiveData<String> countText;
    /**
     * Fed by two sources; each update publishes a fresh copy rather than mutating the list already
     * held.
     */
    public final MediatorLiveData<List<UserInfo>> friendsLiveData = new MediatorLiveData<>();
    /**
     * Carries the selected emergency contact to the view once every check in
     * onEmergencyContactClick passes.
     */
    public final SingleLiveEvent<ContactInfo> contactEvent = new SingleLiveEvent<>();

    @Inject
    public FriendsViewModel(UserRepository repository, LocationSessionManager userRepository, DeviceRepository urgentRepository) {
        this.friendRepository = repository;
        this.userRepository = userRepository;
        this.urgentRepository = urgentRepository;
        bindSources();
    }

    public final void bindSources() {
        // Yields null for a null or empty list so the view gets no count; three active locations
        // give "3".
        countText = Transformations.map(friendRepository.getActiveLocations(), locations -> {
            if (locations == null || locations.size() == 0) {
                return null;
            }
            return String.valueOf(locations.size());
        });

        // update friend list
        friendsLiveData.addSource(friendRepository.getUserList(), this::updateFriendList);

        // update current user info
        friendsLiveData.addSource(friendRepository.getCurrentUserLiveData(), this::updateSelfEntry);
    }

    /**
     * Rebuilds from scratch on each friend-list emission. Index 0 is a new entry marked mine with
     * the localized "my" remark. Index 1 is the current user, if known and not already present as
     * matched by UserInfo.equals, and the friends follow. Example: friends [A, B] with current
     * user C give [placeholder, C, A, B]; a null list with no current user gives [placeholder].
     */
    private void updateFriendList(List<UserInfo> userList) {
        List<UserInfo> list;
        if (userList == null) {
            list = new ArrayList<>();
        } else {
            // Copied so the inserts below leave the repository's list untouched.
            list = new ArrayList<>(userList);
        }
        UserInfo myself = new UserInfo();
        myself.setRemark(AppContext.get().getString(R.string.my));
        myself.setMine(true);
        list.add(0, myself);

        UserInfo currentUserInfo = friendRepository.getCurrentUserValue();
        if (currentUserInfo != null && !list.contains(currentUserInfo)) {
            list.add(1, currentUserInfo);
        }
        friendsLiveData.setValue(list);
    }

    /**
     * Patches the current list instead of rebuilding it when the current user changes. A null user
     * removes the repository's current-user value from the list. A user not yet present is
     * inserted at index 1, just after the placeholder that updateFriendList puts first.
     */
    private void updateSelfEntry(UserInfo currentUserInfo) {
        List<UserInfo> value = friendsLiveData.getValue();
        List<UserInfo> list;
        if (value == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(value);
        }
        if (currentUserInfo == null) {
            list.remove(friendRepository.getCurrentUserValue());
        } else if (!list.contains(currentUserInfo)) {
            list.add(1, currentUserInfo);
        }
        friendsLiveData.setValue(list);
    }

    public LiveData<List<UserInfo>> getFriends() {
        return friendsLiveData;
    }

    public LiveData<Boolean> getLoggedIn() {
        return userRepository.getLoggedIn();
    }

    public LiveData<MemberInfo2> getMemberInfo() {
        return userRepository.getUserStatus();
    }

    public LiveData<String> getRequestCount() {
        return countText;
    }

    public LiveData<ContactInfo> getContactEvent() {
        return contactEvent;
    }

    public LiveData<UserInfo> getSelfInfo() {
        return friendRepository.getCurrentUserLiveData();
    }

    /**
     * The gates run in a flavor-dependent order, and the first failing one opens its screen and
     * returns. Flavor 0 checks login, then a non-empty contact list, then an unexpired membership.
     * Other flavors check membership first, then login, then contacts. The selected contact is
     * examined only after all of these pass.
     */
    public void onEmergencyContactClick() {
        AppLogger.logMessage(Codec.encodePair("", ""));
        if (BuildFlavor.current() == 0) {
            Boolean loggedIn = userRepository.getLoggedIn().getValue();
            if (!LoginUtils.isTrue(loggedIn)) {
                LoginCodeActivity.start(AppContextHolder.current(), 1004);
                return;
            }
            List<ContactInfo> contactInfos = urgentRepository.getDeviceListData().getValue();
            if (contactInfos == null || contactInfos.isEmpty()) {
                UrgentActivity.start(AppContextHolder.current(), 1001);
                return;
            }
            MemberInfo2 memberInfo = userRepository.getUserStatus().getValue();
            if(memberInfo == null || memberInfo.isExpired()){
                MemberActivity.start(AppContextHolder.current(), 1004);
                return;
            }
        } else {
            MemberInfo2 memberInfo = userRepository.getUserStatus().getValue();
            if(memberInfo == null || memberInfo.isExpired()){
                MemberActivity.start(AppContextHolder.current(), 1004);
                return;
            }
            Boolean loggedIn = userRepository.getLoggedIn().getValue();
            if (!LoginUtils.isTrue(loggedIn)) {
                LoginCodeActivity.start(AppContextHolder.current(), 1004);
                return;
            }

            List<ContactInfo> contactInfos = urgentRepository.getDeviceListData().getValue();
            if (contactInfos == null || contactInfos.isEmpty()) {
                UrgentActivity.start(AppContextHolder.current(), 1001);
                return;
            }
        }
        // Contacts exist but none is selected, so a toast explains this and the contacts screen
        // opens for a choice.
        final ContactInfo selectedDevice = urgentRepository.getSelectedDevice();
        if (selectedDevice == null) {
            ToastUtils.showResToast(R.string.contact_no_default, Toast.LENGTH_SHORT);
            UrgentActivity.start(AppContextHolder.current(), 1001);
            return;
        }
        // Emitted rather than acted on here, leaving the view to handle the contact.
        contactEvent.setValue(selectedDevice);
    }

    /**
     * Adding friends needs only an unexpired membership; a null status is treated like an expired
     * one.
     */
    public void onAddFriendClick() {
        MemberInfo2 memberInfo2 = userRepository.getUserStatus().getValue();
        if(memberInfo2 == null || memberInfo2.isExpired()){
            MemberActivity.start(AppContextHolder.current(), 1002);
            return;
        }

        AddFriendActivity.start(AppContextHolder.current(), 23);
    }

    /**
     * Opens tracking for the current user; does nothing until that user has loaded.
     */
    public void onSelfClick() {
        UserInfo userInfo = friendRepository.getCurrentUserLiveData().getValue();
        if (userInfo == null) {
            return;
        }
        TrackActivity.start(AppContext.get(), userInfo);
    }

    /**
     * Logged-in users go to the contacts screen, everyone else to the login screen.
     */
    public void onUrgentClick() {
        Boolean loggedIn = userRepository.getLoggedIn().getValue();
        if (LoginUtils.isTrue(loggedIn)) {
            UrgentActivity.start(AppContextHolder.current(), 1001);
        } else {
            LoginCodeActivity.start(AppContextHolder.current(), 1004);
        }
    }

    /**
     * Sends help to the default contact and reports the outcome only through toasts.
     */
    public void onHelpClick() {
        urgentRepository.sendHelpToDefault()
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // Only an ApiException with code 1202 gets the specific failure text. Any
                        // other error, including throwables that are not API exceptions, shows the
                        // generic request failure.
                        ResponseHelper.ApiException throwable = null;
                        if (e instanceof ResponseHelper.ApiException) {
                            throwable = (ResponseHelper.ApiException) e;
                        }
                        if (throwable != null && throwable.getCode() == 1202) {
                            ToastUtils.showResToast(R.string.send_help_fail, Toast.LENGTH_SHORT);
                        } else {
                            ToastUtils.showResToast(R.string.request_fail, Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull Object response) {
                        ToastUtils.showResToast(R.string.send_help_success, Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Virtual entries open tracking with no checks. Real friends pass the same flavor-ordered
     * login and membership gates as the emergency button, then an event is logged before tracking
     * opens.
     */
    public void onFriendClick(UserInfo friend) {
        if (friend == null) {
            return;
        }
        if (friend.isVirtual()) {
            TrackActivity.start(AppContext.get(), friend);
            return;
        }
        if (BuildFlavor.current() == 0) {
            Boolean loggedIn = userRepository.getLoggedIn().getValue();
            if (!LoginUtils.isTrue(loggedIn)) {
                LoginCodeActivity.start(AppContextHolder.current(), 1003);
                return;
            }
            MemberInfo2 memberInfo = userRepository.getUserStatus().getValue();
            if(memberInfo == null || memberInfo.isExpired()){
                MemberActivity.start(AppContext.get(), 1003);
                return;
            }
        } else {
            MemberInfo2 memberInfo = userRepository.getUserStatus().getValue();
            if(memberInfo == null || memberInfo.isExpired()){
                MemberActivity.start(AppContext.get(), 1003);
                return;
            }
            Boolean loggedIn = userRepository.getLoggedIn().getValue();
            if (!LoginUtils.isTrue(loggedIn)) {
                LoginCodeActivity.start(AppContextHolder.current(), 1003);
                return;
            }
        }

        AppLogger.reportWithParams(
                Codec.encodePair("", ""),
                EventParams.of(Codec.encodePair("", ""), 1002)
        );
        TrackActivity.start(AppContext.get(), friend);
    }

    /**
     * Messages require login only; membership is not checked here.
     */
    public void onMessageClick() {
        AppLogger.logMessage(Codec.encodePair("", ""));
        Boolean loggedIn = userRepository.getLoggedIn().getValue();
        if (!LoginUtils.isTrue(loggedIn)) {
            LoginCodeActivity.start(AppContextHolder.current(), 1004);
            return;
        }

        MessageActivity.start(AppContextHolder.current());
    }

}
