/*
 * Screen that shows footprints in a pull-to-refresh list with permission tips, driven by
 * FootprintsViewModel. onViewCreated first builds the list, the adapter and the clickable tips,
 * then subscribes to the view model's LiveData. New lists go into the adapter, and each time a
 * diff is applied the item decorations and the collapsing app bar flags are recomputed. View-model
 * events open a time picker, a share reminder or the location permission flow, and dialog results
 * are written back to the view model. Each dialog is created on first use and then reused.
 */
package app.footprints;

import dagger.hilt.android.AndroidEntryPoint;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import codec.StringCodec;

import com.prisavia.location.data.repositories.ConfigRepository;
import com.prisavia.location.databinding.FragmentFootprintsBinding;
import com.prisavia.location.dialog.CommonRemindDialog;
import com.prisavia.location.dialog.TimePickerDialog;
import com.prisavia.location.module.footprints.FootprintsViewModel;
import com.prisavia.location.utils.PermissionUtils;
import com.prisavia.location.utils.SpanUtils;
import com.prisavia.location.utils.StepCounterUtils;
import com.findlocation.assistant.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.diag.AppLogger;

import display.DpConverter;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import model.Footprint;

import share.ShareUtil;

@AndroidEntryPoint
public class FootprintsFragment extends BaseBindingFragment<FragmentFootprintsBinding> {


    public FootprintsViewModel viewModel;

    public FootprintsAdapter adapter;

    public LinearLayoutManager layoutManager;

    public CommonRemindDialog locationPermissionDialog;

    public CommonRemindDialog shareDialog;

    public TimePickerDialog timePickerDialog;

    /**
     * The top bar scrolls away with the list only when the list does not fit on screen; if the
     * first and last items are both completely visible, only EXIT_UNTIL_COLLAPSED is kept.
     * Example: with 5 items all on screen, first is 0 and last is 4, which equals itemCount minus
     * 1, so the bar stays put. With an empty list both positions are -1, so notAtLast is false but
     * notAtTop is true, and scrolling stays on.
     */
    public void updateAppBarScrollFlags() {

        int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        View childAt = binding.appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) childAt.getLayoutParams();
        boolean notAtLast = lastPosition != adapter.getItemCount() - 1;
        boolean notAtTop = firstPosition != 0;
        layoutParams.setScrollFlags((notAtLast || notAtTop)
                ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                : AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        // The params must be set back on the view for AppBarLayout to lay out again with the
        // changed flags.
        childAt.setLayoutParams(layoutParams);
    }

    public final void observeViewModel() {

        // Every observer uses the view lifecycle owner, so observers stop when the view is
        // destroyed and are not duplicated when the view is recreated.
        viewModel.getUserStatus().observe(getViewLifecycleOwner(), this::onRefreshDone);
        viewModel.getPermissionRequestEvent().observe(getViewLifecycleOwner(), this::onPermissionRequested);
        viewModel.getMemberRequiredEvent().observe(getViewLifecycleOwner(), this::onShareRequested);
        viewModel.getFootprintList().observe(getViewLifecycleOwner(), this::onFriendsChanged);
        viewModel.getRefreshEvent().observe(getViewLifecycleOwner(), this::onTimePickerRequested);
    }

