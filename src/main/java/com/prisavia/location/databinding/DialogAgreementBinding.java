/*
 * Declares the views and four variables of the agreement dialog layout: a Boolean that switches
 * the dialog to its second step and three click listeners. The implementation's setters mark each
 * variable dirty and schedule a rebind. Writing a public field directly sets no dirty bit and is
 * not pushed to the views by the next pass. Static helpers inflate the layout or bind an existing
 * view of it.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.findlocation.assistant.R;

/**
 * Binding of dialog_agreement: the privacy agreement; {@code checked} is the second step (refusing then closes the app).
 */
public abstract class DialogAgreementBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvDisagree;

    @NonNull
    public final TextView tvRefuse;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vBg;

    /**
     * Nullable Boolean: the implementation treats null the same as false when choosing which
     * button to show.
     */
    @Bindable
    public Boolean checked;

    @Bindable
    public View.OnClickListener agreeClickListener;

    /**
     * Wired to tvDisagree by the implementation, not to a separate view.
     */
    @Bindable
    public View.OnClickListener showSecondStepClickListener;

    /**
     * Wired to tvRefuse, the button used in the second step.
     */
    @Bindable
    public View.OnClickListener refuseClickListener;

    /**
     * Receives the six views located by the implementing class, in slot order 1 to 6.
     */
    public DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvAgree, TextView tvDisagree, TextView tvRefuse, TextView contentView, TextView tvTitle, View vBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAgree = tvAgree;
        this.tvDisagree = tvDisagree;
        this.tvRefuse = tvRefuse;
        this.contentView = contentView;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
    }

    public abstract void setChecked(@Nullable Boolean checked);

    /**
     * Returns the stored value as is, so callers may get null until setChecked has been called.
     */
    @Nullable
    public Boolean isChecked() {
        return checked;
    }

    public abstract void setAgreeClickListener(@Nullable View.OnClickListener agreeClickListener);

    public abstract void setShowSecondStepClickListener(@Nullable View.OnClickListener showSecondStepClickListener);

    public abstract void setRefuseClickListener(@Nullable View.OnClickListener refuseClickListener);

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent; the caller attaches the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_agreement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout with the default component and casts the
     * result.
     */
    public static DialogAgreementBinding bind(@NonNull View view) {
        return (DialogAgreementBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_agreement);
    }
}
