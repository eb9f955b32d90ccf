/*
 * Holds the chosen time window and drives one track query at a time. It loads a user's track for
 * that window, sends it through the map library's trace correction, and publishes the route and
 * the start and end addresses through LiveData. queryTrace runs the chain loadTraces,
 * adjustTimestamps, queryProcessedTrace, requireValidTrace. A successful result is kept in
 * processedTrace, which loadTrackDetails later thins into a record list. setUserInfo must be
 * called before queryTrace, because the chain dereferences userInfo. routePoints is rebound for
 * each query and filled by the listener or the fallback.
 */
package com.prisavia.location.module.track;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.AppContext;
import app.AppContextHolder;

import base.BaseViewModel;

import app.di.Codec;

import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceLocation;
import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.TrackRepository;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import androidx.annotation.NonNull;

import app.diag.AppLogger;

import event.SingleLiveEvent;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import dagger.hilt.android.lifecycle.HiltViewModel;

import s8.Logger;

import model.MemberInfo2;
import model.TrackItem;

import rx.RxUtils;

import trace.ProcessedTrace;

@HiltViewModel
public class TrackViewModel extends BaseViewModel {

    /**
     * Epoch milliseconds. setTimeRange keeps them at most 24 hours apart, and readers unbox them
     * through unboxOrZero.
     */
    public final MutableLiveData<Long> startTime = new MutableLiveData<>();
    public final MutableLiveData<Long> endTime = new MutableLiveData<>();

    public final SingleLiveEvent<?> startEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<?> stopEvent = new SingleLiveEvent<>();

    public final MutableLiveData<List<LatLng>> trackPoints = new MutableLiveData<>();
    /**
     * Reset to null whenever a query subscribes. A non-empty value makes loadTrackDetails return
     * early instead of recomputing.
     */
    public final MutableLiveData<List<TrackItem>> trackRecords = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> errorEvent = new SingleLiveEvent<>();
    public final MutableLiveData<String> startLocationText = new MutableLiveData<>("");
    public final MutableLiveData<String> endLocationText = new MutableLiveData<>("");

    public final MutableLiveData<Boolean> memberRequired = new MutableLiveData<>();

    /**
     * Left unset if getInstance throws in initTraceClient.
     */
    public LBSTraceClient traceClient;
    public final TrackRepository traceRepository;
    public final LocationSessionManager memberRepository;

    /**
     * Set only by a successful query and cleared when a query starts or fails, so loadTrackDetails
     * reads only the latest valid trace.
     */
    public ProcessedTrace processedTrace;
    public UserInfo userInfo;
    /**
     * The ProcessedTrace keeps a reference to this list, so each query must rebind it rather than
     * clear it.
     */
    public List<LatLng> routePoints = new ArrayList<>();
    public boolean hintShown = false;

    public final boolean enabled = true;

    /**
     * The trace client is created first, then the window defaults to the last 24 hours.
     */
    @javax.inject.Inject
    public TrackViewModel(Application application,
                          TrackRepository traceRepository,
                          LocationSessionManager memberRepository) {
        this.traceRepository = traceRepository;
        this.memberRepository = memberRepository;
        initTraceClient(application);
        initDefaultTimes();
        AppLogger.logMessage(Codec.encodePair("", ""));
    }


    /**
     * A virtual user always gets the virtual friend track, whatever the window. Any other user
     * gets tracks for the window and their id, and an unset time is sent as 0.
     */
    private SingleSource loadTraces(UserInfo userInfo) throws Throwable {
        if (userInfo.isVirtual()) {
            AppLogger.logMessage(Codec.encodePair("", ""));
            return traceRepository.fetchVirtualFriendTrack();
        }
        AppLogger.logMessage(Codec.encodePair("", ""));
        return traceRepository.fetchTracks(LoginUtils.unboxOrZero(startTime.getValue()), LoginUtils.unboxOrZero(endTime.getValue()), userInfo.getId());
    }