    public final void setupViews() {
        fitStatusBar(binding.titleBar);
        // Every row binds the view model's current-user LiveData, observed through the view
        // lifecycle.
        adapter = new FootprintsAdapter(getViewLifecycleOwner(), viewModel.getCurrentUser());
        adapter.setItemClickListener(this::onFriendSelected);
        layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // The 100dp gap below the last row is recomputed only when decorations are invalidated,
        // which refreshList does after each list update. Without that, the former last row could
        // keep its gap.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                super.getItemOffsets(rect, view, recyclerView, state);
                // extra space below the last item
                rect.bottom = recyclerView.getChildAdapterPosition(view) == adapter.getItemCount() - 1 ? (int) DpConverter.toPx(100.0F) : 0;
            }
        });
        // Makes the "go" phrase inside each tip tappable. The step tip starts step tracking, and
        // the location tip starts the location permission request.
        SpanUtils.setClickableSpans(
                binding.stepPermissionTip,
                getString(R.string.footprints_permission_step_txt),
                new String[]{getString(R.string.footprints_permission_go)},
                getResources().getColor(R.color.footprints_permission_go_request),
                true,
                this::onLocationStepClick
        );
        SpanUtils.setClickableSpans(
                binding.locationPermissionTip,
                getString(R.string.footprints_permission_location_txt),
                new String[]{getString(R.string.footprints_permission_go)},
                getResources().getColor(R.color.footprints_permission_go_request),
                true,
                this::onPermissionStepClick
        );
    }

    private void onFriendSelected(Footprint item) {
        viewModel.onFootprintClick(item);
    }

    private void onLocationStepClick(View view) {
        // When step tracking is granted, PermissionGrantCallback tells the view model to show the
        // location hint.
        StepCounterUtils.requestStepTracking(requireActivity(), new PermissionGrantCallback(this));
    }


    private void onPermissionStepClick(View view) {

        requestLocationPermission();
    }

    private void onFriendsChanged(List<Footprint> friends) {
        // refreshList runs only after the new list is committed, so the item count it reads
        // already matches that list.
        adapter.submitList(friends, this::refreshList);
    }

    private void refreshList() {
        binding.recyclerView.invalidateItemDecorations();

        updateAppBarScrollFlags();
    }

    private void onTimePickerRequested(Object o) {

        showTimePickerDialog();
    }

    private void onShareRequested(Object o) {

        showShareDialog();
    }

    private void onRefreshDone(Object o) {
        // Any user-status emission stops the pull-to-refresh spinner, whatever its value.
        binding.refreshLayout.setRefreshing(false);
    }

    private void onPermissionRequested(Object o) {
        requestLocationPermission();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Permission is checked again on every resume, because it may have been changed in system
        // settings while the screen was away.
        viewModel.checkLocationPermission();

        updateAppBarScrollFlags();
    }

    @Override
    public void initStatusBar(@NonNull ImmersionBar configurator) {
        configurator.statusBarDarkFont(true);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();

        viewModel = getViewModelProvider().get(FootprintsViewModel.class);
        // setupViews and observeViewModel both use viewModel, so it has to be assigned before they
        // run.
        binding.setViewModel(viewModel);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupViews must come first, because it creates the adapter and layoutManager that the
        // observer callbacks use.
        setupViews();
        observeViewModel();
    }

    public final void showTimePickerDialog() {

        // Built once, and taps outside the dialog dismiss it.
        if (timePickerDialog == null) {
            timePickerDialog = new TimePickerDialog(requireActivity());
            timePickerDialog.setOutsideCancelable(true);
        }
        // Opens at the current tracking interval. A chosen time is stored in the view model, and
        // cancelling changes nothing.
        timePickerDialog.showWithTime(viewModel.getTrackingInterval(), new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(long time) {

                viewModel.setTrackingInterval(time);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public final void requestLocationPermission() {
        // On grant, the view model switches to its loading state, and the background location
        // dialog opens when PermissionUtils.isAndroidQ() is true. A denial does nothing.
        PermissionUtils.requestLocationPermissions(requireActivity(), new PermissionUtils.PermissionCallback() {
            @Override
            public void onSuccess() {
                viewModel.showLoadingState();
                if (PermissionUtils.isAndroidQ()) {
                    showLocationPermissionDialog();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    public final void showLocationPermissionDialog() {

        // The dialog content is built only once, with the keyword coloured inside the description.
        if (locationPermissionDialog == null) {
            locationPermissionDialog = new CommonRemindDialog(requireActivity());
            String detailText = getString(R.string.allow_location_permission_desc);
            String link = getString(R.string.allow_location_permission_desc_keywords);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(detailText);
            // The keyword's position in the description sets the coloured range. For example, a
            // keyword of length 6 at index 12 covers characters 12 through 17, since the end index
            // 18 is exclusive.
            int keywordsIndex = detailText.indexOf(link);
            // 为关键词添加可点击的ClickableSpan
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Only the colour is set; because super is not called, the span is drawn
                    // without the default underline.
                    ds.setColor(getResources().getColor(R.color.colorClickPrimary));
                }

            }, keywordsIndex, keywordsIndex + link.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            locationPermissionDialog.setTitleRes(R.string.allow_location_permission)
                    .setContentText(spannableString)
                    .setConfirmRes(R.string.go_setting)
                    .setCancelVisible(true);
        }
        // The listener is attached again on every show. Confirm logs and requests background
        // location; cancel only logs.
        locationPermissionDialog.setOnActionListener(new CommonRemindDialog.OnRemindActionListener() {
            @Override
            public void onCancel() {

                AppLogger.logMessage(StringCodec.decode("", ""));
            }

            @Override
            public void onConfirm() {
                AppLogger.logMessage(StringCodec.decode("", ""));
                PermissionUtils.requestBackgroundLocation(requireActivity(), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onSuccess() {

                        AppLogger.logMessage(StringCodec.decode("", ""));
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
        });
        locationPermissionDialog.show();
        // A message is logged each time the dialog is shown.
        AppLogger.logMessage(StringCodec.decode("", ""));
    }

    public final void showShareDialog() {

        // The dialog and its listener are built once. Confirm shares the value read from
        // ConfigRepository together with the share title and description strings.
        if (shareDialog == null) {
            shareDialog = new CommonRemindDialog(requireActivity());
            shareDialog.setTitleRes(R.string.reminder)
                    .setContentRes(R.string.friend_shield_your)
                    .setConfirmRes(R.string.to_inform_he)
                    .setCancelVisible(true);
            shareDialog.setOnActionListener(new CommonRemindDialog.OnRemindActionListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {

                    ShareUtil.share(
                            ConfigRepository.readSavedValue(),
                            getString(R.string.share_friend_title),
                            getString(R.string.share_friend_desc),
                            0
                    );
                }
            });
        }
        shareDialog.show();
    }
}
