/*
 * Declares the typed view references and the view-model slot for the activity_customer_service
 * layout, and offers static factories that inflate or bind that layout through ViewDataBinding.
 * Each overload without a component argument forwards to its component-taking twin with
 * DataBindingUtil's default component, so each operation has a single real path. The object the
 * library builds for this layout id is cast to this type. The concrete subclass holds all binding
 * logic and must implement setViewModel.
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
import com.prisavia.location.module.customerservice.CustomerServiceViewModel;

public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar titleBar;

    @NonNull
    public final WebView webView;

    @Bindable
    public CustomerServiceViewModel mViewModel;

    /**
     * Receives the toolbar and web view already located by the subclass, plus the number of
     * observed fields the subclass tracks (one in the concrete implementation); the view fields
     * are final and never change afterwards.
     */
    public ActivityCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar titleBar,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind; null clears the toolbar
     * title and makes the close click do nothing.
     */
    public abstract void setViewModel(@Nullable CustomerServiceViewModel viewModel);

    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the new view is not added
        // to it; the cast holds only because this layout id maps to this binding type.
        return (ActivityCustomerServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_service, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root gets no parent layout parameters until the
        // caller adds it somewhere.
        return (ActivityCustomerServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_service, null, false, component);
    }

    public static ActivityCustomerServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps views that are already inflated from this layout instead of creating new ones.
        return (ActivityCustomerServiceBinding) ViewDataBinding.bind(component, view, R.layout.activity_customer_service);
    }
}
