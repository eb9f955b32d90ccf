/*
 * Exposes the repository's request LiveData and sends accept and reject calls as RxJava Singles
 * through UserRepository. The constructor starts repository.loadLocations once, so loading begins
 * when the view model is created, not when it is observed. Each subscription hands its Disposable
 * to addDisposable. On success, the method sets a new status on the same request object the list
 * holds. On failure, it shows the request_fail toast.
 */
package com.prisavia.location.module.message.deal;

import androidx.lifecycle.LiveData;

import base.BaseViewModel;

import bean.FriendRequest;

import app.di.Codec;

import com.prisavia.location.data.repositories.UserRepository;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import app.diag.AppLogger;

import io.reactivex.rxjava3.core.SingleObserver;

import java.util.List;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class DealViewModel extends BaseViewModel {

    public final UserRepository repository;

    @javax.inject.Inject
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
        // Returns the repository's LiveData itself, so the activity sees whatever the repository
        // posts to it.
        return repository.getLocationListData();
    }

    /**
     * Accept a friend request.
     *
     * @param request FriendRequest.
     */
    public void acceptRequest(FriendRequest request) {
        // A null request returns at once, with no network call and no toast.
        if (request == null) {
            return;
        }
        repository.acceptFriendRequest(request.getId())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                        // Passes the subscription's Disposable to addDisposable.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        ToastUtils.showResToast(R.string.request_fail, 0);
                    }

                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull Object o) {
                        // Accepting sets the status to 2 on the instance the adapter holds, then
                        // calls loadUsers.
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
        repository.rejectFriendRequest(request.getId())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        ToastUtils.showResToast(R.string.request_fail, 0);
                    }

                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull Object o) {
                        // Rejecting sets the status to 3 and, unlike accepting, triggers no
                        // reload.
                        request.setStatus(3);
                    }
                });
    }
}
