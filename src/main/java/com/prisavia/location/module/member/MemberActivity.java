/*
 * Runs the membership page: it stores where it was opened from in MemberViewModel, shows plans and
 * reviews in two lists, and turns the view model's LiveData into dialogs. A purchase starts at the
 * buy button (payNormal) and goes to the payment-way dialog. From there it goes either to a QR
 * code dialog or to a web page, whose order onResume queries on return. It ends with an order-paid
 * event that refreshes the user status and shows the success dialog. Dialogs are created lazily,
 * reused, and dismissed in onDestroy, and back is intercepted once for non-members.
 */
package com.prisavia.location.module.member;

import dagger.hilt.android.AndroidEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.Codec;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.ActivityMemberBinding;
import com.prisavia.location.databinding.DialogMemberPaySuccessBinding;
import com.prisavia.location.databinding.DialogMemberRetentionBinding;
import com.prisavia.location.dialog.AlipayQrCodeDialog;
import com.prisavia.location.dialog.ChoosePaymentWayDialog;
import com.prisavia.location.dialog.CommonLoadingDialog;
import com.prisavia.location.module.browser.BrowserActivity;
import com.prisavia.location.utils.LoginUtils;
import com.findlocation.assistant.R;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import model.EvaluateInfo;
import model.MemberInfo;
import model.MemberInfo2;

/**
 * The membership centre: the plans, the members' reviews and buying a plan. Leaving it without being a member
 * first offers to stay (the retention dialog); a paid order shows the success dialog.
 */
@AndroidEntryPoint
public class MemberActivity extends Hilt_MemberActivity<ActivityMemberBinding> {

    public static final String EXTRA_SOURCE = Codec.encodePair("", "");

    /**
     * Where the page was opened from: 0 messages or the server, 1002 friends tab, 1003 a friend or a track,
     * 1004 urgent contacts, 1005 add friend, 1006 mine tab, 1007 footprints; -1 none given.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {

    }

    public MemberViewModel viewModel;
    public MemberAdapter memberAdapter;
    public EvaluateAdapter evaluateAdapter;
    public ChoosePaymentWayDialog paymentDialog;
    public AlipayQrCodeDialog qrCodeDialog;
    public CommonLoadingDialog loadingDialog;
    public PaySuccessDialog paySuccessDialog;
    public RetentionDialog retentionDialog;
    /**
     * Set on the first intercepted back, so the retention dialog is offered at most once per
     * instance; a recreated activity starts with it false.
     */
    public boolean retentionShown;
    // an order paid on a web page: queried when the user comes back
    public String pendingPageOrderId;

    public static void start(Context context, @SourceType int source) {
        Intent intent = new Intent(context, MemberActivity.class);
        // A non-activity context has no task to start into, so NEW_TASK is added; started from an
        // activity, the page joins that activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
    }

