/*
 * Declares the binding for the member-detail item layout: the views as final fields plus three
 * bindable variables (a selected flag, a MemberInfo and a click listener) whose setters are left
 * abstract. Every inflate and bind entry point goes through ViewDataBinding with
 * R.layout.item_member_detail, which creates the concrete binding for that layout, and the result
 * is cast to this type. The getters only read back the last value given to the matching setter, or
 * null before any call; the views change when the subclass executes its bindings.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.findlocation.assistant.R;

import model.MemberInfo;

public abstract class ItemMemberDetailBinding extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    /**
     * Boxed, so null is allowed; the subclass unboxes null to false when it binds, which selects
     * the unselected look.
     */
    @Bindable
    public Boolean mSelected;
    /**
     * Null is allowed; the subclass then shows no title, label or description and formats a price
     * of 0.
     */
    @Bindable
    public MemberInfo mMember;
    @Bindable
    public View.OnClickListener mClickListener;
    @NonNull
    public final Space divider;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView count;

    /**
     * Only stores the views; view2 becomes background and space becomes divider, so the argument
     * order must match the call in the subclass.
     */
    public ItemMemberDetailBinding(Object bindingComponent, View view, int localFieldCount, View view2, ImageView imageView, TextView textView, Space space, TextView textView2, TextView textView3) {
        super(bindingComponent, view, localFieldCount);
        this.background = view2;
        this.icon = imageView;
        this.title = textView;
        this.divider = space;
        this.price = textView2;
        this.count = textView3;
    }

    @NonNull
    public static ItemMemberDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the default component registered with DataBindingUtil, so binding adapters set
        // there apply to this layout.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMemberDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateInternal(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMemberDetailBinding bind(@NonNull View view) {
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMemberDetailBinding bindInternal(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated; the cast holds only if that view came from
        // item_member_detail.
        return (ItemMemberDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_member_detail);
    }

    @NonNull
    @Deprecated
    public static ItemMemberDetailBinding inflateInternal(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemMemberDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_member_detail, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemMemberDetailBinding inflateWithoutParent(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Same as inflateInternal with a null parent and no attaching, so the caller must add the
        // root to a container itself.
        return (ItemMemberDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_member_detail, null, false, bindingComponent);
    }

    @Nullable
    public Boolean getSelected() {
        return this.mSelected;
    }

    public abstract void setMember(@Nullable MemberInfo memberInfo);

    public abstract void setSelected(@Nullable Boolean bool);

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public MemberInfo getMember() {
        return this.mMember;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }
}
