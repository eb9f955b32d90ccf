package com.prisavia.location.data.repositories;

import network.ApiClient;

import injection.Factory;
import injection.ProviderMarker;
import injection.QualifierMarker;
import injection.ScopeMarker;

import inject.InstanceProvider;

@ProviderMarker
@QualifierMarker
@ScopeMarker("javax.inject.Singleton")
public final class FriendListRepositoryFactory implements Factory<MessageRepository> {
    public final InstanceProvider<ApiClient> apiProvider;


    public FriendListRepositoryFactory(InstanceProvider<ApiClient> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static FriendListRepositoryFactory create(
            InstanceProvider<ApiClient> apiProvider) {
        return new FriendListRepositoryFactory(apiProvider);
    }

    public static MessageRepository newInstance(ApiClient api) {
        return new MessageRepository(api);
    }

    @Override
    public MessageRepository get() {
        return newInstance(apiProvider.get());
    }
}