    /**
     * Only for a virtual user, and only for a non-empty list. Every item is shifted by the same
     * offset so the first one lands on the current time, keeping the gaps between items. Example:
     * first item at 1,000, now 5,000, so diff is 4,000 and an item at 1,600 becomes 5,600. The
     * list is mutated in place and returned as is.
     */
    private List adjustTimestamps(List traces) throws Throwable {
        if (userInfo.isVirtual()) {
            if (!traces.isEmpty()) {
                long now = System.currentTimeMillis();
                long diff = now - ((TrackItem) traces.get(0)).getTime();
                ((TrackItem) traces.get(0)).setTime(now);
                for (int i = 1; i < traces.size(); i++) {
                    ((TrackItem) traces.get(i)).setTime(((TrackItem) traces.get(i)).getTime() + diff);
                }
            }
        }
        return traces;
    }

    public static final String TAG = Codec.encodePair("", "");

    private SingleSource queryProcessedTrace(List traces) throws Throwable {
        // The exception is thrown before the fallback is attached, so an empty track reaches
        // queryTrace's onError instead of a raw-point route.
        if (traces == null || traces.isEmpty()) {
            throw new Exception(Codec.encodePair("", ""));
        }
        routePoints = new ArrayList<>(); // the earlier list stays with the trace already shown
        // The timeout fires if no listener callback arrives within two minutes. onErrorReturn then
        // turns that, or any other error from this query, into a raw-point trace.
        return new TraceQuerySource(this, traces)
                .timeout(2L, TimeUnit.MINUTES)
                .onErrorReturn(throwable -> fallbackTrace(traces, throwable));
    }

    /**
     * Logs the cause, then refills the current routePoints with the raw coordinates in order and
     * flags the result true.
     */
    private ProcessedTrace fallbackTrace(List traces, Throwable throwable) throws Throwable {
        Logger.error(TAG, Codec.encodePair("", "") + throwable.getMessage());
        routePoints.clear();
        for (TrackItem traceItem : (List<TrackItem>) traces) {
            LatLng latLng = new LatLng(traceItem.getLatitude(), traceItem.getLongitude());
            routePoints.add(latLng);
        }
        return new ProcessedTrace(traces, routePoints, true);
    }

    /**
     * Fewer than two route points, or none, becomes an error, and queryTrace answers it with
     * errorEvent. Example: a one-item track falls back to one point and is rejected here.
     */
    public static ProcessedTrace requireValidTrace(ProcessedTrace data) throws Throwable {
        List<LatLng> points = data.routePoints;
        if (points == null || points.size() <= 1) {
            throw new Exception(Codec.encodePair("", ""));
        }
        return data;
    }

    public LiveData<String> getEndLocationText() {
        return endLocationText;
    }

    public LiveData<Long> getEndTime() {
        return endTime;
    }

    public LiveData<Boolean> getMemberRequired() {
        return memberRequired;
    }

    public LiveData<?> getStopEvent() {
        return stopEvent;
    }

    public LiveData<?> getStartEvent() {
        return startEvent;
    }

    public LiveData<Void> getErrorEvent() {
        return errorEvent;
    }

    public LiveData<List<LatLng>> getTrackPoints() {
        return trackPoints;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }


    public LiveData<String> getStartLocationText() {
        return startLocationText;
    }

    public LiveData<Long> getStartTime() {
        return startTime;
    }

    @NonNull
    public final ArrayList<TraceLocation> toTraceLocations(List<TrackItem> traceItems) {
        ArrayList<TraceLocation> traceLocationList = new ArrayList<TraceLocation>(traceItems.size());
        for (TrackItem traceItem : traceItems) {
            TraceLocation traceLocation = new TraceLocation();
            traceLocation.setLatitude(traceItem.getLatitude());
            traceLocation.setLongitude(traceItem.getLongitude());
            traceLocation.setTime(traceItem.getTime());
            traceLocation.setBearing(traceItem.getBearing());
            traceLocation.setSpeed(traceItem.getSpeed());
            traceLocationList.add(traceLocation);
        }
        return traceLocationList;
    }

