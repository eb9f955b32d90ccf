/*
 * Keeps the urgent screen in step with UrgentViewModel. setViewModel and LiveData callbacks set
 * bits in mDirtyFlags, and executeBindings takes and clears those bits, then refreshes only the
 * views they cover. Bit 0 is the emptyHint LiveData, bit 1 the contacts LiveData, bit 2 the view
 * model reference, and bit 3 a full invalidation that also installs the click listeners. The hint
 * text follows emptyHint while its visibility follows the contacts list, so both observers feed
 * the same view.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.findlocation.assistant.R;
import com.prisavia.location.module.urgent.UrgentViewModel;

import java.util.List;

public class ActivityUrgentBindingImpl extends ActivityUrgentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.rv_contact, 4);
        sViewsWithIds.put(R.id.btn_help, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView emptyHintView;
    @NonNull
    public final TextView addContactView;
    // listeners
    public final View.OnClickListener addContactClick = v -> {
        UrgentViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.checkContactLimit();
        }
    };

    public ActivityUrgentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching the highest index 5 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityUrgentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, for the emptyHint and contacts LiveData registered in executeBindings.
        super(bindingComponent, root, 2
            , (TextView) bindings[5]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags were only used to locate the views during mapping, so they are cleared
        // afterwards.
        this.rootLayout.setTag(null);
        this.emptyHintView = (TextView) bindings[1];
        this.emptyHintView.setTag(null);
        this.addContactView = (TextView) bindings[2];
        this.addContactView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 alone is enough, because the masks 0xd, 0xe and 0x8 all contain bit 3,
            // so the next pass runs every branch.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Lets generic callers set the view model by variable id; false tells them this layout has
        // no such variable.
        if (80 == variableId) {
            setViewModel((UrgentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable UrgentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in both 0xd and 0xe, so a new view model re-reads both LiveData and moves
            // the observers over to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0, 1: viewModel.emptyHint, viewModel.contacts
        if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UrgentViewModel viewModel = mViewModel;
        // 0xd covers bits 0, 2 and 3: emptyHint changed, the view model was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<CharSequence> viewModelEmptyHint = viewModel != null ? viewModel.getEmptyHint() : null;
            // Observes the current LiveData in slot 0 and stops observing any earlier one; a null
            // view model leaves nothing observed.
            updateLiveDataRegistration(0, viewModelEmptyHint);
            TextViewBindingAdapter.setText(this.emptyHintView, viewModelEmptyHint != null ? viewModelEmptyHint.getValue() : null);
        }
        // 0xe covers bits 1, 2 and 3. For example, an empty or null contacts value shows the hint,
        // and a list of one contact hides it.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<? extends List<?>> viewModelContacts = viewModel != null ? viewModel.getContacts() : null;
            updateLiveDataRegistration(1, viewModelContacts);
            List<?> contacts = viewModelContacts != null ? viewModelContacts.getValue() : null;
            // the hint shows while no urgent contact is set
            this.emptyHintView.setVisibility(contacts == null || contacts.isEmpty() ? View.VISIBLE : View.GONE);
        }
        // The listeners do not depend on data, so they are installed only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.emptyHintView.setOnClickListener(addContactClick);
            this.addContactView.setOnClickListener(addContactClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