    @Override
    public boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    public void configureActivity(@NonNull ImmersionBar configurator) {
        configurator.statusBarDarkFont(true);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModelProvider().get(MemberViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These steps use viewModel and binding, so both must be set by the time super.onCreate
        // returns; the observers come last so that adapters and listeners exist before any value
        // arrives.
        readSource();
        initView();
        observeViewModel();
    }

    public final void readSource() {
        Intent intent = getIntent();
        if (intent != null) {
            viewModel.setSource(intent.getIntExtra(EXTRA_SOURCE, -1));
        }
    }

    public final void initView() {
        setupToolbar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        memberAdapter = new MemberAdapter();
        // The tapped plan is stored in the view model and read back later by showPaymentWays.
        memberAdapter.setOnMemberSelectedListener(member -> viewModel.selectPlan(member));
        binding.rvPlans.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvPlans.setAdapter(memberAdapter);
        evaluateAdapter = new EvaluateAdapter();
        binding.rvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        binding.rvEvaluate.setAdapter(evaluateAdapter);
        // The box writes termsChecked and onTermsChanged writes the box; setChecked runs only when
        // the values differ, which stops the pair calling each other forever.
        binding.cbTerms.setOnCheckedChangeListener((button, checked) -> viewModel.getTermsChecked().setValue(checked));
        binding.btnBuy.setOnClickListener(v -> viewModel.payNormal());
    }

    public final void observeViewModel() {
        viewModel.getMemberPlans().observe(this, this::onPlansChanged);
        viewModel.getEvaluateItems().observe(this, this::onEvaluatesChanged);
        viewModel.getUserStatus().observe(this, this::onUserStatusChanged);
        onUserStatusChanged(viewModel.getUserStatus().getValue()); // logged out, no status comes: not a member
        viewModel.getTermsChecked().observe(this, this::onTermsChanged);
        // Payment steps in order: an order id opens the payment ways, a code and order open the QR
        // dialog, a page and order open the browser, and a paid order id opens the success dialog.
        viewModel.getPayUrlEvent().observe(this, this::showPaymentWays);
        viewModel.getPayStatusEvent().observe(this, this::showQrCode);
        viewModel.getSuccessEvent().observe(this, this::openPayPage);
        viewModel.getOrderIdEvent().observe(this, this::onOrderPaid);
        viewModel.getLoadingState().observe(this, this::showLoading);
    }

    private void onPlansChanged(List<MemberInfo> plans) {
        memberAdapter.submitMembers(plans);
    }

    private void onEvaluatesChanged(List<EvaluateInfo> evaluates) {
        evaluateAdapter.submitEvaluates(evaluates);
    }

    private void onUserStatusChanged(MemberInfo2 memberInfo) {
        // A null status and an expired one both show the inactive text.
        boolean active = memberInfo != null && !memberInfo.isExpired();
        binding.tvMemberStatus.setText(active ? R.string.member_status_active : R.string.member_status_inactive);
    }

    private void onTermsChanged(Boolean checked) {
        boolean value = LoginUtils.isTrue(checked);
        if (binding.cbTerms.isChecked() != value) {
            binding.cbTerms.setChecked(value);
        }
    }

    /**
     * An order was made for the selected plan: choose how to pay it.
     */
    public final void showPaymentWays(String orderId) {
        // The dialog is built from the selected plan, not from the order id; with no plan selected
        // the event is ignored.
        MemberInfo plan = viewModel.getSelectedPlan().getValue();
        if (plan == null) {
            return;
        }
        // Any earlier dialog is replaced, so only one is shown and its listener holds the current
        // plan.
        if (paymentDialog != null) {
            paymentDialog.dismiss();
        }
        paymentDialog = new ChoosePaymentWayDialog(this, this, viewModel.getItemList());
        paymentDialog.setTitleText(plan.getTitle())
                .setAmount(plan.getPrice())
                .setPaymentListener(payType -> viewModel.payOrder(payType, plan));
        paymentDialog.selectOrShow();
    }

    /**
     * Alipay by QR code: first is the code, second the order.
     */
    public final void showQrCode(Pair<String, String> order) {
        if (qrCodeDialog == null) {
            qrCodeDialog = new AlipayQrCodeDialog(this);
        }
        qrCodeDialog.showQrCode(order.first, order.second, viewModel);
    }

    /**
     * Payment on a web page: first is the page, second the order, queried when the user comes back.
     */
    public final void openPayPage(Pair<String, String> order) {
        // Held instead of queried now; onResume queries it once the user comes back from the
        // browser.
        pendingPageOrderId = order.second;
        BrowserActivity.start(this, order.first);
    }

    public final void onOrderPaid(String orderId) {
        viewModel.userRepository.refreshStatus();
        if (qrCodeDialog != null && qrCodeDialog.isShowing()) {
            qrCodeDialog.dismiss();
        }
        if (paySuccessDialog == null) {
            // Created once and reused; confirm and close both run finish, so a paid order always
            // leaves the page.
            paySuccessDialog = new PaySuccessDialog(this, this::finish);
        }
        paySuccessDialog.show();
    }

    public final void showLoading(Boolean loading) {
        if (loadingDialog == null) {
            loadingDialog = new CommonLoadingDialog(this);
        }
        if (LoginUtils.isTrue(loading)) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    public final void showRetentionDialog() {
        if (retentionDialog == null) {
            // Give up runs finish, the offer runs payDirect, and close only dismisses, so the user
            // stays on the page.
            retentionDialog = new RetentionDialog(this, this::finish, viewModel::payDirect);
        }
        retentionDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Members leave at once. A non-member's first back shows the dialog, and any later back
        // leaves because retentionShown stays true. The toolbar's navigation icon also lands here.
        if (!retentionShown && !viewModel.isMembershipActive()) {
            retentionShown = true;
            showRetentionDialog();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingPageOrderId != null) {
            String orderId = pendingPageOrderId;
            // Cleared before the query so that a later resume never queries the same order again.
            pendingPageOrderId = null;
            viewModel.queryPayOrder(orderId, 2, true, true);
        }
    }

    @Override
    public void onDestroy() {
        // Showing dialogs are closed before the window goes away, since a dialog still attached to
        // a destroyed activity leaks its window.
        dismiss(paymentDialog);
        dismiss(qrCodeDialog);
        dismiss(loadingDialog);
        dismiss(paySuccessDialog);
        dismiss(retentionDialog);
        super.onDestroy();
    }

    private static void dismiss(BaseDialog<?> dialog) {
        // Null and hidden dialogs are skipped, so it can be called for dialogs that were never
        // created.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The order is paid: confirm or close to leave the page.
     */
    @BaseDialog.DialogConfig(height = false)
    public static class PaySuccessDialog extends BaseDialog<DialogMemberPaySuccessBinding> {

        public PaySuccessDialog(@NonNull Context context, Runnable onDone) {
            super(context, R.style.Theme_Common_Dialog);
            // Back and outside taps can't close it, so the page is left only through the two
            // buttons.
            setCancelable(false);
            binding.setConfirmListener(view -> {
                // Dismissed before onDone so the dialog is gone before the activity finishes.
                dismiss();
                onDone.run();
            });
            binding.setCloseListener(view -> {
                dismiss();
                onDone.run();
            });
        }
    }

    /**
     * Offered once to a non-member leaving the page: give up (leave), close (stay), or take the offer (buy the
     * selected plan directly).
     */
    @BaseDialog.DialogConfig(height = false)
    public static class RetentionDialog extends BaseDialog<DialogMemberRetentionBinding> {

        public RetentionDialog(@NonNull Context context, Runnable onGiveUp, Runnable onBuy) {
            super(context, R.style.Theme_Common_Dialog);
            binding.setGiveUpListener(view -> {
                dismiss();
                onGiveUp.run();
            });
            binding.setCloseListener(view -> dismiss());
            binding.describeIcon.setOnClickListener(view -> {
                dismiss();
                onBuy.run();
            });
        }
    }
}