    public LiveData<List<TrackItem>> getTrackRecords() {
        return trackRecords;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * A failure is only printed, and traceClient keeps its previous value.
     */
    public final void initTraceClient(Application application) {
        try {
            traceClient = LBSTraceClient.getInstance(application);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initDefaultTimes() {
        long now = System.currentTimeMillis();
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, so the window ends now and starts a day earlier.
        startTime.setValue(now - 24 * 60 * 60 * 1000);
        endTime.setValue(now);
    }

    public void finishActivity() {
        AppContextHolder.getTopActivity().finish();
    }

    /**
     * Does nothing until a user is set. The member status is read when clicked: a present member
     * status opens the membership screen with request code 1003, and anything else, including no
     * status, fires stopEvent.
     */
    public void onStopClick() {
        if (userInfo == null) return;
        MemberInfo2 memberInfo = memberRepository.getUserStatus().getValue();
        if (memberInfo != null && memberInfo.isMember()) {
            MemberActivity.start(AppContext.getContext(), 1003);
        } else {
            stopEvent.call();
        }
    }

    /**
     * Same gate as onStopClick, but it fires startEvent.
     */
    public void onStartClick() {
        if (userInfo == null) return;
        MemberInfo2 memberInfo = memberRepository.getUserStatus().getValue();
        if (memberInfo != null && memberInfo.isMember()) {
            MemberActivity.start(AppContext.getContext(), 1003);
        } else {
            startEvent.call();
        }
    }

    /**
     * Each call starts a new query. The labels are blanked first, so a result with fewer than two
     * items leaves them empty.
     */
    public void queryTrace() {
        startLocationText.setValue("");
        endLocationText.setValue("");
        showHintOnce();
        Single.just((Object) userInfo).flatMap(info -> loadTraces((UserInfo) info)).map(traces -> adjustTimestamps((List) traces)).flatMap(info -> queryProcessedTrace((List) info)).map(processedTrace -> requireValidTrace((ProcessedTrace) processedTrace)).compose(RxUtils.Transformers.ioToMain()).subscribe(new SingleObserver<ProcessedTrace>() {

            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                handleError(disposable);
                loading.setValue(true);
                // Clearing the previous trace and records stops loadTrackDetails from reusing
                // stale data while this query runs.
                processedTrace = null;
                trackRecords.setValue(null);
            }

            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull ProcessedTrace processedTrace) {
                loading.setValue(false);
                TrackViewModel.this.processedTrace = processedTrace;

                List<LatLng> routePoints = processedTrace.routePoints;
                trackPoints.setValue(routePoints);
                //查询用户当前是否会员
                MemberInfo2 userStatus = memberRepository.getUserStatus().getValue();
                // Only ever set to true, and only for a virtual user whose status reports
                // membership.
                if (userInfo.isVirtual()) {
                    //虚拟设备：检查用户是否是会员
                    if (userStatus != null && userStatus.isMember()) {
                        memberRequired.setValue(true);
                    }
                }

                List<TrackItem> traces = processedTrace.items;
                // At least two items are needed to take distinct first and last entries for the
                // labels.
                if (traces.size() >= 2) {
                    setLocationLabels(traces.get(0), traces.get(traces.size() - 1));
                }
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                // Every failure ends here: an empty track, too few route points, or a repository
                // error.
                e.printStackTrace();
                processedTrace = null;
                loading.setValue(false);

                errorEvent.call();
            }
        });
    }

    /**
     * tracePending is raised before the details load and is not reset in this class.
     */
    public void onPlaybackClick() {
        tracePending.setValue(true);
        loadTrackDetails();
    }

    public void onMemberClick() {
        AppLogger.logMessage(Codec.encodePair("", ""));
        MemberActivity.start(AppContext.getContext(), 1003);
    }

    public final MutableLiveData<Boolean> tracePending = new MutableLiveData<Boolean>();

    public LiveData<Boolean> getTracePending() {
        return tracePending;
    }

    public void setLocationLabels(TrackItem start, TrackItem end) {
        startLocationText.setValue(start.getAddress());
        endLocationText.setValue(end.getAddress());
    }

    public void onEndTimeChanged(long time) {
        // Zero is treated as no selection and ignored, as in onStartTimeChanged.
        if (time == 0) return;
        setTimeRange(false, LoginUtils.unboxOrZero(startTime.getValue()), time);
    }

    /**
     * A span over 24 hours, or a reversed span, is snapped to exactly 24 hours, anchored on the
     * side being edited, and a toast is shown. Exactly 24 hours is accepted. Example: start
     * 1,000,000, new end 90,000,000. The span is 89,000,000, more than 86,400,000, so start
     * becomes 3,600,000.
     */
    public final void setTimeRange(boolean isStartTime, long start, long end) {
        boolean invalid = start > end || (end - start) > 24 * 60 * 60 * 1000;
        if (invalid) {
            if (isStartTime) {
                startTime.setValue(start);
                endTime.setValue(start + 24 * 60 * 60 * 1000);
            } else {
                startTime.setValue(end - 24 * 60 * 60 * 1000);
                endTime.setValue(end);
            }
            ToastUtils.showResToast(R.string.track_choose_time_error, 0);
        } else {
            if (isStartTime) {
                startTime.setValue(start);
            } else {
                endTime.setValue(end);
            }
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        AppLogger.logMessage(Codec.encodePair("", ""));
    }

    public void onStartTimeChanged(long time) {
        if (time == 0) return;
        setTimeRange(true, time, LoginUtils.unboxOrZero(endTime.getValue()));
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Reports at most once per view model instance.
     */
    public final void showHintOnce() {
        if (hintShown) return;
        hintShown = true;
        AppLogger.reportMessage(Codec.encodePair("", ""));
    }

    /**
     * Always keeps the first and last items. A middle item is kept when its address differs from
     * the last kept middle item, or when it is at least 60,000 ms away from it. prev starts null,
     * so the first middle item is always kept. Example: times 0, 10s, 20s, 80s, all at one
     * address. Indexes 0, 1 and 3 are kept, and index 2 is dropped. A one-item list yields that
     * item once.
     */
    public static List<TrackItem> simplifyPoints(List<TrackItem> traceItems) throws Throwable {
        List result = new ArrayList();
        TrackItem prev = null;
        for (int i = 0; i < traceItems.size(); i++) {
            TrackItem cur = (TrackItem) traceItems.get(i);
            if (i == 0 || i == traceItems.size() - 1) {
                result.add(cur);
                continue;
            }

            // 地址变化或时间差 ≥1 分钟时保留
            if (prev == null || !Objects.equals(cur.getAddress(), prev.getAddress()) || Math.abs(cur.getTime() - prev.getTime()) >= 60 * 1000) {
                result.add(cur);
                prev = cur; // 更新 prev
            }
        }
        return result;
    }

    public final void loadTrackDetails() {
        // Returns without work when there is no trace, or when records are already non-empty, so
        // repeated playback clicks reuse the earlier list.
        if (processedTrace == null) return;
        if (processedTrace.items == null) return;

        List<TrackItem> items = trackRecords.getValue();
        if (items != null && !items.isEmpty()) return;
        Single.just(processedTrace.items).map(TrackViewModel::simplifyPoints).compose(RxUtils.Transformers.ioToMain()).subscribe(new SingleObserver<List<TrackItem>>() {

            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                handleError(disposable);
                loading.setValue(true);
            }

            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull List<TrackItem> result) {
                trackRecords.setValue(result);
                loading.setValue(false);

            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                // On failure only the loading flag is cleared, and trackRecords keeps its value.
                loading.setValue(false);
            }
        });
    }
}
