package com.prisavia.location.data.repositories;

import android.text.format.DateUtils;
import androidx.lifecycle.LiveData;
import a9.ApiClient;
import app.AppContext;
import model.Footprint;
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
import java.util.Objects;

/**
 * Handles loading and observing user location records.
 *
 * This repository is responsible for:
 * - Fetching the records of the selected day from the remote server
 * - Merging the latest record with the remote history
 * - Uploading status changes of the latest record to the server
 * - Updating the latest record in local state after a successful upload
 */
@javax.inject.Singleton
public class LocationRepository {

    /**
     * Event emitted whenever a refresh of the records finishes.
     */
    public final SingleLiveEvent<?> eventSubject = new SingleLiveEvent<>();

    /**
     * LiveData holding list of location footprints displayed in UI.
     */
    public final androidx.lifecycle.MutableLiveData<List<Footprint>> recordListData = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Footprint> latestRecordData = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<String> timeLabelData = new androidx.lifecycle.MutableLiveData<>();

    public long lastRefreshTime;
    public io.reactivex.rxjava3.disposables.Disposable refreshSubscription;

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
        io.reactivex.rxjava3.core.Single.zip(
                        fetchLatestRecord(date),
                        fetchRemoteRecords(date),
                        this::mergeRecords
                )
                .compose(RxUtils.Transformers.ioToMain())
                .subscribe(new io.reactivex.rxjava3.core.SingleObserver<List<Footprint>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable d) {
                        loading = true;
                    }

                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull List<Footprint> list) {
                        loading = false;
                        eventSubject.emit();
                        recordListData.setValue(list);

                        if (list.size() > 0 && list.get(0).isSynced()) {
                            if (DateUtils.isToday(lastRefreshTime)) {
                                persistLatest(list.get(0));
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable error) {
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
            // the held record is updated in place while it is the same person's; after a login the fetched one is taken
            if (null != latestRecordData.getValue() && (null == footprint.getId()
                    || Objects.equals(latestRecordData.getValue().getFriendId(), footprint.getFriendId()))) {
                Footprint record = latestRecordData.getValue();
                record.setId(footprint.getId());
                record.setTime(footprint.getTime());
                record.setStatus(footprint.getStatus());
                latestRecordData.postValue(record);
                list.add(record);
            } else {
                if (null != refreshSubscription) {
                    refreshSubscription.dispose(); // the step counter follows the taken record
                }
                latestRecordData.postValue(footprint);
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
        list.add(latestRecordData.getValue());
        if (null != refreshSubscription) {
            refreshSubscription.dispose();
        }
        recordListData.setValue(list);
    }

    @javax.inject.Inject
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
    public final io.reactivex.rxjava3.core.Single<RecordPageResponse> fetchRemoteRecords(final String date) {
        return service.getRecordPage(new RecordQueryRequest(date, lastRefreshTime))
                .compose(ResponseHelper.responseTransformer(true))
                .onErrorReturnItem(new RecordPageResponse());
    }

    /**
     * Fetches the latest footprint, falling back to an empty one.
     */
    public final io.reactivex.rxjava3.core.Single<Footprint> fetchLatestRecord(final String date) {
        return service.getLatestRecord(new RecordQueryRequest(date, lastRefreshTime))
                .compose(ResponseHelper.responseTransformer(true))
                .onErrorReturnItem(Footprint.empty());
    }

    /**
     * Observes step changes for the given record unless a subscription is still active.
     */
    public final void persistLatest(@io.reactivex.rxjava3.annotations.NonNull final Footprint current) {
        if (null != refreshSubscription) {
            if (!refreshSubscription.isDisposed()) {
                return;
            }
        }

        refreshSubscription = StepCounterUtils.observeStepIncrement(current)
                .compose(RxUtils.SchedulerSource.computeToMain())
                .subscribe(this::scheduleUpdate);
    }

    /** Sends status update to remote server after step-count calculation. */
    private void scheduleUpdate(final Integer step) throws Throwable {
        if (LoginUtils.codeOf(step) == 0) {
            return;
        }

        uploadRecordStatus(System.currentTimeMillis(), step)
                .subscribe(new LoggingObserver(this));
    }

    public final io.reactivex.rxjava3.core.Single<Object> uploadRecordStatus(long time, int status) {
        return service.updateRecordStatus(new RecordStatusRequest(time, status))
                .compose(ResponseHelper.responseTransformer(true))
                .doOnSuccess(response -> markRecordStatus(status, response));
    }

    private void markRecordStatus(int status, final Object raw) throws Throwable {
        Footprint provider = latestRecordData.getValue();
        if (null != provider) {
            provider.setStatus(status);
            latestRecordData.postValue(provider);
            StepCounterUtils.saveStepState();
        }
    }

    public void updateTimestampNow() {
        setTimestamp(System.currentTimeMillis());
    }

    public void setTimestamp(long timestamp) {
        lastRefreshTime = timestamp;
        timeLabelData.setValue(TimeFormatter.formatTime(Codec.encodePair("", ""), timestamp));
    }
}
