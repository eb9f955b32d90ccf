/*
 * Declares the binding for the member-evaluate item layout: an icon, a title, a subtitle and two
 * Spaces as final views, plus one bindable EvaluateInfo variable. The inflate and bind helpers go
 * through ViewDataBinding with R.layout.item_member_evaluate and cast the result. The concrete
 * subclass applies the data to the views after setData. getData returns the last value passed to
 * setData, or null before any call.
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

import model.EvaluateInfo;

public abstract class ItemMemberEvaluateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    /**
     * Written by the subclass setter and read when bindings run; a null value clears the title and
     * subtitle instead of keeping old text.
     */
    @Bindable
    public EvaluateInfo mData;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final Space topSpace;
    @NonNull
    public final Space bottomSpace;

    /**
     * Only stores the views; textView becomes title and textView2 subtitle, so callers must pass
     * them in that order.
     */
    public ItemMemberEvaluateBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, TextView textView, TextView textView2, Space space, Space space2) {
        super(bindingComponent, view, localFieldCount);
        this.icon = imageView;
        this.title = textView;
        this.subtitle = textView2;
        this.topSpace = space;
        this.bottomSpace = space2;
    }

    @NonNull
    public static ItemMemberEvaluateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the default component from DataBindingUtil, so globally registered binding adapters
        // apply.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMemberEvaluateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true the new root is added to viewGroup, which then must not be
        // null.
        return inflateInternal(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMemberEvaluateBinding bind(@NonNull View view) {
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMemberEvaluateBinding bindInternal(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view; the cast holds only if it came from
        // item_member_evaluate.
        return (ItemMemberEvaluateBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_member_evaluate);
    }

    @NonNull
    @Deprecated
    public static ItemMemberEvaluateBinding inflateInternal(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemMemberEvaluateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_member_evaluate, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemMemberEvaluateBinding inflateWithoutParent(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must add the root to a container itself.
        return (ItemMemberEvaluateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_member_evaluate, null, false, bindingComponent);
    }

    @Nullable
    public EvaluateInfo getData() {
        return this.mData;
    }

    public abstract void setData(@Nullable EvaluateInfo evaluateInfo);
}
