package com.prisavia.location.module.message.deal;

import af.b_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.FriendRequest;

import com.prisavia.location.databinding.ActivityDealMessageBinding;

import d.o0_2;

import java.util.List;

@b_2
public class DealMessageActivity extends Hilt_DealMessageActivity<ActivityDealMessageBinding> {

    public DealViewModel viewModel;
    public DealRequestAdapter adapter;

    @Override
    public void configureRefresh(@o0_2 he.i_2 configurator) {
        configurator.C2(true);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModelProvider().a(DealViewModel.class);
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

        adapter.setListener(new DealRequestAdapter.OnRequestActionListener() {
            @Override
            public void onAccept(FriendRequest request) {
                viewModel.acceptRequest(request);
            }

            @Override
            public void onReject(FriendRequest request) {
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
        onBackPressed();
    }

    /**
     * Handle friend requests LiveData changes.
     *
     * @param requests List of FriendRequest.
     */
    private void onRequestsChanged(List<FriendRequest> requests) {
        adapter.submitList(requests);
    }

    /**
     * Start this activity.
     *
     * @param context Context to start from.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DealMessageActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
