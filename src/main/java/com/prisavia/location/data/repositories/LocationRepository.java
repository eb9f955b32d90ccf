package com.prisavia.location.data.repositories;

import android.text.format.DateUtils;
import androidx.lifecycle.LiveData;
import api.ApiClient;
import app.AppContext;
import bean.Footprint;
import app.di.Codec;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.ResponseHelper;
import com.prisavia.location.utils.StepCounterUtils;
import com.prisavia.location.utils.TimeFormatter;
import event.SingleLiveEvent;
import request.RecordQueryRequest;
import request.RecordStatusRequest;
import response.RecordPageResponse;
import rx.RxUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles loading and observing user location records.
 *
 * This repository is responsible for:
 * - Fetching the records of the selected day from the remote server
 * - Merging the latest record with the remote history
 * - Uploading status changes of the latest record to the server
 * - Updating the latest record in local state after a successful upload
 */
@jg.f_2
public class LocationRepository {

    /**
     * Event emitted whenever a refresh of the records finishes.
     */
    public final SingleLiveEvent<?> eventSubject = new SingleLiveEvent<>();

    /**
     * LiveData holding list of location footprints displayed in UI.
     */
    public final androidx.lifecycle.k0_2<List<Footprint>> recordListData = new androidx.lifecycle.k0_2<>();
    public final androidx.lifecycle.k0_2<Footprint> latestRecordData = new androidx.lifecycle.k0_2<>();
    public final androidx.lifecycle.k0_2<String> timeLabelData = new androidx.lifecycle.k0_2<>();

    public long lastRefreshTime;
    public j4.f_2 refreshSubscription;

    // True while a refresh is in progress, so that refreshes do not overlap.
    public boolean loading;
    public final ApiClient service;

    /**
     * Refreshes the records of the selected day.
     */
    public void refreshRecords() {
        if (loading) {
            return;
        }

        String date = TimeFormatter.formatTime(Codec.encodePair("", ""), lastRefreshTime);
        i4.r0_2.G2(
                        fetchLatestRecord(date),
                        fetchRemoteRecords(date),
                        this::mergeRecords
                )
                .p(RxUtils.Transformers.ioToMain())
                .d(new i4.u0_2<List<Footprint>>() {
                    @Override
                    public void a(@h4.f_2 j4.f_2 d) {
                        loading = true;
                    }

                    @Override
                    public void onSuccess(@h4.f_2 List<Footprint> list) {
                        loading = false;
                        eventSubject.emit();
                        recordListData.r(list);

                        if (list.size() > 0 && !list.get(0).isSynced()) {
                            if (DateUtils.isToday(lastRefreshTime)) {
                                persistLatest(list.get(0));
                            }
                        }
                    }

                    @Override
                    public void onError(@h4.f_2 Throwable error) {
                        eventSubject.emit();
                        loading = false;
                    }
                });
    }

    public LiveData<?> getSummaryData() {
        return eventSubject;
    }

    /**
     * Merges the most recent location with remote history.
     *
     * @param footprint most recent location
     * @param page remote record page
     * @return merged list
     */
    private List<Footprint> mergeRecords(final Footprint footprint,
                                         final RecordPageResponse page) throws Throwable {
        List<Footprint> list = new ArrayList<>();
        footprint.setSynced(true);
        // update or append the latest
        if (DateUtils.isToday(lastRefreshTime)) {
            if (null != latestRecordData.f()) {
                Footprint record = latestRecordData.f();
                record.setId(footprint.getId());
                record.setTime(footprint.getTime());
                record.setStatus(footprint.getStatus());
                latestRecordData.o(record);
                list.add(record);
            } else {
                latestRecordData.o(footprint);
                list.add(footprint);
            }
        } else {
            list.add(footprint);
        }

        // append history
        if (null != page.getRecords() && page.getRecords().size() > 0) {
            list.addAll(page.getRecords());
        }

        return list;
    }

    /**
     * Cancels the step subscription and replaces the list with only the latest footprint.
     */
    public void clearRecords() {
        ArrayList<Footprint> list = new ArrayList<>();
        list.add(latestRecordData.f());
        if (null != refreshSubscription) {
            refreshSubscription.e();
        }
        recordListData.r(list);
    }

    @jg.a_2
    public LocationRepository(ApiClient service) {
        this.service = service;
        updateTimestampNow();
        StepCounterUtils.registerStepSensors(AppContext.getContext());
    }

    /**
     * Returns LiveData with the latest record.
     */
    public LiveData<Footprint> getLatestRecordData() {
        return latestRecordData;
    }

    /**
     * Returns the selected time in milliseconds.
     */
    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public LiveData<String> getTimeLabelData() {
        return timeLabelData;
    }

    public LiveData<List<Footprint>> getRecordListLive() {
        return recordListData;
    }

    /**
     * Fetches historical locations from the remote backend, falling back to an empty page.
     */
    public final i4.r0_2<RecordPageResponse> fetchRemoteRecords(final String date) {
        return service.getRecordPage(new RecordQueryRequest(date))
                .p(ResponseHelper.responseTransformer(true))
                .p1(new RecordPageResponse());
    }

    /**
     * Fetches the latest footprint, falling back to an empty one.
     */
    public final i4.r0_2<Footprint> fetchLatestRecord(final String date) {
        return service.getLatestRecord(new RecordQueryRequest(date))
                .p(ResponseHelper.responseTransformer(true))
                .p1(Footprint.empty());
    }

    /**
     * Observes step changes for the given record unless a subscription is still active.
     */
    public final void persistLatest(@h4.f_2 final Footprint current) {
        if (null != refreshSubscription) {
            if (!refreshSubscription.c()) {
                return;
            }
        }

        refreshSubscription = StepCounterUtils.observeStepIncrement(current)
                .r0(RxUtils.SchedulerSource.computeToMain())
                .f6(this::scheduleUpdate);
    }

    /** Sends status update to remote server after step-count calculation. */
    private void scheduleUpdate(final Integer step) throws Throwable {
        if (LoginUtils.codeOf(step) == 0) {
            return;
        }

        uploadRecordStatus(System.currentTimeMillis(), step)
                .d(new LoggingObserver(this));
    }

    public final i4.r0_2<Object> uploadRecordStatus(long time, int status) {
        return service.updateRecordStatus(new RecordStatusRequest(time, status))
                .p(ResponseHelper.responseTransformer(true))
                .n0(response -> markRecordStatus(status, response));
    }

    private void markRecordStatus(int status, final Object raw) throws Throwable {
        Footprint provider = latestRecordData.f();
        if (null != provider) {
            provider.setStatus(status);
            latestRecordData.o(provider);
            StepCounterUtils.saveStepState();
        }
    }

    public void updateTimestampNow() {
        setTimestamp(System.currentTimeMillis());
    }

    public void setTimestamp(long timestamp) {
        lastRefreshTime = timestamp;
        timeLabelData.r(TimeFormatter.formatTime(Codec.encodePair("", ""), timestamp));
    }
}
