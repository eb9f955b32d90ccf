package com.prisavia.location.data.repositories;

import network.ApiClient;

import androidx.lifecycle.LiveData;

import model.FriendMessage;

import request.PageRequest;

import com.prisavia.location.utils.ResponseHelper;

import response.PageResponse;

import java.util.List;

import inject.InjectAnnotation;
import inject.Keep;

import disposable.Disposable;

import reactive.ReactiveSource;
import reactive.RequestObserver;

import rx.RxUtils;

/**
 * 消息数据仓库类
 * 负责处理与消息相关的业务逻辑和数据访问
 */
@Keep
public class MessageRepository {
    public final androidx.lifecycle.k0_2<List<FriendMessage>> messages = new androidx.lifecycle.k0_2<>();
    public final ApiClient api;

    public boolean loading;

    @InjectAnnotation
    public MessageRepository(ApiClient api) {
        this.api = api;
        loadMessages();
    }

    public void clear() {
        messages.r(null);
    }

    public LiveData<List<FriendMessage>> getMessages() {
        return messages;
    }

    public ReactiveSource<PageResponse> requestPage(int size, int page) {
        return api.getMessages(new PageRequest(size, page))
                .compose(ResponseHelper.responseTransformer(true))
                .compose(RxUtils.Transformers.applySchedulers());
    }

    public void loadMessages() {
        if (loading) {
            return;
        }

        requestPage(0, 200).subscribe(new RequestObserver<PageResponse>() {
            @Override
            public void onSubscribe(@nullability.NonNull Disposable d) {
                loading = true;
            }

            @Override
            public void onSuccess(@nullability.NonNull PageResponse pageResponse) {
                loading = false;
                messages.r(pageResponse.getItems());
            }

            @Override
            public void onError(@nullability.NonNull Throwable e) {
                loading = false;
            }
        });
    }


}
