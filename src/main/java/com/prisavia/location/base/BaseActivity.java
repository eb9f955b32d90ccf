/*
 * onCreate runs a fixed sequence. It inflates the binding chosen by the subclass's type argument,
 * sets it as content, gives data bindings this activity as lifecycle owner, and calls
 * initViewModel, createViewModel and onBindViewModel in that order. If any of eight boolean hooks
 * returns true, it then passes one ImmersionBar through seven configuration hooks before init().
 * Subclasses override hooks and never call them themselves; the toolbar helpers are aliases that
 * all pad a view below the status bar.
 */
package com.prisavia.location.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the app's activities: inflates the binding named by the type argument, sets it as the
 * content, then runs the view-model hooks and, when a screen asks for it, the status-bar
 * (ImmersionBar) hooks.
 *
 * @param <T> the screen's binding class.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Null until onCreate has run; its type is the binding class the subclass names.
     */
    public T binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass() is the runtime subclass, so its type argument, not this class's T, picks the
        // binding.
        binding = BindingInflater.inflate(getClass(), getLayoutInflater());
        setContentView(binding.getRoot());
        // Only data bindings take a lifecycle owner; with one set, LiveData used in layout
        // expressions updates the views while the activity is active.
        if (binding instanceof ViewDataBinding) {
            ((ViewDataBinding) binding).setLifecycleOwner(this);
        }
        initViewModel();
        createViewModel();
        onBindViewModel();
        if (isImmersionBarEnabled()) {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            configureActivity(immersionBar);
            configureStatusBar(immersionBar);
            setLightStatusBar(immersionBar);
            configureRefresh(immersionBar);
            configureSystemBars(immersionBar);
            configureRefreshLayout(immersionBar);
            setupImmersionBar(immersionBar);
            immersionBar.init();
        }
    }

    // View-model hooks, run in this order once the binding is set.

    public void initViewModel() {
    }

    public void createViewModel() {
    }

    public void onBindViewModel() {
    }

    public ViewModelProvider getViewModelProvider() {
        // A new provider is made on each call, but it is scoped to this activity, so asking it for
        // the same view-model class returns the same instance.
        return new ViewModelProvider(this);
    }

    public ViewModelProvider viewModelProvider() {
        return getViewModelProvider();
    }

    // Status bar: a screen turns ImmersionBar on by returning true from one of these.

    public final boolean isImmersionBarEnabled() {
        // final, so subclasses can turn the bar on only through the eight hooks; any one of them
        // returning true is enough.
        return isTransparentStatusBar() || isEdgeToEdge() || useImmersiveMode() || hasBackNavigation()
                || useStatusBarPadding() || isSwipeBackEnabled() || isStatusBarEnabled() || shouldUseToolbar();
    }

    public boolean isTransparentStatusBar() {
        return false;
    }

    public boolean isEdgeToEdge() {
        return false;
    }

    public boolean useImmersiveMode() {
        return false;
    }

    public boolean hasBackNavigation() {
        return false;
    }

    public boolean useStatusBarPadding() {
        return false;
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    public boolean isStatusBarEnabled() {
        return false;
    }

    public boolean shouldUseToolbar() {
        return false;
    }

    // ImmersionBar configuration hooks, called before ImmersionBar.init().

    public void configureActivity(@NonNull ImmersionBar immersionBar) {
    }

    public void configureStatusBar(@NonNull ImmersionBar immersionBar) {
    }

    public void setLightStatusBar(@NonNull ImmersionBar immersionBar) {
    }

    public void configureRefresh(@NonNull ImmersionBar immersionBar) {
    }

    public void configureSystemBars(@NonNull ImmersionBar immersionBar) {
    }

    public void configureRefreshLayout(@NonNull ImmersionBar immersionBar) {
    }

    public void setupImmersionBar(@NonNull ImmersionBar immersionBar) {
    }

    /** Keeps a title bar below the status bar (pads it by the status-bar height). */
    public void fitStatusBar(View view) {
        ImmersionBar.setTitleBar(this, view);
    }

    /**
     * setupToolbar, setToolbar and setupTitleBar all delegate to fitStatusBar.
     */
    public void setupToolbar(View toolbar) {
        fitStatusBar(toolbar);
    }

    public void setToolbar(View toolbar) {
        fitStatusBar(toolbar);
    }

    public void setupTitleBar(View titleBar) {
        fitStatusBar(titleBar);
    }

    /** Hook for a screen that shows a fragment over its content. */
    public void hideFragment() {
    }
}
