/*
 * Holds the friend list and the friend-request list in LiveData and loads both from the API, once
 * at construction and again on demand. It exposes derived views: users sorted by the time of their
 * location, and requests filtered to status 1. A separate current-user value is fetched when the
 * login switch and membership status allow it, driven by two sources attached in bindObservers.
 * Location updates change UserInfo objects in place, notify listeners on the main looper and post
 * a fresh copy of the list. Each loading flag is set when its request subscribes and cleared when
 * it ends, so repeated calls are skipped while that request is in flight.
 */
package com.prisavia.location.data.repositories;

import a9.ApiClient;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import bean.FriendRequest;
import model.MemberInfo2;

import c9.IntRequest;
import c9.KeywordRequest;
import c9.LocationPageRequest;
import c9.NamedRequest;
import c9.UserPageRequest;

import com.prisavia.location.data.api.bean.LocationInfo;
import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.ResponseHelper;

import d9.ListResponseMapper;
import d9.LocationPage;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.RxUtils;

import s8.Logger;

import app.AppContext;

import app.di.StringCipher;

import base.EmptyRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Singleton
public class UserRepository {

    public static final String TAG = StringCipher.decode("", "");

    /**
     * Bound to the main looper, so listener callbacks from postUserChanged run on the main thread
     * whichever thread updates locations.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ApiClient api;

    public final ConfigRepository session;

    /**
     * True from subscription until the user-list request ends with either result; loadUsers skips
     * calls while it is set.
     */
    public boolean usersLoading;

    public final MutableLiveData<List<UserInfo>> userListData = new MutableLiveData<>(null);
    /**
     * Exposes a sorted copy, so the stored list keeps server order and removeUser can still change
     * it in place.
     */
    public final LiveData<List<UserInfo>> sortedUsers = Transformations.map(userListData, UserRepository::sortedCopy);


    /**
     * Users without a location sort after users with one, and located users sort by ascending
     * timestamp; timestamps 300, none and 100 come out as 100, 300, none.
     */
    public static int compareByTime(UserInfo a, UserInfo b) {
        if (a.getLocation() == null) {
            return b.getLocation() == null ? 0 : 1;
        }
        if (b.getLocation() == null) {
            return -1;
        }
        return Long.compare(a.getLocation().getTimestamp(), b.getLocation().getTimestamp());
    }

    public static List<UserInfo> sortedCopy(List<UserInfo> source) {
        if (source == null) return null;
        List<UserInfo> copy = new ArrayList<>(source);
        Collections.sort(copy, UserRepository::compareByTime);
        return copy;
    }

    public final List<UserInfoListener> listeners = new ArrayList<>();

    public boolean locationsLoading;

    /**
     * Notified of each UserInfo whose location changed, on the main thread.
     */
    public interface UserInfoListener {
        void onUserChanged(UserInfo userInfo);
    }

    private void notifyListeners(UserInfo userInfo) {
        for (UserInfoListener listener : listeners) {
            listener.onUserChanged(userInfo);
        }

    }

    public final MutableLiveData<List<FriendRequest>> locationListData = new MutableLiveData<>(null);

    public final LiveData<List<FriendRequest>> activeLocations = Transformations.map(locationListData, UserRepository::filterActive);

    /**
     * Keeps only requests with status 1, in their original order; a null list maps to null, so
     * observers can tell "not loaded" apart from "empty".
     */
    public static List<FriendRequest> filterActive(List<FriendRequest> source) {
        if (source == null) return null;
        List<FriendRequest> active = new ArrayList<>(5);
        for (FriendRequest friendInfo : source) {
            if (friendInfo.getStatus() == 1) {
                active.add(friendInfo);
            }
        }
        return active;
    }

    /**
     * Cached result of requestCurrentUser; fetchCurrentUser republishes it instead of requesting
     * again, and only onLocationInfoChanged clears it.
     */
    public UserInfo currentUser;
    public boolean userInfoLoading;

    /**
     * Sources are attached in bindObservers and are observed only while this LiveData has active
     * observers.
     */
    public final MediatorLiveData<UserInfo> currentUserData = new MediatorLiveData<>();
    @Inject
    public UserRepository(ApiClient api, ConfigRepository session) {
        this.api = api;
        this.session = session;
        loadUsers();
        loadLocations();
    }

    private void onUserLoading(io.reactivex.rxjava3.disposables.Disposable disposable) {
        usersLoading = true;
    }

    private void onLocationLoading(io.reactivex.rxjava3.disposables.Disposable disposable) {
        locationsLoading = true;
    }

    /**
     * Fetches the current user only when the switch is on and the status is unlimited or the
     * config is enabled; turning the switch off leaves the current value unchanged.
     */
    private void onLoginSwitchChanged(LocationSessionManager sessionManager, Boolean loggedIn) {
        MemberInfo2 userStatus = sessionManager.getUserStatus().getValue();
        if ((LoginUtils.isTrue(loggedIn) && userStatus != null && userStatus.isUnlimited()) || (LoginUtils.isTrue(loggedIn) && session.isEnabled())) {
            fetchCurrentUser();
        }
    }

