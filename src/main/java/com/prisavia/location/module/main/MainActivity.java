/*
 * Hosts the main screen: a ViewPager2 of four fragments from MainPagerAdapter, with swiping turned
 * off so pages change only through the TabLayout linked by a TabLayoutMediator. onCreate builds
 * the pager and tabs and then subscribes to MainViewModel. Its triggers open the guide and
 * location-permission dialogs, and its friend-request list drives a count badge on the friends
 * tab. onResume reopens the permission dialog while the view model's pending flag is set, and the
 * back key needs two presses within two seconds before it starts an intent.
 */
package com.prisavia.location.module.main;

import dagger.hilt.android.AndroidEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.di.Codec;
import app.diag.AppLogger;
import app.diag.RootCheck;
import app.footprints.FootprintsFragment;

import com.prisavia.location.data.repositories.UserRepository;
import com.prisavia.location.databinding.ActivityMainBinding;
import com.prisavia.location.databinding.ItemMainTabLayoutBinding;
import com.prisavia.location.dialog.GuideAddFriendsDialog;
import com.prisavia.location.dialog.PermissionLocationDialog;
import com.prisavia.location.module.location.LocationFragment;
import com.prisavia.location.utils.PermissionUtils;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.Nullable;

import java.util.List;

import friends.FriendsFragment;

import mine.MineFragment;

import bean.FriendRequest;

import permission.PermissionChecker;

import startup.StartupTasks;

