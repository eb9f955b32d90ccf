/*
 * Shows emergency contacts in a RecyclerView and forwards row actions to a listener.
 * `submitContacts` hands a new list to an AsyncListDiffer, which compares it with the current list
 * and dispatches row updates. Two rows are the same contact when their ids match, and unchanged
 * when their phone and enabled flag match. Counts and items are always read from the differ's
 * current list. Each view holder wires its delete, switch and help clicks once, when it is
 * created. At click time it reads the phone from whichever item is bound then, so recycled holders
 * report the right contact.
 */
package com.prisavia.location.module.urgent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import com.prisavia.location.databinding.AdapterUrgentListItemBinding;

import androidx.annotation.NonNull;

import model.ContactInfo;

import java.util.List;
import java.util.Objects;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {
    public final LifecycleOwner lifecycleOwner;
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    public ActionListener actionListener;
    public final AsyncListDiffer<ContactInfo> differ;

    /**
     * Every callback identifies the contact by its phone number.
     */
    public interface ActionListener {
        void onSettingChanged(String phone, boolean enabled);

        void onChooseContact(String phone);

        void onDeleteContact(String phone);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public final AdapterUrgentListItemBinding binding;

        public ContactViewHolder(@NonNull AdapterUrgentListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.setOnDeleteClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDeleteClick(binding, view);
                }
            });
            binding.setOnSwitchClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSwitchClick(binding, view);
                }
            });
            binding.setOnHelpClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onHelpClick(binding, view);
                }
            });
        }

        public void bind(ContactInfo item) {
            this.binding.setItem(item);
        }

        private void onDeleteClick(AdapterUrgentListItemBinding binding, View view) {
            if (ContactAdapter.this.actionListener != null) {
                ContactAdapter.this.actionListener.onDeleteContact(binding.getItem().getPhone());
            }
        }

        private void onSwitchClick(AdapterUrgentListItemBinding binding, View view) {
            if (ContactAdapter.this.actionListener != null) {
                // Passes the enabled flag the bound item holds at click time; the receiver decides
                // which new state to request.
                ContactAdapter.this.actionListener.onSettingChanged(binding.getItem().getPhone(), binding.getItem().isEnabled());
            }
        }

        private void onHelpClick(AdapterUrgentListItemBinding binding, View view) {
            if (ContactAdapter.this.actionListener != null) {
                ContactAdapter.this.actionListener.onChooseContact(binding.getItem().getPhone());
            }
        }
    }

    public ContactAdapter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<ContactInfo>() {
            @Override
            public boolean areItemsTheSame(@NonNull ContactInfo oldItem, @NonNull ContactInfo newItem) {
                // Rows are matched by numeric id. A contact whose phone changes but whose id stays
                // the same keeps its row and is redrawn, rather than removed and re-added.
                return Objects.equals(Integer.valueOf(oldItem.getId()), Integer.valueOf(newItem.getId()));
            }

            @Override
            public boolean areContentsTheSame(@NonNull ContactInfo oldItem, @NonNull ContactInfo newItem) {
                return oldItem.isEnabled() == newItem.isEnabled() && Objects.equals(oldItem.getPhone(), newItem.getPhone());
            }
        });
    }

    @Override
    @NonNull
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterUrgentListItemBinding binding = AdapterUrgentListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Lets the inflated row layout observe LiveData values bound into it.
        binding.setLifecycleOwner(this.lifecycleOwner);
        return new ContactViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        // Reads from the differ's list rather than a field, so positions match the updates the
        // differ last dispatched.
        ContactInfo item = this.differ.getCurrentList().get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Diffing runs off the main thread, so visible rows change only when it finishes. A newer
     * submission supersedes a pending one, and passing null clears all rows.
     */
    public void submitContacts(List<ContactInfo> contacts) {
        this.differ.submitList(contacts);
    }
}