    /**
     * Example: a limited status with the config disabled clears the current user. A null or
     * unlimited status fetches it, but only if the switch is on and either the config is enabled
     * or the session is not logged in.
     */
    private void onLocationInfoChanged(LocationSessionManager sessionManager, MemberInfo2 statusInfo) {

        if (statusInfo == null || statusInfo.isUnlimited() || session.isEnabled()) {
            if (LoginUtils.isTrue(session.getLoginSwitch().getValue()) && (session.isEnabled() || !LoginUtils.isTrue(sessionManager.getLoggedIn().getValue()))) {
                fetchCurrentUser();
            }
        } else {
            currentUser = null;
            currentUserData.setValue(null);
        }


    }

    private void onCurrentUserFetching(io.reactivex.rxjava3.disposables.Disposable disposable) {
        userInfoLoading = true;
    }

    private void onCurrentUserFetched(UserInfo userInfo) {
        userInfoLoading = false;
        currentUser = userInfo;
        currentUserData.setValue(currentUser);
    }

    /**
     * Clears the flag so a later fetchCurrentUser can try again; the current value is left as it
     * was.
     */
    private void handleCurrentUserError(Throwable error) {
        userInfoLoading = false;
        error.printStackTrace();
    }

    /**
     * Sources are removed before being added because MediatorLiveData rejects a source already
     * attached with a different observer, and each lambda here is a new observer; removing first
     * keeps repeated calls from throwing.
     */
    public void bindObservers() {
        LocationSessionManager sessionManager = LocationSessionManager.create(AppContext.getContext());

        currentUserData.removeSource(session.getLoginSwitch());
        currentUserData.removeSource(sessionManager.getUserStatus());
        currentUserData.addSource(session.getLoginSwitch(), loggedIn -> onLoginSwitchChanged(sessionManager, loggedIn));
        currentUserData.addSource(sessionManager.getUserStatus(), statusInfo -> onLocationInfoChanged(sessionManager, statusInfo));
    }

    /**
     * Detaches both sources, so switch and status changes stop affecting the current user until
     * bindObservers runs again.
     */
    public void unbindObservers() {
        LocationSessionManager sessionManager = LocationSessionManager.create(AppContext.getContext());

        currentUserData.removeSource(session.getLoginSwitch());
        currentUserData.removeSource(sessionManager.getUserStatus());
    }

    /**
     * requestUserList has already posted the list; this only clears the flag.
     */
    private void onUsersResponse(List<UserInfo> data) {
        usersLoading = false;
    }


    private void handleUserResponseError(Throwable error) {
        Logger.error(StringCipher.decode("", ""), StringCipher.decode("", ""), error);
        usersLoading = false;
    }

    private void onLocationsResponse(LocationPage data) {
        locationsLoading = false;
    }

    /**
     * Uses postValue, so it works on whichever thread delivers the page; it runs before the
     * observer in loadLocations clears its flag.
     */
    private void postLocationPage(LocationPage data) throws Throwable {
        locationListData.postValue(data.getList());
    }


    private void handleLocationResponseError(Throwable error) {
        Logger.error(StringCipher.decode("", ""), StringCipher.decode("", ""), error);
        locationsLoading = false;
    }

    public final void postUserChanged(UserInfo statusInfo) {
        mainHandler.post(() -> notifyListeners(statusInfo));
    }

    /**
     * Requests page 0 with up to 200 entries and posts the unwrapped list before the subscriber
     * sees it; unlike the other calls, it adds no RxUtils.MainThread transformer.
     */
    public final Single<List<UserInfo>> requestUserList() {
        return api.getFriendList(new UserPageRequest(0, 200))
                .compose(ResponseHelper.responseTransformer(true))
                .map(ListResponseMapper::getList)
                .doOnSuccess(userListData::postValue);
    }

