package app.footprints;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import codec.StringCodec;

import d.l0_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import j3.c_2;

import pf.f_2;
import pf.i_2;

/**
 * 定义基类
 */
public abstract class BaseBindingFragment<T extends c_2> extends BaseFragment<T> implements pf.d_2 {

    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;


    @Override
    public final Object d() {

        return j().generatedComponent();
    }


    @Override
    public Context getContext() {
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();

        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @d.i_2
    @l0_2
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        f_2.d(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                StringCodec.decode("", "")
        );
        initContextWrapper();
        injectOnce();
    }

    @d.i_2
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater defaultiflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(defaultiflater, this));
    }

    @Override
    public final FragmentComponentManager j() {

        if (componentManager == null) {

            synchronized (componentLock) {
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

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = cf.a_2.a(super.getContext());
        }
    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            FootprintsComponent baseRendererComponent = ((FootprintsComponent) d());
            FootprintsFragment frag = (FootprintsFragment) i_2.a(this);
            baseRendererComponent.inject(frag);
        }
    }
}
