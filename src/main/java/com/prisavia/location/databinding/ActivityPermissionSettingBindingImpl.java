/*
 * Fills the permission settings screen with four permission rows and routes their clicks to a
 * PermissionSettingViewModel. The constructor maps four includes of the same row layout plus the
 * toolbar, registers the rows as child bindings and marks itself dirty. On the first
 * executeBindings after invalidateAll, each row gets its title, subtitle and listener. Each
 * listener reads mViewModel only when clicked, so a view-model change never needs the rows
 * rebound. Every pass then flushes the rows' own pending bindings.
 */
package com.prisavia.location.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.findlocation.assistant.R;
import com.prisavia.location.module.permission.PermissionSettingViewModel;

public class ActivityPermissionSettingBindingImpl extends ActivityPermissionSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // All four rows are includes of item_permission_setting under the root. As the constructor
        // reads them, indices 1 to 4 hold location, step, battery and auto start. With the root at
        // 0 and the toolbar at 5, that makes 6 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"item_permission_setting", "item_permission_setting", "item_permission_setting", "item_permission_setting"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.item_permission_setting, R.layout.item_permission_setting, R.layout.item_permission_setting, R.layout.item_permission_setting});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    public final View.OnClickListener locationClick = v -> {
        // The view model is read at click time, not at bind time, so a click before setViewModel,
        // or after it is set to null, does nothing.
        PermissionSettingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.checkAccessibilityPermission();
        }
    };
    /**
     * Listeners are fields created once per binding, so every rebind hands each row the same
     * instance.
     */
    public final View.OnClickListener stepClick = v -> {
        PermissionSettingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.checkNotificationPermission();
        }
    };
    public final View.OnClickListener batteryClick = v -> {
        PermissionSettingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.checkBatteryOptimization();
        }
    };
    public final View.OnClickListener autoStartClick = v -> {
        PermissionSettingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.triggerAutoStart();
        }
    };

    public ActivityPermissionSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityPermissionSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order is autoStart, battery, location, step, so the indices read 4, 3, 1,
        // 2. Swapping two of them would put one row's titles and click handler on another row's
        // include.
        super(bindingComponent, root, 0
            , (ItemPermissionSettingBinding) bindings[4]
            , (ItemPermissionSettingBinding) bindings[3]
            , (ItemPermissionSettingBinding) bindings[1]
            , (ItemPermissionSettingBinding) bindings[2]
            , (Toolbar) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each row becomes a child binding, so its rebind requests go through this binding and
        // executeBindings can flush it.
        setContainedBinding(this.locationItem);
        setContainedBinding(this.stepItem);
        setContainedBinding(this.batteryItem);
        setContainedBinding(this.autoStartItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the one that makes executeBindings set every row's title, subtitle and
            // listener again.
            mDirtyFlags = 0x2L;
        }
        // The rows are invalidated too, so their own bindings rerun on the next pass.
        locationItem.invalidateAll();
        stepItem.invalidateAll();
        batteryItem.invalidateAll();
        autoStartItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first row that has pending work.
        return locationItem.hasPendingBindings() || stepItem.hasPendingBindings()
                || batteryItem.hasPendingBindings() || autoStartItem.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 80 is the only variable id this binding accepts. Any other id returns false.
        if (80 == variableId) {
            setViewModel((PermissionSettingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable PermissionSettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // This sets only bit 0x1, which executeBindings does not test. Titles and listeners
            // stay as they were, and the listeners pick up the new model on their next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The rows get the same owner, so any LiveData-backed bindings inside them follow this
        // screen's lifecycle.
        locationItem.setLifecycleOwner(lifecycleOwner);
        stepItem.setLifecycleOwner(lifecycleOwner);
        batteryItem.setLifecycleOwner(lifecycleOwner);
        autoStartItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and every call returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This block runs on the first pass and after every invalidateAll, never for a view-model
        // change alone.
        if ((dirtyFlags & 0x2L) != 0) {
            // The strings are read from the root's resources at bind time, so a later
            // invalidateAll reloads them for the current configuration.
            Resources resources = getRoot().getResources();
            this.locationItem.setTitle(resources.getString(R.string.permission_location_title));
            this.locationItem.setSubtitle(resources.getString(R.string.permission_location_desc));
            this.locationItem.setClickListener(locationClick);
            this.stepItem.setTitle(resources.getString(R.string.permission_step_title));
            this.stepItem.setSubtitle(resources.getString(R.string.permission_step_desc));
            this.stepItem.setClickListener(stepClick);
            this.batteryItem.setTitle(resources.getString(R.string.permission_battery_title));
            this.batteryItem.setSubtitle(resources.getString(R.string.permission_battery_desc));
            this.batteryItem.setClickListener(batteryClick);
            this.autoStartItem.setTitle(resources.getString(R.string.permission_auto_start_title));
            this.autoStartItem.setSubtitle(resources.getString(R.string.permission_auto_start_desc));
            this.autoStartItem.setClickListener(autoStartClick);
        }
        // The rows are flushed on every pass, even when 0x2 was clear. They apply the setter
        // values just made, and any pending changes of their own, immediately.
        executeBindingsOn(locationItem);
        executeBindingsOn(stepItem);
        executeBindingsOn(batteryItem);
        executeBindingsOn(autoStartItem);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