    public Single<LocationPage> loadLocationPage(int page, int pageSize) {
        return api.getFriendRequests(new LocationPageRequest(page, pageSize))
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.MainThread.main())
                .doOnSuccess(this::postLocationPage);
    }

    /**
     * RxJava calls onSubscribe during subscribe, so the flag is already set when this returns and
     * a call right after is skipped.
     */
    public void loadUsers() {
        if (usersLoading) return;
        requestUserList()
                .subscribe(new SingleObserver<List<UserInfo>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable d) {
                        onUserLoading(d);
                    }

                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull List<UserInfo> userInfoList) {
                        onUsersResponse(userInfoList);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        handleUserResponseError(e);
                    }
                });
    }

    /**
     * Same guard as loadUsers, for the first page of up to 200 requests.
     */
    public void loadLocations() {
        if (locationsLoading) return;
        loadLocationPage(0, 200)
                .subscribe(new SingleObserver<LocationPage>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable d) {
                        onLocationLoading(d);
                    }

                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull LocationPage pageInfo) {
                        onLocationsResponse(pageInfo);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        handleLocationResponseError(e);
                    }
                });
    }

    public Single<UserInfo> requestCurrentUser() {
        return api.getVirtualFriend(new EmptyRequest())
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.MainThread.main());
    }

    /**
     * A cached user is republished with setValue and no request is made; otherwise a request
     * already in flight makes the call a no-op.
     */
    public void fetchCurrentUser() {
        if (currentUser != null) {
            currentUserData.setValue(currentUser);
            return;
        }

        if (userInfoLoading) {
            return;
        }
        requestCurrentUser().subscribe(new SingleObserver<UserInfo>() {
            @Override
            public void onSubscribe(@androidx.annotation.NonNull io.reactivex.rxjava3.disposables.Disposable d) {
                onCurrentUserFetching(d);
            }

            @Override
            public void onSuccess(@androidx.annotation.NonNull UserInfo info) {
                onCurrentUserFetched(info);
            }

            @Override
            public void onError(@androidx.annotation.NonNull Throwable e) {
                handleCurrentUserError(e);
            }
        });
    }

    public Single<Object> setBlocked(String friendId, boolean block) {
        return api.setBlocked(new NamedRequest(friendId, block))
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.MainThread.main());
    }

    public Single<Object> updateRemark(String friendId, String remark) {
        return api.updateRemark(new NamedRequest(friendId, remark))
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.MainThread.main());
    }

    public Single<Object> deleteFriend(String friendId) {
        return api.deleteFriend(new NamedRequest(friendId))
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.MainThread.main());
    }

    public Single<Object> rejectFriendRequest(int id) {
        return api.rejectFriendRequest(new IntRequest(id)).compose(ResponseHelper.responseTransformer(true)).compose(RxUtils.MainThread.main());
    }


    public Single<Object> acceptFriendRequest(int id) {
        return api.acceptFriendRequest(new IntRequest(id)).compose(ResponseHelper.responseTransformer(true)).compose(RxUtils.MainThread.main());
    }

    public Single<Object> sendFriendRequest(String phone) {
        return api.sendFriendRequest(new KeywordRequest(phone)).compose(ResponseHelper.responseTransformer(true)).compose(RxUtils.MainThread.main());
    }

    public void addListener(UserInfoListener listener) {
        listeners.add(listener);
    }

    public LiveData<UserInfo> getCurrentUserLiveData() {
        return currentUserData;
    }

    public UserInfo getCurrentUserValue() {
        return currentUser;

    }


    /**
     * Removes by equals from the stored list in place and republishes it with setValue, so it must
     * run on the main thread; returns false when nothing is loaded or the user is not in the list.
     */
    public boolean removeUser(UserInfo userInfo) {
        List<UserInfo> infos = userListData.getValue();
        if (infos == null) {
            return false;
        }
        boolean success = infos.remove(userInfo);
        if (success) {
            userListData.setValue(infos);
        }
        return success;
    }

    /**
     * Updates only the first user whose id matches the location's user id, then posts a new list
     * copy so observers receive a changed list instance; an unmatched id changes nothing and posts
     * nothing.
     */
    public void updateUserLocation(LocationInfo location) {
        List<UserInfo> infos = userListData.getValue();
        if(infos == null){
            return;
        }
        if(location == null){
            return;
        }
        for (UserInfo info : infos) {
            if(info.getId().equals(location.getUserId())){
                info.setLocation(location);
                postUserChanged(info);
                userListData.postValue(new ArrayList<>(infos));
                return;
            }
        }
    }

    /**
     * Builds the id map lazily while scanning. With users A, B, C and locations for C then A, the
     * first scan maps A, B and C, so A is then found in the map without a scan. A location whose
     * user was never seen walks the whole list, and one copy is posted at the end even if nothing
     * matched.
     */
    public void updateUserLocations(List<LocationInfo> location) {
        List<UserInfo> infos = userListData.getValue();
        if(infos == null){
            return;
        }
        if(location == null || location.isEmpty()){
            return;
        }

        Map<String,UserInfo> userInfoMap = new HashMap<>();
        for (LocationInfo info:location){
            UserInfo userInfo = userInfoMap.get(info.getUserId());
            if(userInfo != null){
                userInfo.setLocation(info);
                postUserChanged(userInfo);
                continue;
            }
            for (UserInfo info2 : infos) {
                userInfoMap.put(info2.getId(),info2);
                if(info2.getId().equals(info.getUserId())){
                    info2.setLocation(info);
                    postUserChanged(info2);
                    break;
                }
            }
        }
        userListData.postValue(new ArrayList<>(infos));
    }

    /**
     * Sets empty lists rather than null, so the derived views yield empty lists; setValue requires
     * the main thread.
     */
    public void clearData() {
        userListData.setValue(Collections.emptyList());
        locationListData.setValue(Collections.emptyList());
    }

    public LiveData<List<FriendRequest>> getLocationListData() {
        return locationListData;
    }


    public LiveData<List<FriendRequest>> getActiveLocations() {
        return activeLocations;
    }

    /**
     * Returns the sorted view, not the stored list.
     */
    public LiveData<List<UserInfo>> getUserList() {
        return sortedUsers;
    }

    public void removeListener(UserInfoListener listener) {
        listeners.remove(listener);
    }

}
