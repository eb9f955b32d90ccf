/*
 * Wires the message layout to a MessageViewModel. The constructor maps the root LinearLayout, the
 * toolbar, the recycler view and the included request card, then marks everything dirty. Dirty
 * state lives in mDirtyFlags and is guarded by synchronizing on this binding: bit 0x1 comes from
 * setViewModel and bit 0x2 from invalidateAll. executeBindings consumes the flags once, hands the
 * view model to the included binding and then lets that child run its own pending bindings, so
 * this screen binds no view properties of its own.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.findlocation.assistant.R;
import com.prisavia.location.module.message.MessageViewModel;

public class ActivityMessageBindingImpl extends ActivityMessageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains one include, the request card, stored at bindings index 1.
        // The size 4 covers root, include, toolbar and recycler view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_message_request"},
            new int[] {1},
            new int[] {R.layout.layout_message_request});
        // Views that have ids but no expressions get fixed indices so the constructor can pick
        // them out of the bindings array: toolbar at 2 and recycler view at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 4-slot array indexed as set up
        // in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LayoutMessageRequestBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (Toolbar) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, now that the view has been assigned.
        this.rootLayout.setTag(null);
        // Makes the included card a child binding, so its rebind requests go through this binding
        // and both flush together.
        setContainedBinding(this.includeLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending 0x1 bit. That is harmless, because
            // executeBindings tests 0x3 and 0x2 alone still pushes the view model.
            mDirtyFlags = 0x2L;
        }
        // The card is invalidated too, so its own bindings rerun on the next pass.
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This is only reached when no local bit is set, and pending work in the included card
        // then counts as pending for the whole screen.
        return includeLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 80 is the only variable id this binding accepts. Any other id returns false, so the
        // caller knows the value was not applied.
        if (80 == variableId) {
            setViewModel((MessageViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable MessageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is set before the rebind request, so the next pass forwards the new model to
            // the card, null included.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The card gets the same owner, so anything it observes follows this screen's lifecycle.
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change made during binding then
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // the request card shows the same view model
            this.includeLayout.setViewModel(viewModel);
        }
        // This runs after the setViewModel call above, so the card binds against the model it was
        // just handed.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
