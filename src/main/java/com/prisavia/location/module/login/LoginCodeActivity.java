/*
 * Login screen where the user signs in with a phone number and a verification code. onCreate reads
 * the login type from the intent, wires the toolbar, agreement text and checkbox, and observes the
 * LoginViewModel's back and loading events, which close the screen or show a loading dialog. When
 * a permission is missing, it waits for the first layout pass, then asks for contacts permission
 * while a tips popup sits under the status bar, and it closes that popup once the request is
 * answered. The ViewModel is bound to the layout, so input and button actions go through it.
 */
package com.prisavia.location.module.login;

import dagger.hilt.android.AndroidEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.di.Codec;

import com.prisavia.location.databinding.ActivityCodeLoginBinding;
import com.prisavia.location.dialog.CommonLoadingDialog;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.PhoneUtil;
import com.findlocation.assistant.R;

import androidx.annotation.NonNull;

import app.diag.AppLogger;

import display.DpConverter;

import permission.PermissionChecker;

import com.gyf.immersionbar.ImmersionBar;

@AndroidEntryPoint
public class LoginCodeActivity extends Hilt_LoginCodeActivity<ActivityCodeLoginBinding> {
    public static final int REQUEST_CODE_AGREEMENT_UNCHECKED = 1001;
    public static final int REQUEST_CODE_PHONE_INVALID = 1002;
    public static final int REQUEST_CODE_VERIFY_FAILED = 1003;
    public static final int REQUEST_CODE_TOO_FREQUENT = 1004;
    public static final int REQUEST_CODE_VERIFY_ERROR = 1005;

    /**
     * Intent extra key shared by start() and loadIntentExtras(), so both sides must keep using
     * this same constant.
     */
    public static final String EXTRA_CODE_TYPE = Codec.encodePair("", "");

    public @interface LoginType {
    }

    /**
     * The type goes into the intent under EXTRA_CODE_TYPE, and the ViewModel receives it later
     * through loadIntentExtras.
     */
    public static void start(Context context, @LoginType int type) {
        Intent intent = new Intent(context, LoginCodeActivity.class);
        // Android refuses to start an activity from a non-Activity context such as an Application
        // or Service unless FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_CODE_TYPE, type);
        context.startActivity(intent);
    }

    public LoginViewModel viewModel;

    public int loginType;

    /**
     * Created lazily by showLoading(true) and reused after that, so one dialog instance serves
     * every loading phase.
     */
    public CommonLoadingDialog loadingDialog;

    @Override
    public boolean useStatusBarPadding() {
        return true;
    }

    @Override
    public void configureStatusBar(@NonNull ImmersionBar configurator) {
        configurator.statusBarDarkFont(true);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Uses the activity-scoped provider, so configuration changes return the same
        // LoginViewModel and its countdown and input state survive.
        viewModel = this.getViewModelProvider().get(LoginViewModel.class);
        this.binding.setViewModel(viewModel);
    }

    /**
     * Needs viewModel to be set already by initViewModel. When the extra is absent, -1 is passed
     * on, and setLoginType treats -1 as "no type" and does not report it.
     */
    public final void loadIntentExtras() {
        Intent intent = getIntent();
        loginType = intent.getIntExtra(EXTRA_CODE_TYPE, -1);
        viewModel.setLoginType(loginType);
    }

    public final void initView() {
        setupToolbar(this.binding.toolbar);
        this.binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // Without LinkMovementMethod, the ClickableSpans that LoginViewModel puts into the
        // agreement text would draw but never receive clicks.
        this.binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The listener only logs a message when the box becomes checked; it does not write to the
        // ViewModel itself.
        this.binding.cbAgree.setOnCheckedChangeListener(LoginCodeActivity::onAgreeCheckedChanged);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    public final void observeViewModel() {
        // The ViewModel asks to close the screen after a successful login by firing backEvent, and
        // this observer turns that into onBackPressed.
        viewModel.getBackEvent().observe(this, this::onBackRequest);
        viewModel.getLoadingEvent().observe(this, this::onLoadingChanged);
    }

    private void onBackRequest(Object o) {
        onBackPressed();
    }

    /**
     * LoginUtils.isTrue turns a possibly null Boolean into a definite hide or show decision.
     */
    private void onLoadingChanged(Boolean o) {
        showLoading(LoginUtils.isTrue(o));
    }

    public static void onAgreeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            AppLogger.logMessage(Codec.encodePair("", ""));
        }
    }

    /**
     * Holds only the most recently shown tips popup; the permission callbacks and onDestroy
     * dismiss this reference.
     */
    public PopupWindow tipsPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: extras are read after super.onCreate so that viewModel exists, and
        // observers are attached after the views are set up.
        loadIntentExtras();
        initView();
        observeViewModel();

        // The popup needs a laid-out root view as its parent, so the check waits for a global
        // layout pass in which the root has a non-zero width.
        if (!PermissionChecker.hasPermission(Codec.encodePair("", ""))) {
            this.binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (binding.getRoot().getWidth() > 0) {
                        runOnUiThread(this::runPhoneStateCheck);
                        // 只执行一次，随后移除监听
                        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }

                private void runPhoneStateCheck() {
                    checkPhoneState();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing popup from outliving its activity window, which Android
        // would report as a leaked window.
        if (tipsPopup != null) {
            tipsPopup.dismiss();
        }
    }

    /**
     * The permission request is made first and the tips popup is shown right after it, so the
     * explanation appears while the request is pending. Both the denied and the granted callbacks
     * dismiss it.
     */
    public void checkPhoneState() {
        PhoneUtil.requestContactsPermission(this, new PhoneUtil.PermissionCallback() {
            @Override
            public void onDenied() {
                if (tipsPopup != null) tipsPopup.dismiss();
            }

            @Override
            public void onSuccess() {
                if (tipsPopup != null) tipsPopup.dismiss();
            }
        });
        showPhoneStateTips();
    }

    /**
     * A hide request that arrives before any dialog exists is ignored, because loadingDialog is
     * still null.
     */
    public void showLoading(boolean show) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new CommonLoadingDialog(this);
            }
            loadingDialog.show();
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Each call inflates a new popup and replaces tipsPopup with it.
     */
    public final void showPhoneStateTips() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_toast, null, false);
        TextView textView = rootView.findViewById(R.id.tv_toast_content);
        textView.setText(R.string.request_phone_state_title);
        tipsPopup = new PopupWindow(
                rootView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // A non-null background together with focusable and outside-touchable lets a tap outside
        // the popup dismiss it.
        Drawable drawable = androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), android.R.color.transparent, null);
        tipsPopup.setBackgroundDrawable(drawable);
        tipsPopup.setFocusable(true);
        tipsPopup.setOutsideTouchable(true);
        // setOverlapAnchor exists only from API 23 (M), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tipsPopup.setOverlapAnchor(true);
        }
        // Anchored to the top of the root, with the status bar height as the y offset, so the
        // popup starts just below the status bar and spans the full width.
        tipsPopup.showAtLocation(
                binding.getRoot(),
                Gravity.TOP,
                0,
                DpConverter.getStatusBarHeight());
    }
}
