/*
 * Dagger factory that creates MessageViewModel from three providers: a message repository, a user
 * repository and a location session manager. The providers are stored at construction but resolved
 * only in get, so each call to get looks up its dependencies again and returns a new view model.
 * create builds the factory, and newInstance constructs the view model directly from instances
 * that are already resolved.
 */
package com.prisavia.location.module.message;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.MessageRepository;
import com.prisavia.location.data.repositories.UserRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MessageViewModel_Factory implements Factory<MessageViewModel> {
  /**
   * Read only inside get, so the repository is resolved when a view model is created rather than
   * when the factory is built.
   */
  public final javax.inject.Provider<MessageRepository> firstRepositoryProvider;

  public final javax.inject.Provider<UserRepository> secondRepositoryProvider;

  public final javax.inject.Provider<LocationSessionManager> thirdRepositoryProvider;

  public MessageViewModel_Factory(javax.inject.Provider<MessageRepository> firstRepositoryProvider,
      javax.inject.Provider<UserRepository> secondRepositoryProvider,
      javax.inject.Provider<LocationSessionManager> thirdRepositoryProvider) {
    this.firstRepositoryProvider = firstRepositoryProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
    this.thirdRepositoryProvider = thirdRepositoryProvider;
  }

  @Override
  public MessageViewModel get() {
    // The argument order must match newInstance and the MessageViewModel constructor: message
    // repository, user repository, session manager.
    return newInstance(firstRepositoryProvider.get(), secondRepositoryProvider.get(), thirdRepositoryProvider.get());
  }

  public static MessageViewModel_Factory create(
      javax.inject.Provider<MessageRepository> firstRepositoryProvider,
      javax.inject.Provider<UserRepository> secondRepositoryProvider,
      javax.inject.Provider<LocationSessionManager> thirdRepositoryProvider) {
    return new MessageViewModel_Factory(firstRepositoryProvider, secondRepositoryProvider, thirdRepositoryProvider);
  }

  /**
   * Plain construction with no injection logic; get uses it, and other code can call it with
   * instances it already holds.
   */
  public static MessageViewModel newInstance(MessageRepository repository,
      UserRepository userRepository, LocationSessionManager sessionManager) {
    return new MessageViewModel(repository, userRepository, sessionManager);
  }
}
