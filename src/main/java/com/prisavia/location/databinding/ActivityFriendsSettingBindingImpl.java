/*
 * Shows one friend's details from the view model's userInfo LiveData: the display name, the phone
 * and remark rows, and the block switch. It also sets fixed titles and click listeners on three
 * nested row bindings that forward to the view model. Two observed slots feed mDirtyFlags: 0x1
 * when the LiveData emits a different UserInfo, and 0x2 when a bindable property of the current
 * UserInfo changes. setViewModel sets 0x4, and invalidateAll sets 0x8 and also invalidates the
 * rows. executeBindings applies its own changes before running the rows' pending bindings, so row
 * values set in the same pass reach the screen together. The lifecycle owner is passed down to the
 * rows as well.
 */
package com.prisavia.location.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.findlocation.assistant.R;
import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.module.friends.setting.FriendsSettingViewModel;

public class ActivityFriendsSettingBindingImpl extends ActivityFriendsSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total; the root at index 0 holds three includes of the same row layout,
        // which land in slots 1, 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"item_friend_setting", "item_friend_setting", "item_friend_setting"},
            new int[] {1, 2, 3},
            new int[] {R.layout.item_friend_setting, R.layout.item_friend_setting, R.layout.item_friend_setting});
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is looked up by id; the name view (4) and block switch (5) come from
        // bound tags.
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameView;
    // listeners
    public final View.OnClickListener phoneClick = v -> {
        FriendsSettingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onCallClick();
        }
    };
    public final View.OnClickListener remarkClick = v -> {
        FriendsSettingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onRemarkClick();
        }
    };
    public final View.OnClickListener deleteClick = v -> {
        FriendsSettingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onDeleteClick();
        }
    };

    public ActivityFriendsSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityFriendsSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: phone row 1, remark row 2, delete row 3, name 4, switch 5, toolbar 6; two
        // observed fields.
        super(bindingComponent, root, 2
            , (SwitchCompat) bindings[5]
            , (ItemFriendSettingBinding) bindings[3]
            , (ItemFriendSettingBinding) bindings[1]
            , (ItemFriendSettingBinding) bindings[2]
            , (Toolbar) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[4];
        this.nameView.setTag(null);
        this.blockSwitch.setTag(null);
        // Registers each row as a child so that rebinding and lifecycle handling can reach it
        // through this parent.
        setContainedBinding(this.phoneItem);
        setContainedBinding(this.remarkItem);
        setContainedBinding(this.deleteItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes both the 0xf test for user data and the 0x8 test for the titles and
            // listeners, so a full refresh rewrites everything.
            mDirtyFlags = 0x8L;
        }
        // The rows keep their own dirty state, so they are invalidated explicitly as well.
        phoneItem.invalidateAll();
        remarkItem.invalidateAll();
        deleteItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts as pending for the whole screen, even when this binding's
        // own flags are clear.
        return phoneItem.hasPendingBindings() || remarkItem.hasPendingBindings() || deleteItem.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (80 == variableId) {
            setViewModel((FriendsSettingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable FriendsSettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Marks the model change; the 0xf test then refetches the LiveData from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The rows receive the same owner so that any LiveData inside them is observed under the
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        phoneItem.setLifecycleOwner(lifecycleOwner);
        remarkItem.setLifecycleOwner(lifecycleOwner);
        deleteItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // viewModel.userInfo (LiveData)
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            // Unlike slot 0, any field id in slot 1 counts as a change, because every displayed
            // value is read from the same object.
            case 1:
                // any bindable property of the friend (remark, blockedHim, ...)
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock keeps changes that arrive during the update
            // for the next pass.
            mDirtyFlags = 0;
        }
        FriendsSettingViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            LiveData<UserInfo> viewModelUserInfo = viewModel != null ? viewModel.getUserInfo() : null;
            // Follows the current model's LiveData; a new or null model moves or removes the
            // observer.
            updateLiveDataRegistration(0, viewModelUserInfo);
            UserInfo userInfo = viewModelUserInfo != null ? viewModelUserInfo.getValue() : null;
            // Observes the UserInfo object itself, so an edit to the remark or block state
            // refreshes the screen without a new LiveData emission.
            updateRegistration(1, userInfo);
            // Before any value exists, userInfo is null: the name, phone and remark are cleared
            // and the switch is unchecked.
            TextViewBindingAdapter.setText(this.nameView, userInfo != null ? userInfo.getDisplayName() : null);
            this.phoneItem.setContent(userInfo != null ? userInfo.getPhone() : null);
            this.remarkItem.setContent(userInfo != null ? userInfo.getRemark() : null);
            CompoundButtonBindingAdapter.setChecked(this.blockSwitch, userInfo != null && userInfo.isBlockedHim());
        }
        // Titles and listeners are constant, so they are applied only on a full refresh and not
        // when the friend's data changes.
        if ((dirtyFlags & 0x8L) != 0) {
            // The titles are read from the root view's resources each time, so they follow the
            // current configuration.
            Resources resources = getRoot().getResources();
            this.phoneItem.setTitle(resources.getString(R.string.friend_phone));
            this.phoneItem.setClickListener(phoneClick);
            this.remarkItem.setTitle(resources.getString(R.string.friends_setting_remark));
            this.remarkItem.setClickListener(remarkClick);
            this.deleteItem.setTitle(resources.getString(R.string.friends_setting_delete));
            this.deleteItem.setClickListener(deleteClick);
        }
        // Runs after the setters above so that the rows render the content, titles and listeners
        // given in this same pass.
        executeBindingsOn(phoneItem);
        executeBindingsOn(remarkItem);
        executeBindingsOn(deleteItem);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
