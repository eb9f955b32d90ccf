/*
 * Declares the close button, web view, title and background of the QR code dialog layout, and its
 * single variable, a close click listener. The listener must be set through setCloseClickListener:
 * only that implementation marks it dirty and requests a rebind. Nothing in the binding fills
 * webView, so the caller loads its content. Static helpers inflate the layout or bind an existing
 * view of it.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.findlocation.assistant.R;

/**
 * Binding of dialog_alipay_qr_code: the Alipay QR code page of an order.
 */
public abstract class DialogAlipayQrCodeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final WebView webView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vBg;

    @Bindable
    public View.OnClickListener closeClickListener;

    /**
     * Receives the four child views found by the implementing class, in slot order 1 to 4.
     */
    public DialogAlipayQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose, WebView webView, TextView tvTitle, View vBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.webView = webView;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
    }

    public abstract void setCloseClickListener(@Nullable View.OnClickListener closeClickListener);

    @NonNull
    public static DialogAlipayQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller places the root in the dialog.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlipayQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_alipay_qr_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout using the default component and casts the
     * result.
     */
    public static DialogAlipayQrCodeBinding bind(@NonNull View view) {
        return (DialogAlipayQrCodeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_alipay_qr_code);
    }
}
