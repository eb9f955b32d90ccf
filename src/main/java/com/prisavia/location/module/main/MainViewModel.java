/*
 * Holds the main screen's state and one-shot events. It has three SingleLiveEvent triggers, of
 * which MainActivity observes the guide and location ones, plus a permission-pending flag that
 * onResume reads and the friend-request list from UserRepository. The constructor binds the
 * repository's observers, which onCleared unbinds, sets up MemberCacheUtils and checks at once
 * whether the add-friend guide should fire. onAddFriendClicked opens the add-friend screen, and
 * depending on BuildFlavor and login state it also opens the login screen or marks a permission
 * prompt as pending.
 */
package com.prisavia.location.module.main;

import androidx.lifecycle.LiveData;

import base.BaseViewModel;

import app.di.Codec;

import config.BuildFlavor;

import app.AppContextHolder;

import app.diag.RootCheck;

import bean.FriendRequest;
import model.MemberInfo2;

import com.prisavia.location.data.repositories.ConfigRepository;
import com.prisavia.location.data.repositories.LocationRepository;
import com.prisavia.location.data.repositories.MemberRepository;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.UserRepository;
import com.prisavia.location.module.addfriends.AddFriendActivity;
import com.prisavia.location.module.login.LoginCodeActivity;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.MemberCacheUtils;

import java.util.List;

import dagger.hilt.android.lifecycle.HiltViewModel;

import event.SingleLiveEvent;

import prefs.PreferenceStore;

@HiltViewModel
public class MainViewModel extends BaseViewModel {
    // 添加好友引导是否尚未展示过
    public static final String PREF_KEY = Codec.encodePair("", "");
    public final UserRepository repository;
    public final LocationSessionManager userRepository;
    public final SingleLiveEvent<?> guideTrigger = new SingleLiveEvent<>();
    public final SingleLiveEvent<?> refreshTrigger = new SingleLiveEvent<>();
    public final SingleLiveEvent<?> locationTrigger = new SingleLiveEvent<>();
    /**
     * A plain field, not LiveData: onAddFriendClicked sets it, showing the permission dialog
     * clears it, and MainActivity.onResume polls it.
     */
    public boolean permissionPending = false;

    @javax.inject.Inject
    public MainViewModel(UserRepository friendsRepo, MemberRepository appRepo, com.google.gson.Gson gson, ConfigRepository repo, LocationSessionManager userRepo) {
        this.repository = friendsRepo;
        repository.bindObservers();
        this.userRepository = userRepo;
        MemberCacheUtils.init(gson, appRepo);
        // Runs in the constructor, so the guide check happens once for each view model instance.
        checkGuideNeeded();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        Codec.encodePair("", "");
        Codec.encodePair("", "");
        repository.unbindObservers();
    }

    public LiveData<List<FriendRequest>> getFriendsLiveData() {
        return repository.getActiveLocations();
    }

    public LiveData<?> getRefreshTrigger() {
        return refreshTrigger;
    }

    public LiveData<?> getLocationTrigger() {
        return locationTrigger;
    }

    public SingleLiveEvent<?> getGuideTrigger() {
        return guideTrigger;
    }

    public void markGuideShown() {
        PreferenceStore.getPrefs().putBoolean(PREF_KEY, false);
    }

    public void clearPermissionPending() {
        permissionPending = false;
    }

    public void markPermissionPending() {
        permissionPending = true;
    }

    public boolean isPermissionPending() {
        return permissionPending;
    }

    public void triggerRefresh() {
        refreshTrigger.trigger();
    }

    public void triggerLocation() {
        locationTrigger.trigger();
    }

    public void checkGuideNeeded() {
        MemberInfo2 status = userRepository.getUserStatus().getValue();
        // The guide fires if the stored flag is true, which is also the default when it is absent,
        // or if the status is null or expired. Example: after markGuideShown has stored false, an
        // expired status still triggers it.
        if (PreferenceStore.getPrefs().getBoolean(PREF_KEY, true) || status == null || status.isExpired()) {
            guideTrigger.trigger();
        }
    }

    public void onAddFriendClicked() {
        // On flavor 0, a logged-in user gets AddFriendActivity alone, and anyone else gets
        // AddFriendActivity followed by LoginCodeActivity. Other flavors start AddFriendActivity
        // and, when RootCheck.isRooted() is false, mark the permission prompt as pending.
        if (BuildFlavor.getFlavor() == 0) {
            if (LoginUtils.isLoggedIn(userRepository.getLoggedIn().getValue())) {
                AddFriendActivity.start(AppContextHolder.getContext(), 0);
            } else {
                AddFriendActivity.start(AppContextHolder.getContext(), 0);
                LoginCodeActivity.start(AppContextHolder.getContext(), 1001);
            }
        } else {
            AddFriendActivity.start(AppContextHolder.getContext(), 0);
            if (!RootCheck.isRooted()) {
                markPermissionPending();
            }
        }
    }

}
