/*
 * Declares typed handles for the splash layout: a ViewPager2, a SlidingIndicator2, two TextViews
 * named enterButton and nextButton, and a SplashViewModel slot. The static factories inflate
 * R.layout.activity_splash or bind an existing root through ViewDataBinding. ViewDataBinding
 * returns the concrete subclass, whose constructor fills these fields. No values or listeners are
 * bound through expressions, so code using this binding works with the views directly through
 * these final fields.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.findlocation.assistant.R;
import com.prisavia.location.module.splash.SplashViewModel;
import com.prisavia.location.widget.SlidingIndicator2;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final TextView enterButton;

    @NonNull
    public final SlidingIndicator2 indicator;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Written by the subclass's setViewModel, which also schedules a rebind.
     */
    @Bindable
    public SplashViewModel mViewModel;

    /**
     * The views arrive already cast by the subclass. Parameters are in alphabetical order, which
     * differs from the order of their binding indices.
     */
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView enterButton,
            SlidingIndicator2 indicator,
            TextView nextButton,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enterButton = enterButton;
        this.indicator = indicator;
        this.nextButton = nextButton;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable SplashViewModel viewModel);

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overload lets a caller supply its own component in place of the default.
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, so the caller must attach the returned root itself.
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by this layout id, so view is expected to be the root inflated
        // from activity_splash.
        return (ActivitySplashBinding) ViewDataBinding.bind(component, view, R.layout.activity_splash);
    }
}
