package com.prisavia.location.data.repositories;

import androidx.lifecycle.LiveData;
import api.ApiClient;
import base.EmptyRequest;
import bean.ContactInfo;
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
@jg.f_2
public class DeviceRepository {

    public final androidx.lifecycle.k0_2<List<ContactInfo>> deviceListData = new androidx.lifecycle.k0_2<>();
    public final ApiClient service;

    @h4.f_2
    public j4.f_2 listSubscription;
    @h4.f_2
    public j4.f_2 refreshSubscription;

    @jg.a_2
    public DeviceRepository(ApiClient service) {
        this.service = service;
        refreshDevices();
    }

    public i4.r0_2<Object> addDevice(final String device) {
        return service.addDevice(new DeviceRequest(device))
                .p(ResponseHelper.responseTransformer(true))
                .p(RxUtils.Transformers.ioToMain())
                .n0(this::onRefreshDone);
    }

    public void clearDevices() {
        deviceListData.r(null);
    }

    private void onRefreshDone(@SuppressWarnings("unused") final Object response) throws Throwable {
        refreshDevices();
    }

    public i4.r0_2<Object> activateDevice(final String device) {
        return service.activateDevice(new DeviceRequest(device))
                .p(ResponseHelper.responseTransformer(true))
                .p(RxUtils.Transformers.ioToMain())
                .n0(this::onRemoveDone);
    }

    public i4.r0_2<Object> updateDeviceEnabled(final String device,
                                               final boolean enabled) {
        return service.updateDeviceEnabled(new DeviceRequest(device, enabled))
                .p(ResponseHelper.responseTransformer(true))
                .p(RxUtils.Transformers.ioToMain())
                .n0(this::onActivateDone);
    }

    public i4.r0_2<Object> removeDevice(final String device) {
        return service.removeDevice(new DeviceRequest(device))
                .p(ResponseHelper.responseTransformer(true))
                .p(RxUtils.Transformers.ioToMain());
    }

    private void onRemoveDone(@SuppressWarnings("unused") final Object response) throws Throwable {
        refreshDevices();
    }

    private void onActivateDone(@SuppressWarnings("unused") final Object response) throws Throwable {
        refreshDevices();
    }

    public i4.r0_2<ContactListResponse> fetchSummary() {
        return service.getSummary(new EmptyRequest())
                .p(ResponseHelper.responseTransformer(true))
                .p(RxUtils.Transformers.ioToMain());
    }

    public i4.r0_2<Object> fetchStatus() {
        return service.getStatus(new EmptyRequest())
                .p(ResponseHelper.responseTransformer(true))
                .p(RxUtils.Transformers.ioToMain());
    }

    public LiveData<List<ContactInfo>> getDeviceListData() {
        return deviceListData;
    }

    public ContactInfo getSelectedDevice() {
        final List<ContactInfo> list = deviceListData.f();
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

    private void applyDeviceList(final DeviceListResponse item) throws Throwable {
        deviceListData.r(item.getList());
    }

    public void refreshDevices() {
        service.getDeviceList(new EmptyRequest())
                .p(ResponseHelper.responseTransformer(true))
                .p(RxUtils.Transformers.ioToMain())
                .n0(this::applyDeviceList)
                .d(new i4.u0_2<DeviceListResponse>() {
                    @Override
                    public void a(@h4.f_2 j4.f_2 d) {
                        if (null != refreshSubscription) {
                            refreshSubscription.e();
                        }

                        refreshSubscription = d;
                    }

                    @Override
                    public void onSuccess(@h4.f_2 DeviceListResponse value) {

                    }

                    @Override
                    public void onError(@h4.f_2 Throwable error) {

                    }
                });
    }
}
