package com.prisavia.location.module.urgent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0_2;

import com.prisavia.location.data.repositories.DeviceRepository;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.ResponseHelper;
import com.prisavia.location.utils.SpanUtils;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import app.di.Codec;

import app.diag.AppLogger;

import response.ContactListResponse;

import i4.u0_2;

import jf.a_2;

import app.AppContext;

import event.SingleLiveEvent;

import base.BaseViewModel;

import model.ContactInfo;
import model.MemberInfo2;

import java.util.List;

@a_2
public class UrgentViewModel extends BaseViewModel {
    public final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
    public final SingleLiveEvent<?> addContactTrigger = new SingleLiveEvent<>();
    public final k0_2<CharSequence> emptyHint = new k0_2<>();
    public final SingleLiveEvent<List<String>> failedContacts = new SingleLiveEvent<>();
    public final DeviceRepository contactRepository;
    public final LocationSessionManager userRepository;

    @jg.a_2
    public UrgentViewModel(LocationSessionManager userRepository, DeviceRepository contactRepository) {
        this.userRepository = userRepository;
        this.contactRepository = contactRepository;
        contactRepository.refreshDevices();
        initEmptyHint();
    }

    public void sendHelpToAll() {
        this.contactRepository.fetchSummary().d(new u0_2<ContactListResponse>() {
            @Override
            public void a(@h4.f_2 j4.f_2 disposable) {
                UrgentViewModel.this.loading.r(true);
                UrgentViewModel.this.addDisposable(disposable);
            }

            @Override
            public void onSuccess(@h4.f_2 ContactListResponse response) {
                UrgentViewModel.this.loading.r(false);
                if (response.getFailList() == null || response.getFailList().size() == 0) {
                    AppLogger.logMessage(Codec.encodePair("", ""));
                    ToastUtils.showResToast(R.string.send_help_success, 0);
                    return;
                }
                UrgentViewModel.this.failedContacts.r(response.getFailList());
            }

            @Override
            public void onError(@h4.f_2 Throwable error) {
                UrgentViewModel.this.loading.r(false);
                AppLogger.logMessage(Codec.encodePair("", ""));
                ToastUtils.showResToast(R.string.request_fail, 0);
            }
        });
    }

    public void sendHelpTo(String contact) {
        this.contactRepository.removeDevice(contact).d(new u0_2<Object>() {
            @Override
            public void a(@h4.f_2 j4.f_2 disposable) {
                UrgentViewModel.this.loading.r(true);
                UrgentViewModel.this.addDisposable(disposable);
            }

            @Override
            public void onSuccess(@h4.f_2 Object response) {
                UrgentViewModel.this.loading.r(false);
                ToastUtils.showResToast(R.string.send_help_success, 0);
                AppLogger.logMessage(Codec.encodePair("", ""));
            }

            @Override
            public void onError(@h4.f_2 Throwable error) {
                UrgentViewModel.this.loading.r(false);
                AppLogger.logMessage(Codec.encodePair("", ""));
                ResponseHelper.ApiException apiException = error instanceof ResponseHelper.ApiException ? (ResponseHelper.ApiException) error : null;
                if (apiException != null && apiException.getCode() == 1202) {
                    ToastUtils.showResToast(R.string.send_help_fail, 0);
                } else {
                    ToastUtils.showResToast(R.string.request_fail, 0);
                }
            }
        });
    }

    public void updateContactSetting(String code, boolean state) {
        this.contactRepository.updateDeviceEnabled(code, state).d(new u0_2<Object>() {
            @Override
            public void a(@h4.f_2 j4.f_2 disposable) {
                UrgentViewModel.this.loading.r(true);
                UrgentViewModel.this.addDisposable(disposable);
            }

            @Override
            public void onSuccess(@h4.f_2 Object response) {
                UrgentViewModel.this.loading.r(false);
                ToastUtils.showResToast(R.string.setting_success, 0);
            }

            @Override
            public void onError(@h4.f_2 Throwable error) {
                UrgentViewModel.this.loading.r(false);
                ToastUtils.showResToast(R.string.request_fail, 0);
            }
        });
    }

    public void checkContactLimit() {
        List<ContactInfo> list = getContacts().f();
        if (list != null && list.size() > 5) {
            ToastUtils.showResToast(R.string.urgent_contract_limit_toast, 0);
        } else {
            this.addContactTrigger.call();
        }
    }

    public void addContact(String contact) {
        if (!LoginUtils.isTrue(this.userRepository.getLoggedIn().f())) {
            ToastUtils.showResToast(R.string.account_no_login, 0);
            return;
        }
        MemberInfo2 memberInfo2 = this.userRepository.getUserStatus().f();
        if (memberInfo2 == null || memberInfo2.isExpired()) {
            MemberActivity.start(AppContext.getContext(), 1004);
        } else {
            this.contactRepository.addDevice(contact).d(new u0_2<Object>() {
                @Override
                public void a(@h4.f_2 j4.f_2 disposable) {
                    UrgentViewModel.this.loading.r(true);
                    UrgentViewModel.this.addDisposable(disposable);
                }

                @Override
                public void onSuccess(@h4.f_2 Object response) {
                    UrgentViewModel.this.loading.r(false);
                    ToastUtils.showResToast(R.string.contact_add_success, 0);
                }

                @Override
                public void onError(@h4.f_2 Throwable error) {
                    UrgentViewModel.this.loading.r(false);
                    ResponseHelper.ApiException apiException = error instanceof ResponseHelper.ApiException ? (ResponseHelper.ApiException) error : null;
                    if (apiException != null) {
                        if (apiException.getCode() == 1201) {
                            ToastUtils.showResToast(R.string.contact_add_added, 0);
                            return;
                        } else if (apiException.getCode() == 1200) {
                            ToastUtils.showResToast(R.string.send_add_friend_max, 0);
                            return;
                        }
                    }
                    ToastUtils.showResToast(R.string.request_fail, 0);
                }
            });
        }
    }

    public void deleteContact(String contact) {
        this.contactRepository.activateDevice(contact).d(new u0_2<Object>() {
            @Override
            public void a(@h4.f_2 j4.f_2 disposable) {
                UrgentViewModel.this.loading.r(true);
                UrgentViewModel.this.addDisposable(disposable);
            }

            @Override
            public void onSuccess(@h4.f_2 Object response) {
                UrgentViewModel.this.loading.r(false);
                ToastUtils.showResToast(R.string.delete_contact_success, 0);
            }

            @Override
            public void onError(@h4.f_2 Throwable error) {
                UrgentViewModel.this.loading.r(false);
                ToastUtils.showResToast(R.string.delete_contact_fail, 0);
            }
        });
    }

    public LiveData<List<ContactInfo>> getContacts() {
        return this.contactRepository.getDeviceListData();
    }

    public LiveData<CharSequence> getEmptyHint() {
        return this.emptyHint;
    }

    public LiveData<?> getAddContactTrigger() {
        return this.addContactTrigger;
    }

    public LiveData<Boolean> getLoading() {
        return this.loading;
    }

    public LiveData<List<String>> getFailedContacts() {
        return this.failedContacts;
    }

    public final void initEmptyHint() {
        this.emptyHint.r(SpanUtils.formatColored(R.string.urgent_no_data, R.string.urgent_no_data_add, R.color.colorPrimary));
    }

    public boolean isMemberActive() {
        MemberInfo2 memberInfo2 = this.userRepository.getUserStatus().f();
        return memberInfo2 != null && !memberInfo2.isExpired();
    }
}
