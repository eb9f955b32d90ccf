/*
 * Keeps the device list in LiveData and wraps the device endpoints as Singles. Each Single unwraps
 * the response through ResponseHelper and delivers on the main thread. The constructor starts a
 * list fetch. Add, delete and enable calls start another fetch only after they succeed, so the
 * list follows changes the server accepted; the help calls leave it untouched. A fetch result is
 * written in doOnSuccess, before the observer's empty onSuccess. refreshSubscription holds only
 * the newest fetch, and the previous one is disposed when a new one subscribes.
 */
package com.prisavia.location.data.repositories;

import androidx.lifecycle.LiveData;
import a9.ApiClient;
import base.EmptyRequest;
import model.ContactInfo;
import com.prisavia.location.utils.ResponseHelper;
import request.DeviceRequest;
import response.ContactListResponse;
import response.DeviceListResponse;
import rx.RxUtils;
import java.util.List;

/**
 * Handles device operations through remote service calls.
 *
 * This repository is responsible for:
 * - Fetching the list of devices and keeping it in LiveData
 * - Performing remote device operations
 * - Refreshing the list after operations that change it
 */
@javax.inject.Singleton
public class DeviceRepository {

    /**
     * Null before the first fetch completes and after clearDevices; getSelectedDevice handles that
     * case.
     */
    public final androidx.lifecycle.MutableLiveData<List<ContactInfo>> deviceListData = new androidx.lifecycle.MutableLiveData<>();
    public final ApiClient service;

    @io.reactivex.rxjava3.annotations.NonNull
    public io.reactivex.rxjava3.disposables.Disposable listSubscription;
    /**
     * Null until the first fetch subscribes, which is why onSubscribe checks it before disposing.
     */
    @io.reactivex.rxjava3.annotations.NonNull
    public io.reactivex.rxjava3.disposables.Disposable refreshSubscription;

    @javax.inject.Inject
    public DeviceRepository(ApiClient service) {
        this.service = service;
        // Creating the repository issues a device-list request at once.
        refreshDevices();
    }

    /**
     * The refresh runs only on success; on a failed add the list keeps its previous value.
     */
    public io.reactivex.rxjava3.core.Single<Object> addDevice(final String device) {
        return service.addDevice(new DeviceRequest(device))
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.Transformers.ioToMain())
                .doOnSuccess(this::onRefreshDone);
    }

    /**
     * setValue must run on the main thread, and observers then receive null.
     */
    public void clearDevices() {
        deviceListData.setValue(null);
    }

    /**
     * The response is ignored; success alone starts the refresh.
     */
    private void onRefreshDone(@SuppressWarnings("unused") final Object response) throws Throwable {
        refreshDevices();
    }

    public io.reactivex.rxjava3.core.Single<Object> deleteDevice(final String device) {
        return service.deleteDevice(new DeviceRequest(device))
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.Transformers.ioToMain())
                .doOnSuccess(this::onRemoveDone);
    }

    /**
     * A refresh after success lets the list show the active state the server now holds.
     */
    public io.reactivex.rxjava3.core.Single<Object> updateDeviceEnabled(final String device,
                                               final boolean enabled) {
        return service.updateDeviceEnabled(new DeviceRequest(device, enabled))
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.Transformers.ioToMain())
                .doOnSuccess(this::onActivateDone);
    }

    /**
     * The list is not refreshed after this call, unlike add, delete and enable.
     */
    public io.reactivex.rxjava3.core.Single<Object> sendHelpTo(final String device) {
        return service.sendHelpTo(new DeviceRequest(device))
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.Transformers.ioToMain());
    }

    private void onRemoveDone(@SuppressWarnings("unused") final Object response) throws Throwable {
        refreshDevices();
    }

    private void onActivateDone(@SuppressWarnings("unused") final Object response) throws Throwable {
        refreshDevices();
    }

    public io.reactivex.rxjava3.core.Single<ContactListResponse> sendHelpToAll() {
        return service.sendHelpToAll(new EmptyRequest())
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.Transformers.ioToMain());
    }

    public io.reactivex.rxjava3.core.Single<Object> sendHelpToDefault() {
        return service.sendHelpToDefault(new EmptyRequest())
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.Transformers.ioToMain());
    }

    public LiveData<List<ContactInfo>> getDeviceListData() {
        return deviceListData;
    }

    /**
     * Returns the first contact whose isActive is true, or null when the list is null, empty or
     * has no active contact. For example, [A inactive, B active, C active] returns B.
     */
    public ContactInfo getSelectedDevice() {
        final List<ContactInfo> list = deviceListData.getValue();
        if (null == list || list.size() == 0) {
            return null;
        }

        for (ContactInfo contact : list) {
            if (contact.isActive()) {
                return contact;
            }
        }

        return null;
    }

    /**
     * LiveData allows setValue only on the main thread, and this step runs after ioToMain, so it
     * runs there.
     */
    private void applyDeviceList(final DeviceListResponse item) throws Throwable {
        deviceListData.setValue(item.getList());
    }

    /**
     * Failures are ignored, with no retry, so the list keeps its last value.
     */
    public void refreshDevices() {
        service.getDeviceList(new EmptyRequest())
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.Transformers.ioToMain())
                .doOnSuccess(this::applyDeviceList)
                .subscribe(new io.reactivex.rxjava3.core.SingleObserver<DeviceListResponse>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable d) {
                        // Disposing the older fetch stops a slower, earlier response from
                        // overwriting a newer list.
                        if (null != refreshSubscription) {
                            refreshSubscription.dispose();
                        }

                        refreshSubscription = d;
                    }

                    // Empty because applyDeviceList has already stored the list in doOnSuccess.
                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull DeviceListResponse value) {

                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable error) {

                    }
                });
    }
}
