/*
 * Shows incoming friend requests in a list and forwards accept and reject taps to DealViewModel.
 * onCreate calls super first, then initView, then observeViewModel. initView creates the adapter
 * and sets its listener before the first list can be submitted.
 */
package com.prisavia.location.module.message.deal;

import dagger.hilt.android.AndroidEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.FriendRequest;

import com.prisavia.location.databinding.ActivityDealMessageBinding;

import androidx.annotation.NonNull;

import java.util.List;

@AndroidEntryPoint
public class DealMessageActivity extends Hilt_DealMessageActivity<ActivityDealMessageBinding> {

    public DealViewModel viewModel;
    public DealRequestAdapter adapter;

    @Override
    public void configureRefresh(@NonNull com.gyf.immersionbar.ImmersionBar configurator) {
        configurator.statusBarDarkFont(true);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModelProvider().get(DealViewModel.class);
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        observeViewModel();
    }

    /**
     * Observe ViewModel LiveData.
     */
    public final void observeViewModel() {
        // Observes with the activity as lifecycle owner, so updates stop when the activity is
        // destroyed.
        viewModel.getRequests().observe(
                this, this::onRequestsChanged);
    }

    /**
     * Initialize view components and adapter.
     */
    public final void initView() {
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        setSupportActionBar(binding.toolbar);

        adapter = new DealRequestAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false);

        binding.rvRequest.setLayoutManager(layoutManager);
        binding.rvRequest.setAdapter(adapter);

        // Set before observeViewModel runs. DealRequestAdapter wires the accept and reject buttons
        // only on view holders created while a listener is present.
        adapter.setListener(new DealRequestAdapter.OnRequestActionListener() {
            @Override
            public void onAccept(FriendRequest request) {
                viewModel.acceptRequest(request);
            }

            @Override
            public void onReject(FriendRequest request) {
                // Both callbacks pass the request bound to the row, and the view model ignores a
                // null one.
                viewModel.rejectRequest(request);
            }
        });
    }

    /**
     * Handle navigation back button click.
     *
     * @param view Clicked view.
     */
    private void onNavigationClick(View view) {
        // The toolbar's navigation icon behaves like the system back action.
        onBackPressed();
    }

    /**
     * Handle friend requests LiveData changes.
     *
     * @param requests List of FriendRequest.
     */
    private void onRequestsChanged(List<FriendRequest> requests) {
        // AsyncListDiffer diffs against the previous list; a null list clears all rows.
        adapter.submitList(requests);
    }

    /**
     * Start this activity.
     *
     * @param context Context to start from.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DealMessageActivity.class);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
