/*
 * Builds the profile screen, its membership line and a fixed list of settings rows, and sends
 * every tap to MineViewModel. setupViews adds listeners and inflates seven rows into
 * settingsContainer in order. observeViewModel binds name, nickname, login tip, login state,
 * membership and loading. The login tip depends on both the tip flag and the login state, so each
 * of those two handlers re-reads the other's current value. The loading and logout dialogs are
 * created on first use and released in onDestroyView.
 */
package mine;

import dagger.hilt.android.AndroidEntryPoint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.prisavia.location.databinding.FragmentMineBinding;
import com.prisavia.location.databinding.LayoutItemSettingsBinding;
import com.prisavia.location.dialog.CommonLoadingDialog;
import com.prisavia.location.dialog.LogoutDialog;
import com.prisavia.location.module.mine.MineViewModel;
import com.prisavia.location.utils.LoginUtils;
import com.findlocation.assistant.R;

import com.gyf.immersionbar.ImmersionBar;

import model.MemberInfo2;

/**
 * The mine tab: profile and login, membership centre and free membership, and the rows urgent contacts,
 * customer service, permission settings, account, feedback, share and about; log out.
 */
@AndroidEntryPoint
public class MineFragment extends Hilt_MineFragment<FragmentMineBinding> {

    /**
     * Assigned in initViewModel; setupViews and observeViewModel dereference it.
     */
    public MineViewModel viewModel;

    /**
     * Created on the first showLoading call and reused after that; it is cleared when the view is
     * destroyed.
     */
    public CommonLoadingDialog loadingDialog;

    /**
     * Built on the first logout tap along with its listener; the same dialog is shown again on
     * later taps.
     */
    public LogoutDialog logoutDialog;

    @Override
    public void initStatusBar(@NonNull ImmersionBar configurator) {
        configurator.statusBarDarkFont(true);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModelProvider().get(MineViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        // Observers are attached after the rows and listeners exist, because some handlers write
        // straight into the binding.
        observeViewModel();
    }

    public final void setupViews() {
        binding.layoutHeader.setOnClickListener(v -> viewModel.onLoginCheck());
        binding.tvLoginTip.setOnClickListener(v -> viewModel.onLoginCheck());
        binding.layoutMember.setOnClickListener(v -> viewModel.onMemberClick());
        binding.btnFreeMember.setOnClickListener(v -> viewModel.onFreeMemberClick());
        binding.btnLogout.setOnClickListener(v -> showLogoutDialog());
        // Clearing first means the container holds only the seven rows added below, in this order.
        binding.settingsContainer.removeAllViews();
        addSettingsRow(R.string.mine_urgent_contacts, v -> viewModel.onUrgentClick());
        addSettingsRow(R.string.contact_customer_service, v -> viewModel.onCustomerServiceClick());
        addSettingsRow(R.string.mine_permission_setting, v -> viewModel.onPermissionSettingClick());
        addSettingsRow(R.string.mine_account_manage, v -> viewModel.onAccountManageClick());
        addSettingsRow(R.string.mine_feedback, v -> viewModel.onFeedbackClick());
        addSettingsRow(R.string.mine_share, v -> viewModel.onShareClick());
        addSettingsRow(R.string.mine_about, v -> viewModel.onAboutClick());
    }

    /**
     * Inflates one row straight into settingsContainer, because attachToRoot is true, so rows
     * appear in the order of the calls. Every row gets the same placeholder icon.
     */
    public final void addSettingsRow(@StringRes int label, View.OnClickListener listener) {
        LayoutItemSettingsBinding row = LayoutItemSettingsBinding.inflate(LayoutInflater.from(requireContext()),
                binding.settingsContainer, true);
        row.setLabel(getString(label));
        row.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.shape_placeholder_icon));
        row.getRoot().setOnClickListener(listener);
        // Applies the label and icon now rather than on the next frame, so the row is drawn
        // filled.
        row.executePendingBindings();
    }

    public final void observeViewModel() {
        LifecycleOwner owner = getViewLifecycleOwner();
        // The method references are created on the current binding, so they update this view only.
        viewModel.getDisplayName().observe(owner, binding.tvDisplayName::setText);
        viewModel.getNickname().observe(owner, binding.tvNickname::setText);
        viewModel.loginTip.observe(owner, this::onLoginTipChanged);
        viewModel.getLoginStatus().observe(owner, this::onLoginChanged);
        viewModel.getMemberInfo().observe(owner, this::onMemberChanged);
        onMemberChanged(viewModel.getMemberInfo().getValue()); // logged out, no status comes: not a member
        viewModel.getLoading().observe(owner, this::showLoading);
    }

    private void onLoginTipChanged(Boolean show) {
        boolean loggedIn = LoginUtils.isTrue(viewModel.getLoginStatus().getValue());
        // Shown only when the tip flag is true and the user is not logged in. For example, a tip
        // of true with logged-in true stays GONE.
        binding.tvLoginTip.setVisibility(LoginUtils.isTrue(show) && !loggedIn ? View.VISIBLE : View.GONE);
    }

    private void onLoginChanged(Boolean loggedIn) {
        binding.btnLogout.setVisibility(LoginUtils.isTrue(loggedIn) ? View.VISIBLE : View.GONE);
        // A change in login state re-runs the tip check with the tip's current value, so the tip
        // hides on login without a new tip event.
        onLoginTipChanged(viewModel.loginTip.getValue());
    }

    private void onMemberChanged(MemberInfo2 memberInfo) {
        // Null counts as inactive, and so does any membership whose isExpired is true, such as
        // type 0.
        boolean active = memberInfo != null && !memberInfo.isExpired();
        binding.tvMemberStatus.setText(active ? R.string.mine_member_active : R.string.mine_member_inactive);
    }

    public final void showLoading(Boolean loading) {
        if (loadingDialog == null) {
            loadingDialog = new CommonLoadingDialog(requireContext());
        }
        // True shows the dialog and any other value dismisses it, so the same call both opens and
        // closes it.
        if (LoginUtils.isTrue(loading)) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    public final void showLogoutDialog() {
        if (logoutDialog == null) {
            logoutDialog = new LogoutDialog(requireContext());
            // The listener is set only when the dialog is first created; only confirm acts, by
            // asking the view model to log out.
            logoutDialog.setListener(new LogoutDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                    viewModel.logout();
                }

                @Override
                public void onCancel() {
                }
            });
        }
        logoutDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Both dialogs are dismissed and dropped, so a recreated view builds fresh ones from its
        // own context.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (logoutDialog != null) {
            logoutDialog.dismiss();
            logoutDialog = null;
        }
        super.onDestroyView();
    }
}
