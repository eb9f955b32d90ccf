/*
 * Shows a web page inside this screen or hands it to another app. The URL arrives as an Intent
 * extra through start, or later through onNewIntent. handleIntent sends it to the WebView when
 * canLoadInWebView accepts it; otherwise it fires an external Intent and finishes.
 * configureWebView keeps links the same prefix test accepts inside the WebView and sends every
 * other link out. It also forwards each page title to the view model. The view model's signal
 * closes the activity.
 */
package com.prisavia.location.module.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.URLUtil;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.Codec;

import com.prisavia.location.databinding.ActivityBrowserBinding;

import com.gyf.immersionbar.ImmersionBar;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class BrowserActivity extends Hilt_BrowserActivity<ActivityBrowserBinding> {
    public static final String EXTRA_URL = Codec.decode("", "");
    public BrowserViewModel viewModel;

    /**
     * Adds no task flags, so the context passed in decides which task the new activity joins.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    public void configureActivity(@NonNull ImmersionBar configurator) {
        configurator.statusBarDarkFont(true);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModelProvider().get(BrowserViewModel.class);
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean useImmersiveMode() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initView runs before handleIntent so the WebView is configured before the first loadUrl
        // call.
        super.onCreate(savedInstanceState);
        initView();
        // Relies on viewModel having been assigned by initViewModel before this point; otherwise
        // getSignal would throw a NullPointerException.
        observeClose();
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch with a new Intent reuses the existing WebView; an Intent without a URL leaves
        // the current page as it is.
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        String url = intent.getStringExtra(EXTRA_URL);
        // Null and empty extras both stop here, so nothing is loaded and the screen stays open.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (canLoadInWebView(url)) {
            binding.webView.loadUrl(url);
        } else {
            try {
                Uri uri = Uri.parse(url);
                // Any exception, such as no app handling the Intent, is only printed; the next
                // line closes the screen whether or not the launch worked.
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

    public final void observeClose() {
        viewModel.getSignal().observe(this, o -> finish());
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebView() {
        WebSettings s = binding.webView.getSettings();
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy when one exists, even if it has expired,
        // and goes to the network only on a cache miss.
        s.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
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
                // This test compares the URL as given, while canLoadInWebView upper-cases it
                // first, so the two checks can treat the same link differently.
                if (URLUtil.isNetworkUrl(url) && (url.startsWith(Codec.decode("", "")) || url.startsWith(Codec.decode("", "")))) {
                    binding.webView.loadUrl(url);
                    return true;
                }
                // Other links are handed to an external app
                try {
                    Intent intent = new Intent(Codec.decode("", ""), request.getUrl());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // Every branch returns true, so the WebView never navigates on its own; each
                    // link is either reloaded explicitly here or handed off.
                    return true;
                } catch (Exception e) {
                    return true;
                }
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each title the page reports replaces the view model's title value.
                viewModel.setTitle(title);
            }
        });
    }

    public boolean canLoadInWebView(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The prefix checks below see only the upper-case form of the URL.
        url = url.toUpperCase();
        if (!URLUtil.isNetworkUrl(url)) { // the prefixes below are hidden (empty): every scheme would stay in
            return false;
        }
        return url.startsWith(Codec.decode("", "")) || url.startsWith(Codec.decode("", ""));
    }
}
