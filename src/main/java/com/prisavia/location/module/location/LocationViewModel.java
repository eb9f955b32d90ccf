/*
 * View model for the location screen. It merges the repository's friend list with an own entry,
 * tracks the selected friend and turns user actions into events for the view. friends is a
 * MediatorLiveData fed by the repository list, and each emission is copied with the own entry
 * placed first. The constructor registers this object as a listener on the location uploader and
 * the user repository, and onCleared removes both registrations. Membership state from the session
 * manager decides whether adding a friend opens the add screen or the membership screen.
 */
package com.prisavia.location.module.location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import model.MemberInfo2;

import com.prisavia.location.data.api.bean.LocationInfo;
import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.UserRepository;
import com.prisavia.location.module.addfriends.AddFriendActivity;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.module.track.TrackActivity;
import com.prisavia.location.utils.EventParams;
import com.prisavia.location.utils.LocationUploader;
import com.prisavia.location.utils.PermissionUtils;
import com.findlocation.assistant.R;

import app.diag.AppLogger;

import app.di.Codec;

import java.util.ArrayList;
import java.util.List;

import app.AppContext;
import app.AppContextHolder;
import event.SingleLiveEvent;

import permission.PermissionChecker;

import base.BaseViewModel;

/**
 * Provide information about friends for the location screen.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
public class LocationViewModel extends BaseViewModel implements LocationUploader.LocationListener, UserRepository.UserInfoListener {

    private final MutableLiveData<Boolean> hasPermission = new MutableLiveData<>();

    private final SingleLiveEvent<Void> startLocateEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<?> requestPermissionEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<?> refreshEvent = new SingleLiveEvent<>();

    private final MediatorLiveData<List<UserInfo>> friends = new MediatorLiveData<>();

    private final MutableLiveData<UserInfo> selectedFriend = new MutableLiveData<>();

    // Selected friend's location
    private final LiveData<LocationInfo> selectedLocation = Transformations.map(selectedFriend, LocationViewModel::extractLocation);

    private final SingleLiveEvent<LocationInfo> focusLocationEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<UserInfo> friendEvent = new SingleLiveEvent<>();

    /**
     * Assigned in the constructor, after initMyInfo has attached the repository source to friends.
     */
    private final LiveData<Boolean> friendsEmpty;

    private final UserRepository friendRepository;

    /**
     * One instance, reused as the first entry of every merged list, so its remark and own flag are
     * set only once.
     */
    private final UserInfo myInfo = new UserInfo();

    private final LocationSessionManager memberRepository;
    private final LocationUploader locationManager;

    @javax.inject.Inject
    public LocationViewModel(UserRepository repository, LocationUploader locationUploader, LocationSessionManager memberRepository) {
        this.friendRepository = repository;
        this.memberRepository = memberRepository;
        this.locationManager = locationUploader;

        // Must run before anything observes friends, because it is what connects the repository
        // list as the mediator's source.
        initMyInfo();

        friendsEmpty = Transformations.map(friends, LocationViewModel::isListEmpty);
        // Registered here and removed in onCleared; without that removal the uploader and
        // repository would keep this view model reachable after it is cleared.
        locationUploader.addListener(this);
        repository.addListener(this);
    }

    public LiveData<UserInfo> getSelectedFriend() {
        return selectedFriend;
    }

    public LiveData<LocationInfo> getSelectedLocation() {
        return selectedLocation;
    }

    public LiveData<List<UserInfo>> getFriends() {
        return friends;
    }

    public LiveData<Boolean> getFriendsEmpty() {
        return friendsEmpty;
    }

    public LiveData<Boolean> getHasPermission() {
        return hasPermission;
    }

    public LiveData<Boolean> getMemberStatus() {
        return memberRepository.getLoggedIn();
    }

    public LiveData<MemberInfo2> getMemberInfo() {
        return memberRepository.getUserStatus();
    }

    public LiveData<LocationInfo> getLocationEvent() {
        return focusLocationEvent;
    }

    public LiveData<Void> getLocateEvent() {
        return startLocateEvent;
    }

    public LiveData<UserInfo> getFriendEvent() {
        return friendEvent;
    }

    public LiveData<?> getRefreshEvent() {
        return refreshEvent;
    }

    public LiveData<?> getPermissionEvent() {
        return requestPermissionEvent;
    }

    /**
     * Null-safe so that clearing the selection yields a null location instead of throwing inside
     * the map.
     */
    private static LocationInfo extractLocation(UserInfo userInfo) {
        if (userInfo == null) {
            return null;
        }
        return userInfo.getLocation();
    }

    private static Boolean isListEmpty(List<UserInfo> userInfo) {
        return userInfo == null || userInfo.isEmpty();
    }

    private void initMyInfo() {
        myInfo.setRemark(AppContext.get().getString(R.string.my));
        myInfo.setMine(true);
        // prependMyInfo runs for each repository emission while friends has an active observer.
        friends.addSource(friendRepository.getUserList(), this::prependMyInfo);
    }

    @Override
    public void onUserChanged(UserInfo userInfo) {

    }

    @Override
    public void onLocations(List<LocationInfo> locations) {
        // Only forwards the locations; friends changes only if the repository then emits a new
        // user list.
        friendRepository.updateUserLocations(locations);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        locationManager.removeListener(this);
        friendRepository.removeListener(this);
    }

    private void prependMyInfo(List<UserInfo> userInfos) {
        List<UserInfo> mergeList;
        if (null == userInfos) {
            mergeList = new ArrayList<>();
        } else {
            // Copies the list so that inserting the own entry does not modify the repository's
            // list; a null emission becomes a list holding only the own entry.
            mergeList = new ArrayList<>(userInfos);
        }
        mergeList.add(0, myInfo);
        friends.setValue(mergeList);
    }

    public void openAddFriend() {
        MemberInfo2 member = memberRepository.getUserStatus().getValue();
        // Opens the add-friend screen only when member info is loaded and not expired; missing
        // info is handled like an expired membership. openAddFriendByCode follows the same rule
        // and differs only in the argument passed.
        if (null != member && !member.isExpired()) {
            AddFriendActivity.start(AppContextHolder.getTopContext(), 2);
        } else {
            MemberActivity.start(AppContext.get(), 1003);
        }
    }

    public void openAddFriendByCode() {
        MemberInfo2 member = memberRepository.getUserStatus().getValue();
        if (null != member && !member.isExpired()) {
            AddFriendActivity.start(AppContextHolder.getTopContext(), 1);
        } else {
            MemberActivity.start(AppContext.get(), 1003);
        }
    }

    public void focusSelectedLocation() {
        // A mapped LiveData updates its value only while it has an active observer, so this stays
        // null, and nothing is sent, unless the view observes getSelectedLocation.
        LocationInfo location = selectedLocation.getValue();
        if (null == location) {
            return;
        }
        focusLocationEvent.setValue(location);
    }

    public void openTrack() {
        // Does nothing without a selected friend, so no event is reported and no track screen
        // opens.
        UserInfo selected = selectedFriend.getValue();
        if (null == selected) {
            return;
        }
        AppLogger.reportWithParams(Codec.transform("", ""), EventParams.of(Codec.transform("", ""), 1001));
        TrackActivity.start(AppContextHolder.getTopContext(), selected);
    }

    public void locateMe() {
        AppLogger.logMessage(Codec.transform("", ""));
        // With the permissions granted the view is told to start locating; otherwise it is asked
        // to request them, and it performs the prompt itself.
        if (PermissionChecker.isGranted(PermissionUtils.getPermissions())) {
            startLocateEvent.call();
        } else {
            requestPermissionEvent.call();
        }
    }

    public void requestRefresh() {
        refreshEvent.call();
    }

    public void setSelectedFriend(UserInfo user) {
        selectedFriend.setValue(user);
    }

    public void updatePermission() {
        // Checks the permissions again on every call and publishes the result to hasPermission.
        hasPermission.setValue(PermissionChecker.isGranted(PermissionUtils.getPermissions()));
    }

    /**
     * Returns true while no member info is loaded yet.
     */
    public boolean isVip() {
        if (memberRepository.getUserStatus().getValue() == null) {
            return true;
        }
        return memberRepository.getUserStatus().getValue().isExpired();
    }
}
