/*
 * Dagger factory that builds a MessageRepository from an ApiClient provider. Each call to get()
 * takes a client from the provider and builds a new repository. Because that constructor starts a
 * message load, every instance built here sends a request. The Singleton scope in the metadata is
 * applied by the component that wraps this factory.
 */
package com.prisavia.location.data.repositories;

import a9.ApiClient;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FriendListRepositoryFactory implements Factory<MessageRepository> {
    public final Provider<ApiClient> apiProvider;


    public FriendListRepositoryFactory(Provider<ApiClient> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static FriendListRepositoryFactory create(
            Provider<ApiClient> apiProvider) {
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
