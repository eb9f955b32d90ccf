/*
 * Gives FriendsFragment a Hilt component for injection, built lazily the first time it is asked
 * for. A context wrapper made on first attach serves getContext and the layout inflater, so
 * lookups from views resolve through that component. A flag makes injection run once even though
 * both attach callbacks call inject.
 */
package friends;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.di.Codec;

import z8.BaseFragment;

/**
 * Hilt base of {@link FriendsFragment}: gives the fragment its component, its context wrapper and Hilt's view-model
 * factory, and injects it once when attached.
 */
public abstract class Hilt_FriendsFragment<T extends ViewBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked null check in componentManager sees a manager fully built by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;

    /**
     * Read from the context the first time the wrapper is built; it decides what getContext
     * returns once the fragment is detached.
     */
    private boolean disableGetContextFix;

    private boolean injected = false;

    @Override
    public Context getContext() {
        // A detached fragment yields null, unless the flag is set, in which case the wrapper kept
        // from the earlier attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @androidx.annotation.CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a re-attach the kept wrapper must belong to this same activity, otherwise checkState
        // throws; the wrapper is never rebuilt for a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                Codec.encodePair("", ""));
        initContextWrapper();
        // The wrapper is made first, and only then are fields injected.
        inject();
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated for this fragment reach the fragment
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: after the first build the field is read without taking the lock,
        // and the second check inside the lock stops two threads both building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void initContextWrapper() {
        // Runs only while no wrapper exists, so later attaches keep the first wrapper and flag.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        // The flag is set before the injector is called, so a second onAttach call or a re-entrant
        // one does not inject again.
        if (!injected) {
            injected = true;
            ((FriendsFragmentInjector) generatedComponent()).injectFriendsFragment(UnsafeCasts.<FriendsFragment>unsafeCast(this));
        }
    }
}
