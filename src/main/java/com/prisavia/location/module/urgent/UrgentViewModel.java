/*
 * Backs the emergency-contact screen. It exposes the device repository's contact list and runs
 * add, delete, toggle and send-help requests against that repository. Each request subscribes to a
 * Single, raises `loading` on subscribe and registers the disposable with the base view model. It
 * then clears `loading` on success or error and shows a toast. Login and membership state come
 * from the session manager and gate adding a contact. The constructor starts a device refresh and
 * fills the empty-list hint, so loading begins as soon as the view model is created.
 */
package com.prisavia.location.module.urgent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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

import io.reactivex.rxjava3.core.SingleObserver;

import dagger.hilt.android.lifecycle.HiltViewModel;

import app.AppContext;

import event.SingleLiveEvent;

import base.BaseViewModel;

import model.ContactInfo;
import model.MemberInfo2;

import java.util.List;

@HiltViewModel
public class UrgentViewModel extends BaseViewModel {
    /**
     * Raised and cleared by every request; the activity turns it into showing or hiding a loading
     * dialog.
     */
    public final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
    /**
     * Fired by `checkContactLimit`; the activity answers by opening the add-contact dialog.
     */
    public final SingleLiveEvent<?> addContactTrigger = new SingleLiveEvent<>();
    public final MutableLiveData<CharSequence> emptyHint = new MutableLiveData<>();
    /**
     * Fail list from a send-to-all response; the activity shows it in the send-failure dialog when
     * it is non-empty.
     */
    public final SingleLiveEvent<List<String>> failedContacts = new SingleLiveEvent<>();
    public final DeviceRepository contactRepository;
    public final LocationSessionManager userRepository;

    @javax.inject.Inject
    public UrgentViewModel(LocationSessionManager userRepository, DeviceRepository contactRepository) {
        this.userRepository = userRepository;
        this.contactRepository = contactRepository;
        contactRepository.refreshDevices();
        initEmptyHint();
    }

    public void sendHelpToAll() {
        // setValue is legal only on the main thread, so these callbacks depend on the repository's
        // Single delivering there.
        this.contactRepository.sendHelpToAll().subscribe(new SingleObserver<ContactListResponse>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                UrgentViewModel.this.loading.setValue(true);
                UrgentViewModel.this.addDisposable(disposable);
            }

            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull ContactListResponse response) {
                UrgentViewModel.this.loading.setValue(false);
                // A null or empty fail list counts as full success. Otherwise only the fail list
                // is published, with no success toast.
                if (response.getFailList() == null || response.getFailList().size() == 0) {
                    AppLogger.logMessage(Codec.encodePair("", ""));
                    ToastUtils.showResToast(R.string.send_help_success, 0);
                    return;
                }
                UrgentViewModel.this.failedContacts.setValue(response.getFailList());
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable error) {
                UrgentViewModel.this.loading.setValue(false);
                AppLogger.logMessage(Codec.encodePair("", ""));
                ToastUtils.showResToast(R.string.request_fail, 0);
            }
        });
    }

    public void sendHelpTo(String contact) {
        this.contactRepository.sendHelpTo(contact).subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                UrgentViewModel.this.loading.setValue(true);
                UrgentViewModel.this.addDisposable(disposable);
            }

            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull Object response) {
                UrgentViewModel.this.loading.setValue(false);
                ToastUtils.showResToast(R.string.send_help_success, 0);
                AppLogger.logMessage(Codec.encodePair("", ""));
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable error) {
                UrgentViewModel.this.loading.setValue(false);
                AppLogger.logMessage(Codec.encodePair("", ""));
                // Only an ApiException with code 1202 gets the specific send-failure message;
                // every other error or code falls back to the generic failure toast.
                ResponseHelper.ApiException apiException = error instanceof ResponseHelper.ApiException ? (ResponseHelper.ApiException) error : null;
                if (apiException != null && apiException.getCode() == 1202) {
                    ToastUtils.showResToast(R.string.send_help_fail, 0);
                } else {
                    ToastUtils.showResToast(R.string.request_fail, 0);
                }
            }
        });
    }

    /**
     * Sends the requested flag as given. The activity has already inverted the switch state before
     * calling.
     */
    public void updateContactSetting(String phone, boolean enabled) {
        this.contactRepository.updateDeviceEnabled(phone, enabled).subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                UrgentViewModel.this.loading.setValue(true);
                UrgentViewModel.this.addDisposable(disposable);
            }

            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull Object response) {
                UrgentViewModel.this.loading.setValue(false);
                ToastUtils.showResToast(R.string.setting_success, 0);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable error) {
                UrgentViewModel.this.loading.setValue(false);
                ToastUtils.showResToast(R.string.request_fail, 0);
            }
        });
    }

    /**
     * Blocks adding only when the list holds more than five contacts: with 5 the trigger fires,
     * with 6 the limit toast shows. A null list counts as room to add.
     */
    public void checkContactLimit() {
        List<ContactInfo> list = getContacts().getValue();
        if (list != null && list.size() > 5) {
            ToastUtils.showResToast(R.string.urgent_contract_limit_toast, 0);
        } else {
            this.addContactTrigger.call();
        }
    }

    /**
     * The checks run in order. When the user is not logged in, a toast is shown. When membership
     * is missing or expired, the membership page opens with code 1004. Only after both pass is the
     * add request sent.
     */
    public void addContact(String contact) {
        if (!LoginUtils.isTrue(this.userRepository.getLoggedIn().getValue())) {
            ToastUtils.showResToast(R.string.account_no_login, 0);
            return;
        }
        MemberInfo2 memberInfo2 = this.userRepository.getUserStatus().getValue();
        if (memberInfo2 == null || memberInfo2.isExpired()) {
            MemberActivity.start(AppContext.getContext(), 1004);
        } else {
            this.contactRepository.addDevice(contact).subscribe(new SingleObserver<Object>() {
                @Override
                public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                    UrgentViewModel.this.loading.setValue(true);
                    UrgentViewModel.this.addDisposable(disposable);
                }

                @Override
                public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull Object response) {
                    UrgentViewModel.this.loading.setValue(false);
                    ToastUtils.showResToast(R.string.contact_add_success, 0);
                }

                @Override
                public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable error) {
                    UrgentViewModel.this.loading.setValue(false);
                    // Codes 1201 and 1200 map to the already-added and maximum-reached messages.
                    // Anything else, including errors that are not ApiException, shows the generic
                    // failure.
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
        this.contactRepository.deleteDevice(contact).subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                UrgentViewModel.this.loading.setValue(true);
                UrgentViewModel.this.addDisposable(disposable);
            }

            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull Object response) {
                UrgentViewModel.this.loading.setValue(false);
                ToastUtils.showResToast(R.string.delete_contact_success, 0);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable error) {
                // Every delete failure shows the same message, whatever the error.
                UrgentViewModel.this.loading.setValue(false);
                ToastUtils.showResToast(R.string.delete_contact_fail, 0);
            }
        });
    }

    /**
     * Not stored here: returns the repository's LiveData, so its contents follow the repository,
     * which the constructor asks to refresh.
     */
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
        this.emptyHint.setValue(SpanUtils.formatColored(R.string.urgent_no_data, R.string.urgent_no_data_add, R.color.colorPrimary));
    }

    /**
     * Active only when a status is loaded and not expired, so a user whose status is still null is
     * treated as a non-member.
     */
    public boolean isMemberActive() {
        MemberInfo2 memberInfo2 = this.userRepository.getUserStatus().getValue();
        return memberInfo2 != null && !memberInfo2.isExpired();
    }
}
