/*
 * Shows the friend message list in a RecyclerView fed by MessageViewModel, and reacts to the view
 * model's loading and remind events. onViewCreated builds the adapter before it registers the
 * observers, so message updates find an adapter ready to receive them. onResume asks the view
 * model to refresh every time the fragment returns to the foreground. Clicking a message starts an
 * activity built from the message's target. A remind event shows a dialog that is created once;
 * its confirm button asks the view model to accept the friend request.
 */
package com.prisavia.location.module.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.FriendMessage;

import app.di.Codec;

import com.prisavia.location.databinding.FragmentMessageBinding;
import com.prisavia.location.dialog.CommonLoadingDialog;
import com.prisavia.location.dialog.CommonRemindDialog;
import com.prisavia.location.utils.LoginUtils;
import com.findlocation.assistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.diag.AppLogger;

import java.util.List;

@dagger.hilt.android.AndroidEntryPoint
public class MessageFragment extends HiltBaseFragment<FragmentMessageBinding> {

    /**
     * Obtained in initViewModel from the fragment's ViewModelProvider and set on the layout
     * binding, so the layout and this class work on the same instance.
     */
    public MessageViewModel viewModel;
    /**
     * Replaced each time setupRecyclerView runs, so every newly created view gets its own adapter
     * tied to that view's lifecycle.
     */
    public FriendMessageAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Created on the first request to show it and reused afterwards; while it is still null, a
     * hide request does nothing.
     */
    public CommonLoadingDialog loadingDialog;
    /**
     * Built once, with its texts and action listener, on the first remind event; later events only
     * show it again.
     */
    public CommonRemindDialog remindDialog;

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModelProvider().get(MessageViewModel.class);
        binding.setViewModel(viewModel);
        // The included layout needs its own lifecycle owner so that its LiveData bindings update,
        // and so that they stop when the view is destroyed.
        binding.includeLayout.setLifecycleOwner(getViewLifecycleOwner());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void configureRefresh(@NonNull com.gyf.immersionbar.ImmersionBar activityConfigurator) {
        activityConfigurator.statusBarDarkFont(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before observeViewModel, because the message observer calls adapter.submitList.
        setupRecyclerView();
        observeViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from a message target; the results reach the
        // UI through the observers registered in onViewCreated.
        viewModel.refresh();
    }

    /**
     * Observe ViewModel LiveData for messages, loading, and remind status.
     */
    public final void observeViewModel() {
        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not collect duplicate observers.
        viewModel.getLoading().observe(
                getViewLifecycleOwner(), this::onLoadingChanged);

        viewModel.getMessages().observe(
                getViewLifecycleOwner(), this::onFriendMessagesChanged);

        viewModel.getRemind().observe(
                getViewLifecycleOwner(), this::onRemindRequested);
    }

    /**
     * Set up RecyclerView and Adapter.
     */
    public final void setupRecyclerView() {
        // The adapter passes this owner to every row binding, so the rows' bindings follow the
        // view lifecycle rather than the fragment's.
        adapter = new FriendMessageAdapter(getViewLifecycleOwner());
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        binding.rvMessage.setLayoutManager(layoutManager);
        binding.rvMessage.setAdapter(adapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), RecyclerView.VERTICAL);
        // Replaces the decoration's default divider with the app's own drawable.
        itemDecoration.setDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.msg_divider));
        binding.rvMessage.addItemDecoration(itemDecoration);

        // The adapter calls this only when a listener is set and the clicked row already has a
        // message bound.
        adapter.setListener(this::openMessageTarget);
    }

    /**
     * Start an activity for the message's target.
     *
     * @param message FriendMessage object.
     */
    private void openMessageTarget(FriendMessage message) {
        Intent targetIntent = new Intent();
        // The intent's action string and the URI prefix are both produced by Codec; the message
        // target is appended to the prefix to form the data URI.
        String keyAction = Codec.encodePair("", "");
        targetIntent.setAction(keyAction);

        String prefix = Codec.encodePair("", "");
        String uriString = prefix + message.getTarget();
        targetIntent.setData(Uri.parse(uriString));

        // If no activity can handle the intent, startActivity throws ActivityNotFoundException,
        // and this method does not catch it.
        startActivity(targetIntent);
        AppLogger.logMessage(Codec.encodePair("", ""));
    }

    /**
     * Handle loading state change.
     *
     * @param isLoading True if loading, false otherwise.
     */
    private void onLoadingChanged(Boolean isLoading) {
        boolean showLoading = LoginUtils.isTrue(isLoading);
        toggleLoading(showLoading);
    }

    /**
     * Handle new list of friend messages.
     *
     * @param messages List of FriendMessage objects.
     */
    private void onFriendMessagesChanged(List<FriendMessage> messages) {
        // The differ computes the change set off the main thread and then updates the rows;
        // passing null as the callback means nothing runs after the update.
        adapter.submitList(messages, null);
    }

    /**
     * Handle remind request event.
     *
     * @param dummy Unused parameter (for LiveData event).
     */
    private void onRemindRequested(Object dummy) {
        // The LiveData payload is ignored, so every emission shows the dialog, whether it is a
        // repeat or not.
        showAddFriendDialog();
    }

    /**
     * Show or hide the loading dialog.
     *
     * @param show True to show, false to hide.
     */
    public void toggleLoading(boolean show) {
        // Hiding never creates a dialog; showing creates one only on first use.
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new CommonLoadingDialog(requireActivity());
            }
            loadingDialog.show();
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Show the remind (add friend) dialog.
     */
    public final void showAddFriendDialog() {
        // requireContext throws if the fragment is not attached, so this must be called only while
        // the fragment is attached.
        if (remindDialog == null) {
            remindDialog = new CommonRemindDialog(requireContext());
            remindDialog.setTitleRes(R.string.reminder)
                    .setContentRes(R.string.msg_agree_remind_content)
                    .setConfirmRes(R.string.agree_add_friend).setShowCancel(true);

            remindDialog.setOnActionListener(new CommonRemindDialog.OnRemindActionListener() {
                @Override
                public void onCancel() {
                    // Cancel only logs; it sends no request.
                    AppLogger.logMessage(Codec.encodePair("", ""));
                }

                @Override
                public void onConfirm() {
                    AppLogger.logMessage(Codec.encodePair("", ""));
                    // Confirm forwards to the view model, which owns the request; this fragment
                    // only logs the action.
                    viewModel.acceptFriendRequest();
                }
            });
        }
        remindDialog.show();
        // Logged on every show, including each reuse of the cached dialog.
        AppLogger.logMessage(Codec.encodePair("", ""));
    }
}
