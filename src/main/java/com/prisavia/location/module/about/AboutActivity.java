/*
 * Shows an about screen with a version label and five entries, each of which opens BrowserActivity
 * with a text from SourceConfig or Codec. onCreate runs initView once, after the base class's
 * onCreate. initView wires the toolbar's navigation button to onBackPressed and wires each entry's
 * click to its open method. Other screens enter through the static start method, and the two
 * overrides supply the status bar settings that the base class asks for.
 */
package com.prisavia.location.module.about;

import dagger.hilt.android.AndroidEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.AppContext;
import app.di.Codec;
import com.prisavia.location.databinding.ActivityAboutBinding;
import com.prisavia.location.module.browser.BrowserActivity;
import com.prisavia.location.utils.VersionUtil;
import com.findlocation.assistant.R;

import androidx.annotation.NonNull;

import app.diag.SourceConfig;

import com.gyf.immersionbar.ImmersionBar;

@AndroidEntryPoint
public class AboutActivity extends Hilt_AboutActivity<ActivityAboutBinding> {

    private void openPrivacyPolicy(View View) {
        BrowserActivity.start(this, SourceConfig.selectPrimaryText());
    }

    private void openUserAgreement(View View) {
        BrowserActivity.start(this, SourceConfig.selectAltText());
    }

    private void openOfficialSite(View view) {
        BrowserActivity.start(this, Codec.encodePair("", ""));
    }

    private void openThirdPartyList(View view) {
        BrowserActivity.start(this, SourceConfig.getTextN());
    }

    private void openContactUs(View view) {
        BrowserActivity.start(this, Codec.encodePair("", ""));
    }

    public final void initView() {
        // initView reads binding at once, so binding must already be set when onCreate calls
        // initView.
        binding.tvVersion.setText(AppContext.get().getString(R.string.version, VersionUtil.getVersionName(getBaseContext())));
        binding.toolbar.setNavigationOnClickListener(view -> {
            onNavigationClick(view);
        });
        setupToolbar(binding.toolbar);

        binding.privacyPolicy.setOnClickListener(v -> {
            openPrivacyPolicy(v);
        });
        binding.userAgreement.setOnClickListener(v -> {
            openUserAgreement(v);
        });
        binding.thirdPartyList.setOnClickListener(v -> {
            openThirdPartyList(v);
        });
        binding.officialSite.setOnClickListener(v -> {
            openOfficialSite(v);
        });
        binding.contactUs.setOnClickListener(v -> {
            openContactUs(v);
        });
    }


    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public boolean isTransparentStatusBar() {
        return true;
    }


    @Override
    public void configureActivity(@NonNull ImmersionBar c) {
        // Dark status bar icons go with the transparent status bar requested above.
        c.statusBarDarkFont(true);

    }


    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        // A context that is not an Activity, such as the application, has no task to join, so
        // Android requires FLAG_ACTIVITY_NEW_TASK there or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first because initView reads binding and registers listeners on
        // its views.
        super.onCreate(savedInstanceState);
        initView();
    }

}
