package com.prisavia.location.module.message.deal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import bean.FriendRequest;

import com.prisavia.location.databinding.AdapterNewFriendListItemBinding;

import androidx.annotation.NonNull;

import java.util.List;

public class DealRequestAdapter extends RecyclerView.Adapter<DealRequestAdapter.RequestViewHolder> {
    public final LifecycleOwner lifecycleOwner;
    public final AsyncListDiffer<FriendRequest> differ;
    public OnRequestActionListener listener;

    /**
     * Constructor.
     *
     * @param lifecycleOwner Lifecycle owner for data binding.
     */
    public DealRequestAdapter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<FriendRequest>() {
            @Override
            public boolean areContentsTheSame(@NonNull FriendRequest oldItem, @NonNull FriendRequest newItem) {
                return oldItem.getContent() == newItem.getContent()
                        && oldItem.getStatus() == newItem.getStatus();
            }

            @Override
            public boolean areItemsTheSame(@NonNull FriendRequest oldItem, @NonNull FriendRequest newItem) {
                return oldItem.getId() == newItem.getId();
            }
        });
    }

    /**
     * Set the action listener for requests.
     *
     * @param listener Listener for accept/reject events.
     */
    public void setListener(OnRequestActionListener listener) {
        this.listener = listener;
    }

    /**
     * Submit a new list of requests to display.
     *
     * @param data List of friend requests.
     */
    public void submitList(List<FriendRequest> data) {
        differ.submitList(data);
    }

    @NonNull
    @Override
    public RequestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterNewFriendListItemBinding binding =
                AdapterNewFriendListItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
        binding.setLifecycleOwner(lifecycleOwner);
        return new RequestViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RequestViewHolder holder, int position) {
        FriendRequest item = differ.getCurrentList().get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * ViewHolder for friend request item.
     */
    public class RequestViewHolder extends RecyclerView.ViewHolder {

        public final AdapterNewFriendListItemBinding binding;

        /**
         * Constructor.
         *
         * @param binding Data-bound view for the request item.
         */
        public RequestViewHolder(@NonNull AdapterNewFriendListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            if (listener != null) {
                binding.getRequest();
                binding.setOnAgreeClick(v -> onAcceptClicked(binding, v));
                binding.setOnRejectClick(v -> onRejectClicked(binding, v));
            }
        }

        /**
         * Handle accept button click.
         *
         * @param binding The data-bound view.
         * @param v       The clicked view.
         */
        private void onAcceptClicked(AdapterNewFriendListItemBinding binding, View v) {
            listener.onAccept(binding.getRequest());
        }

        /**
         * Handle reject button click.
         *
         * @param binding The data-bound view.
         * @param v       The clicked view.
         */
        private void onRejectClicked(AdapterNewFriendListItemBinding binding, View v) {
            listener.onReject(binding.getRequest());
        }

        /**
         * Bind friend request data to the view.
         *
         * @param item Friend request model.
         */
        public void bind(FriendRequest item) {
            binding.setRequest(item);
        }
    }

    /**
     * Listener for accept and reject actions on friend requests.
     */
    public interface OnRequestActionListener {

        /**
         * Called when a request is accepted.
         *
         * @param item FriendRequest to accept.
         */
        void onAccept(FriendRequest item);

        /**
         * Called when a request is rejected.
         *
         * @param item FriendRequest to reject.
         */
        void onReject(FriendRequest item);
    }
}
