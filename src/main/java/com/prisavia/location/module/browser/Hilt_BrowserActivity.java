/*
 * Base class that wires BrowserActivity into Hilt. The constructor registers a context listener,
 * and that listener runs injectMembers once a context is attached. Injection gets the activity
 * component through componentManager, which is built lazily and only once.
 * getDefaultViewModelProviderFactory wraps the default factory so Hilt-registered view models are
 * created by Hilt.
 */
package com.prisavia.location.module.browser;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prisavia.location.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BrowserActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * volatile makes a manager written by one thread visible to the others without taking the lock
   * again.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Returns the component manager, creating it once on first use. */
  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock once the manager exists; the second check inside the lock
    // stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectMembers() {
    if (!injected) {
      // The flag is set before injecting, so a repeated context callback or a nested call does not
      // inject twice.
      injected = true;
      BrowserActivityComponent activityComponent = ((BrowserActivityComponent) generatedComponent());
      BrowserActivity activity = ((BrowserActivity) UnsafeCasts.unsafeCast(this));
      activityComponent.injectMembers(activity);
    }
  }

  public boolean injected = false;

  public Hilt_BrowserActivity() {
    // Registering in the constructor lets injection run when ComponentActivity dispatches context
    // availability at the start of onCreate, before the subclass's onCreate body reads injected
    // members.
    registerContextListener();
  }

  /** Injects the members once a context is available. */
  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models without a Hilt registration fall through to the superclass factory passed in
    // here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