@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity<ActivityMainBinding> {

    @javax.inject.Inject
    public UserRepository friendsRepository;
    public MainViewModel viewModel;
    public MainPagerAdapter pagerAdapter;
    public com.google.android.material.tabs.TabLayoutMediator tabMediator;
    public GuideAddFriendsDialog guideDialog;
    public PermissionLocationDialog permissionDialog;
    /**
     * Time in milliseconds of the last press that showed the exit toast; it starts at zero, so the
     * first press always shows the toast.
     */
    public long lastBackPressedTime;

    public static void start(Context context) {
        Intent i = new Intent(context, MainActivity.class);
        // A non-Activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // the activity from it.
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tabs must exist before observeViewModel, because updateFriendBadge looks up the friends
        // tab's tagged binding and returns early when it is missing.
        initView();
        observeViewModel();
        StartupTasks.run();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MainViewModel.onAddFriendClicked sets this flag in one branch after starting
        // AddFriendActivity, so coming back here shows the prompt; showPermissionDialog clears the
        // flag again.
        if (viewModel.isPermissionPending()) {
            showPermissionDialog();
        }
        
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tabMediator != null) tabMediator.detach();
    }

    @Override
    public void createViewModel() {
        super.createViewModel();
        viewModel = getViewModelProvider().get(MainViewModel.class);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held key is handled, so auto-repeat cannot count as the second
        // press; returning true keeps the default back handling from finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void handleBackPress() {
        long currentTime = System.currentTimeMillis();
        // 两秒内再次按返回键时才发送意图，否则先提示
        if ((currentTime - lastBackPressedTime) > 2000) {
            ToastUtils.showResToast(R.string.exit_application_text, Toast.LENGTH_LONG);
            lastBackPressedTime = currentTime;
        } else {
            try {
                // Starts an intent whose action and category come from Codec.encodePair; any
                // exception from this, such as no matching activity, is ignored and the activity
                // stays open.
                Intent goHome = new Intent();
                goHome.setAction(Codec.encodePair("", ""));
                goHome.addCategory(Codec.encodePair("", ""));
                startActivity(goHome);
            } catch (Exception ignored) {
            }
        }
    }

    public final void initView() {
        setupViewPager();
        setupTabs();
    }

    public final void observeViewModel() {
        viewModel.getLocationTrigger().observe(this, this::onPermissionStateChanged);
        viewModel.getGuideTrigger().observe(this, this::onGuideStateChanged);
        viewModel.getFriendsLiveData().observe(this, this::updateFriendBadge);
    }

    public final void setupViewPager() {
        pagerAdapter = new MainPagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so all four fragments stay alive once created
        // instead of being destroyed when the user switches tabs.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        // With the current list, indexOfFragment returns 1 for the location page; a class missing
        // from the list would fall back to 0.
        binding.viewPager.setCurrentItem(pagerAdapter.indexOfFragment(LocationFragment.class));
    }

    public final void setupTabs() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ItemMainTabLayoutBinding tabBinding = (ItemMainTabLayoutBinding) tab.getTag();
                if (tabBinding != null) {
                    tabBinding.tabText.setSelected(true);
                    tabBinding.tabIcon.setSelected(true);
                }

                // Maps the tab position to its fragment class to choose which event id and label
                // to log; a class not covered here returns without logging.
                Class<? extends Fragment> contentFragment = pagerAdapter.getTab(tab.getPosition()).getFragmentClass();
                String eventId = "", label = "";
                if (contentFragment.equals(FriendsFragment.class)) {
                    eventId = "";
                    label = "";
                } else if (contentFragment.equals(LocationFragment.class)) {
                    eventId = "";
                    label = "";
                } else if (contentFragment.equals(MineFragment.class)) {
                    eventId = "";
                    label = "";
                } else if (contentFragment.equals(FootprintsFragment.class)) {
                    eventId = "";
                    label = "";
                } else {
                    return;
                }
                AppLogger.logMessage(Codec.encodePair(eventId, label));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ItemMainTabLayoutBinding tabBinding = (ItemMainTabLayoutBinding) tab.getTag();
                if (tabBinding != null) {
                    tabBinding.tabText.setSelected(false);
                    tabBinding.tabIcon.setSelected(false);
                }
            }

        });
        // autoRefresh is true, so the tabs are rebuilt when the adapter's data changes;
        // smoothScroll is false, so selecting a tab jumps to its page without animation.
        tabMediator = new com.google.android.material.tabs.TabLayoutMediator(binding.tabLayout,
                binding.viewPager,
                true,
                false,
                this::configureTab);
        tabMediator.attach();

    }

    /**
     * The mediator calls this for each position while it fills the tabs. It inflates the custom
     * tab view and stores the binding as the tab's tag, so the selection listener and
     * updateFriendBadge can reach it. On the friends tab it sets the badge from the LiveData's
     * current value.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        MainPagerAdapter.TabItem item = pagerAdapter.getTab(position);
        ItemMainTabLayoutBinding tabBinding = ItemMainTabLayoutBinding.inflate(getLayoutInflater());
        tabBinding.tabText.setText(item.getTitleRes());
        tabBinding.tabIcon.setImageResource(item.getIconRes());
        tab.setCustomView(tabBinding.getRoot());
        tab.setTag(tabBinding);

        if (pagerAdapter.getTab(position).getFragmentClass() == FriendsFragment.class) {
            List<FriendRequest> friends = viewModel.getFriendsLiveData().getValue();
            // Example: three pending requests show a visible badge reading 3; a null or empty list
            // hides the badge.
            if (friends != null && friends.size() > 0) {
                tabBinding.tabRedDot.setVisibility(View.VISIBLE);
                tabBinding.tabRedDot.setText(String.valueOf(friends.size()));
            } else {
                tabBinding.tabRedDot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on each change of the friends list and uses the same badge rule as configureTab; it
     * does nothing while the tab or its binding is not yet built.
     */
    private void updateFriendBadge(List<FriendRequest> friends) {
        TabLayout.Tab friendsTab = binding.tabLayout.getTabAt(pagerAdapter.indexOfFragment(FriendsFragment.class));
        if (friendsTab == null) return;
        ItemMainTabLayoutBinding tabBinding = (ItemMainTabLayoutBinding) friendsTab.getTag();
        if (tabBinding == null) return;
        if (friends != null && friends.size() > 0) {
            tabBinding.tabRedDot.setVisibility(View.VISIBLE);
            tabBinding.tabRedDot.setText(String.valueOf(friends.size()));
        } else {
            tabBinding.tabRedDot.setVisibility(View.GONE);
        }
    }

    private void onPermissionStateChanged(Object unused) {
        showPermissionDialog();
    }

    private void onGuideStateChanged(Object unused) {
        showGuideDialog();
    }

    public void showGuideDialog() {
        // Skips the guide completely when RootCheck.endsWithPath returns true for the encoded
        // value.
        if (RootCheck.endsWithPath(Codec.encodePair("", ""))) return;
        if (guideDialog == null) {
            guideDialog = new GuideAddFriendsDialog(this);
            guideDialog.setActionListener(new GuideAddFriendsDialog.GuideActionListener() {

                @Override
                public void onConfirm() {
                    AppLogger.logMessage(Codec.encodePair("", ""));
                    // Confirming leads straight into the permission dialog only when
                    // RootCheck.isRooted() is false and some permission from
                    // PermissionUtils.getPermissions() is missing.
                    if (!RootCheck.isRooted()) {
                        // 如果没有权限的话，进行下一步请求权限
                        if (!PermissionChecker.hasAll(PermissionUtils.getPermissions())) {
                            showPermissionDialog();
                        }
                    }
                }

                @Override
                public void onAddFriend() {
                    AppLogger.logMessage(Codec.encodePair("", ""));
                    viewModel.onAddFriendClicked();
                }
            });
        }
        // Storing false under PREF_KEY stops that flag alone from triggering the guide in
        // checkGuideNeeded; a null or expired member status can still trigger it.
        viewModel.markGuideShown();
        guideDialog.show();
        AppLogger.logMessage(Codec.encodePair("", ""));
    }

    public void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new PermissionLocationDialog(this);
            permissionDialog.setConfirmListener(this::onPermissionDialogConfirmed);
            permissionDialog.setOnDismissListener(MainActivity::onPermissionDialogDismissed);
        }
        permissionDialog.show();
        // Clearing the flag here keeps onResume from reopening the dialog after it has been shown.
        viewModel.clearPermissionPending();
        AppLogger.logMessage(Codec.encodePair("", ""));
    }

    private void onPermissionDialogConfirmed() {
        AppLogger.logMessage(Codec.encodePair("", ""));
        viewModel.triggerRefresh();
    }

    public static void onPermissionDialogDismissed(DialogInterface dialog) {
        AppLogger.logMessage(Codec.encodePair("", ""));
    }

}
