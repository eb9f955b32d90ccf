/*
 * Keeps the latest friend messages in LiveData for observers, and starts loading page 0 with up to
 * 200 items as soon as it is constructed. The loading flag prevents a second request while one is
 * in flight. clear() empties the data by setting it to null, so observers must handle null.
 */
package com.prisavia.location.data.repositories;

import a9.ApiClient;

import androidx.lifecycle.LiveData;

import bean.FriendMessage;

import request.PageRequest;

import com.prisavia.location.utils.ResponseHelper;

import response.PageResponse;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import rx.RxUtils;

/**
 * 消息数据仓库类
 * 负责处理与消息相关的业务逻辑和数据访问
 */
@Singleton
public class MessageRepository {
    /**
     * Has no value until the first load succeeds, and becomes null again after clear().
     */
    public final androidx.lifecycle.MutableLiveData<List<FriendMessage>> messages = new androidx.lifecycle.MutableLiveData<>();
    public final ApiClient api;

    public boolean loading;

    @Inject
    public MessageRepository(ApiClient api) {
        this.api = api;
        // Construction sends a network request, so creating this object has side effects.
        loadMessages();
    }

    public void clear() {
        messages.setValue(null);
    }

    public LiveData<List<FriendMessage>> getMessages() {
        return messages;
    }

    public Single<PageResponse> requestPage(int size, int page) {
        return api.getMessages(new PageRequest(size, page))
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.Transformers.applySchedulers());
    }

    public void loadMessages() {
        // loading becomes true in onSubscribe, so this guard covers the time until onSuccess or
        // onError.
        if (loading) {
            return;
        }

        requestPage(200, 0).subscribe(new SingleObserver<PageResponse>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                loading = true;
            }

            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull PageResponse pageResponse) {
                loading = false;
                // Replaces the whole list with page 0; it does not append.
                messages.setValue(pageResponse.getItems());
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                // An error only resets the flag; the previous list stays and nothing is reported.
                loading = false;
            }
        });
    }


}
