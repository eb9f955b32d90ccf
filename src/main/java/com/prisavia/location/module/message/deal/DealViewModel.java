package com.prisavia.location.module.message.deal;

import androidx.lifecycle.LiveData;

import base.BaseViewModel;

import bean.FriendRequest;

import app.di.Codec;

import com.prisavia.location.data.repositories.UserRepository;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import app.diag.AppLogger;

import i4.u0_2;

import java.util.List;

import jf.a_2;

@a_2
public class DealViewModel extends BaseViewModel {

    public final UserRepository repository;

    @jg.a_2
    public DealViewModel(UserRepository repository) {
        this.repository = repository;
        repository.loadLocations();
        AppLogger.logMessage(Codec.encodePair("", ""));
    }

    /**
     * Get LiveData of friend requests.
     *
     * @return LiveData list.
     */
    public LiveData<List<FriendRequest>> getRequests() {
        return repository.getLocationListData();
    }

    /**
     * Accept a friend request.
     *
     * @param request FriendRequest.
     */
    public void acceptRequest(FriendRequest request) {
        if (request == null) {
            return;
        }
        repository.requestCount(request.getId())
                .d(new u0_2<Object>() {
                    @Override
                    public void a(@h4.f_2 j4.f_2 disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(@h4.f_2 Throwable e) {
                        ToastUtils.showResToast(R.string.request_fail, 0);
                    }

                    @Override
                    public void onSuccess(@h4.f_2 Object o) {
                        request.setStatus(2);
                        repository.loadUsers();
                    }
                });
    }

    /**
     * Reject a friend request.
     *
     * @param request FriendRequest.
     */
    public void rejectRequest(FriendRequest request) {
        if (request == null) {
            return;
        }
        repository.requestStatus(request.getId())
                .d(new u0_2<Object>() {
                    @Override
                    public void a(@h4.f_2 j4.f_2 disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(@h4.f_2 Throwable e) {
                        ToastUtils.showResToast(R.string.request_fail, 0);
                    }

                    @Override
                    public void onSuccess(@h4.f_2 Object o) {
                        request.setStatus(3);
                    }
                });
    }
}
