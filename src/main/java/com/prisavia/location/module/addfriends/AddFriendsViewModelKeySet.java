/*
 * Supplies the string that the add-friends view model contributes to Hilt's view-model key set. It
 * is a Dagger Factory with one shared instance in Holder. Both get and the static provideKey call
 * the module's provideKey, so either path yields the same key.
 */
package com.prisavia.location.module.addfriends;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AddFriendsViewModelKeySet implements Factory<String> {
  public static AddFriendsViewModelKeySet getInstance() {
    return AddFriendsViewModelKeySet.Holder.getInstance();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws if the module method returns null, so a caller never
    // receives a null key.
    return Preconditions.checkNotNullFromProvides(AddFriendViewModelModule.ProvidesStringModule.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static final class Holder {
    public static final AddFriendsViewModelKeySet INSTANCE = new AddFriendsViewModelKeySet();

    public static AddFriendsViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}
