/*
 * Shows a payment QR code inside a WebView and, while it is visible, keeps a pay-order query from
 * MemberViewModel running. showQrCode stores the view model and order id, starts the query, loads
 * the HTML template with the base64 image substituted, and then shows the dialog. On hide, a query
 * that is still running is disposed, one more query is made with a different flag, and the WebView
 * is blanked.
 */
package com.prisavia.location.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.DialogAlipayQrCodeBinding;
import com.prisavia.location.module.member.MemberViewModel;
import com.findlocation.assistant.R;

import io.reactivex.rxjava3.disposables.Disposable;

import app.di.Codec;

import display.DpConverter;

@BaseDialog.DialogConfig
public class AlipayQrCodeDialog extends BaseDialog<DialogAlipayQrCodeBinding> {

    public final static String htmlTemplate = Codec.encodePair("", "");
    public String orderId;

    public MemberViewModel memberViewModel;
    @io.reactivex.rxjava3.annotations.NonNull
    public Disposable payOrder;

    @SuppressLint("SetJavaScriptEnabled")
    public AlipayQrCodeDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        setCanceledOnTouchOutside(false);
        binding.webView.getSettings().setJavaScriptEnabled(true); //支持js
        binding.webView.getSettings().setLoadsImagesAutomatically(true);  //支持自动加载图片

        // The scale follows the screen width: a width of 1080 gives 1080 × 63.88889 / 110 ≈ 627.3,
        // cast to 627.
        binding.webView.setInitialScale((int) (DpConverter.getScreenWidth() * 63.88889F / 110.0F));
        binding.webView.setWebViewClient(new WebViewClient() {
            // Returning false from both overloads keeps every navigation inside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        binding.setCloseClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public String getOrderId() {
        return orderId;
    }

    public void showQrCode(String base64, String id, MemberViewModel memberViewModel) {
        // These fields must be set before show, because onDialogHidden reuses them to finish the
        // query.
        this.memberViewModel = memberViewModel;
        this.orderId = id;
        payOrder =
                memberViewModel.queryPayOrder(
                        id, 4, false, true);
        binding.webView.loadDataWithBaseURL(null, htmlTemplate.replace(Codec.encodePair("", ""), base64), Codec.encodePair("", ""),
                Codec.encodePair("", ""), null);
        super.show();
    }

    @Override
    public void onDialogHidden() {
        super.onDialogHidden();
        // Only a query that is not yet disposed triggers the follow-up, so hiding a second time
        // does not query again.
        if (payOrder != null && !payOrder.isDisposed()) {
            payOrder.dispose();
            memberViewModel.queryPayOrder(orderId, 4, true, true);
        }
        binding.webView.loadDataWithBaseURL(null, "", Codec.encodePair("", ""),
                Codec.encodePair("", ""), null);
    }
}
