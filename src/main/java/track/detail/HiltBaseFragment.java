/*
 * Gives a view-binding fragment Hilt field injection. On attach it wraps the host context in a
 * Hilt context wrapper and has a lazily built component inject the concrete fragment. getContext,
 * the layout inflater and the default ViewModel factory all go through Hilt as well. The wrapper,
 * the component manager and the injected flag are each set up once and then kept, so both onAttach
 * overloads can call initializeComponentContext and inject without repeating work.
 */
package track.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.Codec;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import z8.BaseFragment;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so a second onAttach call skips injection.
     */
    public boolean injected = false;

    public ContextWrapper baseContext;

    public boolean disableGetContext;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null, and null is returned unless the
        // FragmentGetContextFix flag read at first attach is set; in that case the cached wrapper
        // is still handed out.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates view models bound through Hilt and falls back to the default
        // factory for all others.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        boolean hasValidContext = baseContext == null||
                FragmentComponentManager.findActivity(baseContext) == activity;
        Preconditions.checkState(
                hasValidContext,
                Codec.encodePair("",
                ""));
        initializeComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initializeComponentContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Both casts assume that the runtime object is a TrackDetailFragment and that its
            // component implements TrackDetailFragmentComponent; otherwise a ClassCastException is
            // thrown here.
            TrackDetailFragmentComponent component = (TrackDetailFragmentComponent) generatedComponent();
            TrackDetailFragment castedFragment = (TrackDetailFragment) UnsafeCasts.unsafeCast(this);
            component.inject(castedFragment);
        }
    }
}
