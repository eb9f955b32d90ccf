/*
 * Base activity that injects FriendsSettingActivity's members and supplies Hilt's view model
 * factory. The constructor registers a context-available listener, so injection happens during
 * onCreate before the subclass body runs. The component manager is created lazily and reached
 * through generatedComponent.
 */
package com.prisavia.location.module.friends.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.prisavia.location.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_FriendsSettingActivity<T extends androidx.viewbinding.ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation below publishes a fully built manager to other
   * threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards inject so members are injected at most once, even if the listener fires again.
   */
  public boolean injected;

  public Hilt_FriendsSettingActivity() {
    super();
    this.injected = false;
    injectOnContextAvailable();
  }

  public final void injectOnContextAvailable() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Return the manager for generated component
   *
   * @return ActivityComponentManager
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Checked again inside the lock so two threads racing here create only one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link ActivityComponentManager ComponentManager}. This method can be overridden
   * for custom {@link ActivityComponentManager ComponentManager}.
   *
   * @return ActivityComponentManager
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Inject the Hilt generated component when available.
   *
   * @see OnContextAvailableListener
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((FriendsSettingActivityComponent) generatedComponent()).inject((FriendsSettingActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so @HiltViewModel classes such as FriendsSettingViewModel are
    // built with their injected constructors.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
