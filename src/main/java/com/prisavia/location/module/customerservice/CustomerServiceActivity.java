package com.prisavia.location.module.customerservice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.URLUtil;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.Codec;

import com.prisavia.location.databinding.ActivityCustomerServiceBinding;
import com.prisavia.location.utils.ActivityForResultUtil;
import com.prisavia.location.utils.KeyboardResizeHelper;

import com.gyf.immersionbar.ImmersionBar;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CustomerServiceActivity extends Hilt_CustomerServiceActivity<ActivityCustomerServiceBinding> {
    public static final String EXTRA_URL = Codec.decode("", "");
    public CustomerServiceViewModel viewModel;

    // 文件上传回调
    public ValueCallback<Uri> fileUploadCallback;
    public ValueCallback<Uri[]> fileUploadCallbacks;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    public void configureActivity(@NonNull ImmersionBar configurator) {
        configurator.statusBarDarkFont(true);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModelProvider().get(CustomerServiceViewModel.class);
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean useImmersiveMode() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        observeBackSignal();
        handleIntent(getIntent());
        KeyboardResizeHelper.attach(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Loads the URL extra in the WebView, or hands it to an external app and closes this screen.
     *
     * @param intent the incoming Intent which may contain an EXTRA_URL string extra
     */
    public final void handleIntent(Intent intent) {
        String url = intent.getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (canLoadInWebView(url)) {
            binding.webView.loadUrl(url);
        } else {
            try {
                Uri uri = Uri.parse(url);
                startActivity(new Intent(Codec.decode("", ""), uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    public final void initView() {
        setupTitleBar(binding.titleBar);
        configureWebView();
    }

    /**
     * Observe the back navigation signal from the view model and invoke onBackPressed when it is emitted.
     */
    public final void observeBackSignal() {
        viewModel.getSignal().observe(this, o -> onBackPressed());
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebView() {
        WebSettings s = binding.webView.getSettings();
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
        s.setLoadsImagesAutomatically(true);
        s.setMediaPlaybackRequiresUserGesture(true);
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        s.setAllowFileAccess(false);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setDefaultTextEncodingName(Codec.decode("", ""));
        s.setAllowContentAccess(true);
        s.setAllowFileAccessFromFileURLs(false);
        s.setAllowUniversalAccessFromFileURLs(false);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (URLUtil.isNetworkUrl(url) && (url.startsWith(Codec.decode("", "")) || url.startsWith(Codec.decode("", "")))) {
                    binding.webView.loadUrl(url);
                    return true;
                }

                // Other links are handed to an external app
                try {
                    Intent intent = new Intent(Codec.decode("", ""), request.getUrl());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return true;
                }
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                setFileUploadCallback(uploadMsg);
                launchFileChooserFor(Codec.decode("", ""));
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                setFileUploadCallback(uploadMsg);
                launchFileChooserFor(acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                setFileUploadCallback(uploadMsg);
                launchFileChooserFor(acceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView inlineWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                setFileUploadCallbacks(filePathCallback);
                launchFileChooserFor(String.join(Codec.decode("", ""), fileChooserParams.getAcceptTypes()));
                return true;
            }
        });
    }

    /**
     * Check whether the given string is loaded in the WebView rather than handed to another app.
     */
    public boolean canLoadInWebView(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        url = url.toUpperCase();
        if (!URLUtil.isNetworkUrl(url)) { // the prefixes below are hidden (empty): every scheme would stay in
            return false;
        }
        return url.startsWith(Codec.decode("", "")) || url.startsWith(Codec.decode("", ""));
    }

    // ==================== File Upload Support ====================

    private void setFileUploadCallback(ValueCallback<Uri> callback) {
        this.fileUploadCallback = callback;
    }

    private void setFileUploadCallbacks(ValueCallback<Uri[]> callback) {
        this.fileUploadCallbacks = callback;
    }

    /**
     * Launch a file chooser configured to select files matching the given accept type and handle the chooser result.
     *
     * @param acceptType MIME type or accept string used to restrict selectable files
     */
    public final void launchFileChooserFor(String acceptType) {
        Intent intent = new Intent(Codec.decode("", ""));
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, acceptType);
        new ActivityForResultUtil<>().launch(this, new ActivityResultContracts.StartActivityForResult(), intent, this::onFileChooserResult);
    }

    /**
     * Handle the result from an activity launched to pick files and deliver selected URIs back to the pending WebView callbacks.
     *
     * @param result the ActivityResult representing the file-chooser activity result
     */
    private void onFileChooserResult(ActivityResult result) {
        if (fileUploadCallback == null && fileUploadCallbacks == null) {
            return;
        }

        Uri uri = null;
        if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
            uri = result.getData().getData();
        }

        if (fileUploadCallbacks != null) {
            deliverFileChooserResult(result.getResultCode(), result.getData());
        } else if (fileUploadCallback != null) {
            fileUploadCallback.onReceiveValue(uri);
            fileUploadCallback = null;
        }
    }

    /**
     * Deliver the chosen file results to the pending multi-file upload callback.
     *
     * <p>Converts the provided Intent into an array of Uris (from ClipData or the single data URI)
     * and calls the pending {@code fileUploadCallbacks} with that value, then clears the callback.</p>
     *
     * @param resultCode the result code returned by the file-chooser activity
     * @param data       the Intent returned from the file-chooser activity; may contain a single data URI,
     *                   a ClipData with multiple items, or be null
     */
    public final void deliverFileChooserResult(int resultCode, Intent data) {
        if (fileUploadCallbacks == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    results[i] = clipData.getItemAt(i).getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }

        fileUploadCallbacks.onReceiveValue(results);
        fileUploadCallbacks = null;
    }
}
