/*
 * Dagger Factory that returns a new CustomerServiceViewModel on every get. Holder keeps one shared
 * factory instance, and no constructor dependencies are involved.
 */
package com.prisavia.location.module.customerservice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerServiceViewModelProvider implements Factory<CustomerServiceViewModel> {
  public static CustomerServiceViewModelProvider getInstance() {
    return CustomerServiceViewModelProvider.Holder.getInstance();
  }

  public static CustomerServiceViewModel createViewModel() {
    // Each call builds a fresh view model whose constructor reads a string resource; reuse across
    // configuration changes comes from the ViewModelProvider, not from here.
    return new CustomerServiceViewModel();
  }

  @Override
  public CustomerServiceViewModel get() {
    return createViewModel();
  }

  public static final class Holder {
    public static final CustomerServiceViewModelProvider INSTANCE = new CustomerServiceViewModelProvider();

    public static CustomerServiceViewModelProvider getInstance() {
      return INSTANCE;
    }
  }
}
