/*
 * Dagger Factory for the customer-service view model's entry in Hilt's view-model key set, shared
 * as one instance through Holder. get and provideKey both return the module's key after
 * checkNotNullFromProvides, which throws if the module method returns null.
 */
package com.prisavia.location.module.customerservice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CustomerServiceViewModelKeySet implements Factory<String> {
  public static CustomerServiceViewModelKeySet getInstance() {
    return CustomerServiceViewModelKeySet.Holder.getInstance();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(CustomerServiceViewModelModule.ViewModelKeyModule.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static final class Holder {
    public static final CustomerServiceViewModelKeySet INSTANCE = new CustomerServiceViewModelKeySet();

    public static CustomerServiceViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}
