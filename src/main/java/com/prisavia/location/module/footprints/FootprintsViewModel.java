/*
 * View model for the footprints screen. It exposes the current device location as formatted text,
 * the footprint records from LocationRepository, the user's membership status, and one-shot events
 * for refresh, permission requests and member-only content. The constructor seeds the text fields,
 * reads the permission state, registers a location listener with AmapLocationManager and attaches
 * a forever observer to the friend list that refreshes records on every change. onCleared removes
 * the listener and the observer, which is needed because neither is tied to a lifecycle owner. A
 * tap on a footprint leads to a member-required event, the membership screen or the track screen.
 */
package com.prisavia.location.module.footprints;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import model.MemberInfo2;

import com.amap.api.location.AMapLocation;
import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.data.repositories.LocationRepository;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.UserRepository;
import com.prisavia.location.module.addfriends.AddFriendActivity;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.module.track.TrackActivity;
import com.prisavia.location.sdk.amap.AmapLocationManager;
import com.prisavia.location.utils.PermissionUtils;
import com.prisavia.location.utils.StepCounterUtils;

import app.diag.AppLogger;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import dagger.hilt.android.lifecycle.HiltViewModel;

import permission.PermissionChecker;

import app.AppContext;
import app.AppContextHolder;

import event.SingleLiveEvent;

import app.di.Codec;

@HiltViewModel
public class FootprintsViewModel extends base.BaseViewModel {
    /**
     * Created once in startLocationUpdates and kept so that onCleared can remove the same instance
     * from AmapLocationManager.
     */
    public AmapLocationManager.LocationListener locationListener;
    public final LocationRepository footprintRepository;
    /**
     * Supplies the membership status read by onFootprintClick and getCurrentUser.
     */
    public final LocationSessionManager userRepository;
    /**
     * Its user list is observed from the constructor, and each emission refreshes the footprint
     * records.
     */
    public final UserRepository friendRepository;
    public final MutableLiveData<Boolean> needsLocationHint = new MutableLiveData<>();
    public final MutableLiveData<Boolean> locationEnabled = new MutableLiveData<>();
    /**
     * The three SingleLiveEvents deliver each trigger once, so a view that resubscribes after
     * rotation does not repeat the action.
     */
    public final SingleLiveEvent<?> refreshEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<?> memberRequiredEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<?> permissionRequestEvent = new SingleLiveEvent<>();
    public final MutableLiveData<String> accuracyText = new MutableLiveData<>();
    public final MutableLiveData<String> altitudeText = new MutableLiveData<>();
    public final MutableLiveData<String> longitudeText = new MutableLiveData<>();
    public final MutableLiveData<String> latitudeText = new MutableLiveData<>();
    /**
     * Shown by showLoadingState and hidden by the next location fix or by the 3-second timer,
     * whichever runs first.
     */
    public final MutableLiveData<Boolean> loadingVisible = new MutableLiveData<>();
    /**
     * Kept in a field so that onCleared can detach exactly the observer added in the constructor.
     */
    public Observer<List<UserInfo>> listObserver;

    @javax.inject.Inject
    public FootprintsViewModel(LocationRepository footprintRepository, LocationSessionManager userRepository, UserRepository friendRepository) {
        this.footprintRepository = footprintRepository;
        this.userRepository = userRepository;
        this.friendRepository = friendRepository;

        accuracyText.setValue(Codec.encodePair("", ""));
        altitudeText.setValue(Codec.encodePair("", ""));
        longitudeText.setValue(Codec.encodePair("", ""));
        latitudeText.setValue(Codec.encodePair("", ""));
        // The initial hint state comes from whether activity permission is held.
        needsLocationHint.setValue(StepCounterUtils.hasActivityPermission());
        // The initial enabled state is true only if every permission from PermissionUtils is
        // granted.
        locationEnabled.setValue(PermissionChecker.hasAll(PermissionUtils.getPermissions()));

        startLocationUpdates();
        listObserver = (List<UserInfo> list) -> {
            onTrackListChanged(footprintRepository, list);
        };

        // observeForever has no lifecycle owner, so the LiveData holds this observer until
        // onCleared removes it.
        friendRepository.getUserList().observeForever(listObserver);
    }

    /**
     * Runs for each location fix; postValue is used throughout so the update works from any
     * thread.
     */
    private void updateLocationText(AMapLocation location) {
        loadingVisible.postValue(false);

        float accuracyValue = location.getAccuracy();
        Codec.encodePair("", "");
        // Accuracy is split into three bands: below 10, from 10 up to but not including 20, and 20
        // or more. For example, 15.5 goes to the middle branch and exactly 20.0 goes to the last
        // one.
        if (accuracyValue < 10.0F) {
            accuracyText.postValue(Codec.encodePair("", ""));
        } else if (accuracyValue < 20.0F) {
            accuracyText.postValue(Codec.encodePair("", ""));
        } else {
            accuracyText.postValue(Codec.encodePair("", ""));
        }

        DecimalFormat decimalFormat = new DecimalFormat(Codec.encodePair("", ""));
        // DOWN truncates toward zero instead of rounding, so a shown coordinate never exceeds the
        // real one in magnitude.
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        double altitudeValue = location.getAltitude();
        // An altitude of exactly 0.0 is skipped, so the earlier altitude text stays on screen.
        if (altitudeValue != 0.0) {
            altitudeText.postValue(decimalFormat.format(altitudeValue));
        }

        double longitudeValue = location.getLongitude();
        String longitude = decimalFormat.format(longitudeValue);
        longitudeText.postValue(longitude + Codec.encodePair("", ""));

        double latitudeValue = location.getLatitude();
        String latitude = decimalFormat.format(latitudeValue);
        latitudeText.postValue(latitude + Codec.encodePair("", ""));
    }

