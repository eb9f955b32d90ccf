package com.prisavia.location.module.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import bean.FriendMessage;

import com.prisavia.location.databinding.AdapterFriendMessageListItemBinding;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public class FriendMessageAdapter extends RecyclerView.Adapter<FriendMessageAdapter.MessageViewHolder> {
    public final LifecycleOwner lifecycleOwner;
    public final AsyncListDiffer<FriendMessage> differ;
    public OnMessageClickListener listener;

    /**
     * Constructor.
     *
     * @param lifecycleOwner Lifecycle owner for data binding.
     */
    public FriendMessageAdapter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<FriendMessage>() {
            @Override
            public boolean areContentsTheSame(@NonNull FriendMessage oldItem, @NonNull FriendMessage newItem) {
                return Objects.equals(oldItem.getContent(), newItem.getContent());
            }

            @Override
            public boolean areItemsTheSame(@NonNull FriendMessage oldItem, @NonNull FriendMessage newItem) {
                return oldItem.getId() == newItem.getId();
            }
        });
    }

    /**
     * Set the click listener for messages.
     *
     * @param listener Listener for message click events.
     */
    public void setListener(OnMessageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Submit a new list of messages to display.
     *
     * @param data     List of messages.
     * @param callback Callback after list update.
     */
    public void submitList(List<FriendMessage> data, Runnable callback) {
        differ.submitList(data, callback);
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterFriendMessageListItemBinding binding =
                AdapterFriendMessageListItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
        binding.setLifecycleOwner(lifecycleOwner);
        return new MessageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        FriendMessage item = differ.getCurrentList().get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * ViewHolder for friend message item.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {

        public final AdapterFriendMessageListItemBinding binding;

        /**
         * Constructor.
         *
         * @param binding Data-bound view for the message item.
         */
        public MessageViewHolder(@NonNull AdapterFriendMessageListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.setOnItemClick(v -> onItemClicked(binding, v));
        }

        /**
         * Handle item click event.
         *
         * @param binding The data-bound view.
         * @param v       The clicked view.
         */
        private void onItemClicked(AdapterFriendMessageListItemBinding binding, View v) {
            if (listener != null && binding.getMessage() != null) {
                listener.onMessageClick(binding.getMessage());
            }
        }

        /**
         * Bind message data to the view.
         *
         * @param item Friend message model.
         */
        public void bind(FriendMessage item) {
            binding.setMessage(item);
        }
    }

    /**
     * Listener for message item click events.
     */
    public interface OnMessageClickListener {

        /**
         * Called when a message item is clicked.
         *
         * @param item Selected friend message.
         */
        void onMessageClick(FriendMessage item);
    }
}
