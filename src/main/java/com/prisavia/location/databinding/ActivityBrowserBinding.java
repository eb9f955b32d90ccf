/*
 * Gives typed access to the browser screen's layout: a toolbar used as the title bar, a WebView,
 * and a slot for the BrowserViewModel. The static factories inflate R.layout.activity_browser or
 * wrap an existing view of it, all through ViewDataBinding, and cast the result. The returned
 * concrete subclass binds the title and the navigation click, while loading content into the
 * WebView is left to its users.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;
import com.prisavia.location.module.browser.BrowserViewModel;

public abstract class ActivityBrowserBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar titleBar;

    @NonNull
    public final WebView webView;

    /**
     * Current view model, null until setViewModel. The subclass reads it when the navigation icon
     * is tapped, so a replacement takes effect without rebinding the listener.
     */
    @Bindable
    public BrowserViewModel mViewModel;

    /**
     * Stores the title bar and WebView that the subclass has already located; _localFieldCount
     * sizes the base class's observed-slot table.
     */
    public ActivityBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar titleBar,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable BrowserViewModel viewModel);

    /**
     * Uses root for layout params; with attachToRoot false the caller adds the view itself.
     */
    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityBrowserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_browser, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, leaving the root view detached.
     */
    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityBrowserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_browser, null, false, component);
    }

    /**
     * Wraps a view already inflated from R.layout.activity_browser.
     */
    public static ActivityBrowserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBrowserBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBrowserBinding) ViewDataBinding.bind(component, view, R.layout.activity_browser);
    }
}