    private void hideLoadingAfterTimeout() throws Throwable {
        loadingVisible.postValue(false);
    }

    /**
     * Static and only touches repo; the list contents are not read, and any change simply triggers
     * a refresh.
     */
    public static void onTrackListChanged(final LocationRepository repo, final List<UserInfo> list) {
        repo.refreshRecords();
    }

    public LiveData<?> getMemberRequiredEvent() { return memberRequiredEvent; }

    public LiveData<List<model.Footprint>> getFootprintList() {
        return footprintRepository.getRecordListLive();
    }

    /**
     * Reuses an existing listener on later calls, but each call schedules a new 3-second timer and
     * registers the listener again.
     */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {

        if (locationListener == null) {
            locationListener = location -> {
                updateLocationText(location);
            };
        }

        // Hides the loading state after 3 seconds even without a location fix
        addDisposable(rx.RxUtils.timer(3000L, TimeUnit.MILLISECONDS, () -> {
            hideLoadingAfterTimeout();
        }));

        AmapLocationManager.addListener(locationListener);
    }

    public void onAddFriendClick() {
        AppLogger.logMessage(Codec.encodePair("", ""));
        AddFriendActivity.start(AppContextHolder.getContext(), 3);
    }

    public void refreshFootprints() {
        footprintRepository.refreshRecords();
    }

    /**
     * Only fires the event when some permission is missing; the observing view is expected to make
     * the actual request.
     */
    public void onPermissionCheck() {
        if (!PermissionChecker.hasAll(PermissionUtils.getPermissions())) {
            permissionRequestEvent.trigger();
        }
    }

    public void onRefreshClick() {
        refreshEvent.trigger();
    }

    /**
     * Member-only footprints raise memberRequiredEvent. Otherwise a missing or expired membership
     * opens MemberActivity, and a valid one opens TrackActivity with the footprint's friend id,
     * mine flag and phone.
     */
    public void onFootprintClick(model.Footprint footprint) {
        AppLogger.logMessage(Codec.encodePair("", ""));
        if (footprint.isMemberOnly()) {
            memberRequiredEvent.trigger();
        } else {
            MemberInfo2 userInfo = userRepository.getUserStatus().getValue();
            // A null status, such as before any value has arrived, is treated the same as an
            // expired membership.
            if (userInfo == null || userInfo.isExpired()) {
                MemberActivity.start(AppContext.getInstance(), 1007);
            } else {
                UserInfo friendInfo = new UserInfo();
                friendInfo.setFriendId(footprint.getFriendId());
                friendInfo.setMine(footprint.isMine());
                friendInfo.setPhone(footprint.getPhone());
                TrackActivity.start(AppContextHolder.getContext(), friendInfo);
            }
        }
    }

    public void checkLocationPermission() {
        if (PermissionChecker.hasAll(PermissionUtils.getPermissions())) {
            locationEnabled.setValue(true);
        } else {
            locationEnabled.setValue(false);
        }
    }

    /**
     * Sets locationEnabled to true without checking permissions, unlike checkLocationPermission.
     */
    public void showLoadingState() {
        loadingVisible.setValue(true);
        locationEnabled.setValue(true);
    }

    public void showLocationHint() {
        needsLocationHint.setValue(true);
    }

    public void setTrackingInterval(long interval) {
        // The interval is stored on the repository before the refresh, so that the refresh uses
        // the new value.
        footprintRepository.setTimestamp(interval);
        footprintRepository.refreshRecords();
    }

    /**
     * Both removals are needed: the location listener and the forever observer reference this view
     * model and would otherwise keep it alive and keep receiving updates.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        if (locationListener != null) {
            AmapLocationManager.removeListener(locationListener);
        }
        if (listObserver != null) {
            friendRepository.getUserList().removeObserver(listObserver);
        }
    }

    public LiveData<String> getAltitudeText() {
        return altitudeText;
    }

    public LiveData<String> getAccuracyText() {
        return accuracyText;
    }

    public LiveData<Boolean> getLocationEnabled() {
        return locationEnabled;
    }

    public LiveData<Boolean> getNeedsLocationHint() {
        return needsLocationHint;
    }

    public LiveData<Boolean> getLoadingVisible() {
        return loadingVisible;
    }

    public LiveData<?> getUserStatus() {
        return footprintRepository.getSummaryData();
    }

    public LiveData<String> getLatitudeText() {
        return latitudeText;
    }

    public LiveData<String> getLongitudeText() {
        return longitudeText;
    }

    public LiveData<MemberInfo2> getCurrentUser() {
        return userRepository.getUserStatus();
    }

    public LiveData<model.Footprint> getFootprint() {
        return footprintRepository.getLatestRecordData();
    }

    public long getTrackingInterval() {
        return footprintRepository.getLastRefreshTime();
    }

    public LiveData<String> getStatusMessage() {
        return footprintRepository.getTimeLabelData();
    }

    public LiveData<?> getPermissionRequestEvent() {
        return permissionRequestEvent;
    }

    public LiveData<?> getRefreshEvent() {
        return refreshEvent;
    }

    public static final String KEY = Codec.encodePair("", "");
}
