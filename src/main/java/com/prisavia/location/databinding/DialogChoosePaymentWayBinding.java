/*
 * Declares the typed view handles and four bindable values for the dialog_choose_payment_way
 * layout, while a concrete subclass implements the setters and the rebinding. Callers get an
 * instance from inflate or bind, which both resolve the layout id through ViewDataBinding with the
 * default binding component. They then set the two listeners, the title and the amount, and the
 * subclass writes those values into the views on its next binding pass.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.findlocation.assistant.R;

/**
 * Binding of dialog_choose_payment_way: a bottom sheet listing the payment ways (rows of layout_item_payment_way in {@code container}).
 */
public abstract class DialogChoosePaymentWayBinding extends ViewDataBinding {
    /**
     * All six view fields are assigned once, in the constructor, from the subclass's mapped
     * layout, and are final, so they never change afterwards.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View vBg;

    /**
     * Holds whatever the setter last stored; assigning this public field directly skips the dirty
     * bit, so no rebind is requested and the view keeps its old listener.
     */
    @Bindable
    public View.OnClickListener closeClickListener;

    @Bindable
    public View.OnClickListener confirmClickListener;

    @Bindable
    public String titleText;

    @Bindable
    public String amount;

    public DialogChoosePaymentWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose, TextView tvTitle, TextView tvAmount, TextView tvConfirm, LinearLayout container, View vBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.tvAmount = tvAmount;
        this.tvConfirm = tvConfirm;
        this.container = container;
        this.vBg = vBg;
    }

    public abstract void setCloseClickListener(@Nullable View.OnClickListener closeClickListener);

    public abstract void setConfirmClickListener(@Nullable View.OnClickListener confirmClickListener);

    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setAmount(@Nullable String amount);

    @NonNull
    public static DialogChoosePaymentWayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChoosePaymentWayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_choose_payment_way, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from dialog_choose_payment_way; the cast assumes the binding
     * found for that view belongs to this layout.
     */
    public static DialogChoosePaymentWayBinding bind(@NonNull View view) {
        return (DialogChoosePaymentWayBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_choose_payment_way);
    }
}
