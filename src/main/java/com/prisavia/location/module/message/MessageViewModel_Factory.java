package com.prisavia.location.module.message;

import cg.e_2;
import cg.h_2;
import cg.r_2;
import cg.s_2;

import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.MessageRepository;
import com.prisavia.location.data.repositories.UserRepository;

@e_2
@r_2
@s_2
public final class MessageViewModel_Factory implements h_2<MessageViewModel> {
  public final jg.c_2<MessageRepository> firstRepositoryProvider;

  public final jg.c_2<UserRepository> secondRepositoryProvider;

  public final jg.c_2<LocationSessionManager> thirdRepositoryProvider;

  public MessageViewModel_Factory(jg.c_2<MessageRepository> firstRepositoryProvider,
      jg.c_2<UserRepository> secondRepositoryProvider,
      jg.c_2<LocationSessionManager> thirdRepositoryProvider) {
    this.firstRepositoryProvider = firstRepositoryProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
    this.thirdRepositoryProvider = thirdRepositoryProvider;
  }

  @Override
  public MessageViewModel get() {
    return newInstance(firstRepositoryProvider.get(), secondRepositoryProvider.get(), thirdRepositoryProvider.get());
  }

  public static MessageViewModel_Factory create(
      jg.c_2<MessageRepository> firstRepositoryProvider,
      jg.c_2<UserRepository> secondRepositoryProvider,
      jg.c_2<LocationSessionManager> thirdRepositoryProvider) {
    return new MessageViewModel_Factory(firstRepositoryProvider, secondRepositoryProvider, thirdRepositoryProvider);
  }

  public static MessageViewModel newInstance(MessageRepository repository,
      UserRepository userRepository, LocationSessionManager sessionManager) {
    return new MessageViewModel(repository, userRepository, sessionManager);
  }
}
