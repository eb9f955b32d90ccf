package com.prisavia.location.module.urgent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.y_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d_2;
import androidx.recyclerview.widget.k_2;

import com.prisavia.location.databinding.AdapterUrgentListItemBinding;

import d.o0_2;

import model.ContactInfo;

import java.util.List;
import java.util.Objects;

public class ContactAdapter extends RecyclerView.h_2<ContactAdapter.ContactViewHolder> {
    public final y_2 lifecycleOwner;
    public ActionListener actionListener;
    public final d_2<ContactInfo> differ;

    public interface ActionListener {
        void onSettingChanged(String phone, boolean enabled);

        void onChooseContact(String phone);

        void onDeleteContact(String phone);
    }

    public class ContactViewHolder extends RecyclerView.g0_2 {
        public final AdapterUrgentListItemBinding binding;

        public ContactViewHolder(@o0_2 AdapterUrgentListItemBinding binding) {
            super(binding.b());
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
                ContactAdapter.this.actionListener.onSettingChanged(binding.getItem().getPhone(), binding.getItem().isEnabled());
            }
        }

        private void onHelpClick(AdapterUrgentListItemBinding binding, View view) {
            if (ContactAdapter.this.actionListener != null) {
                ContactAdapter.this.actionListener.onChooseContact(binding.getItem().getPhone());
            }
        }
    }

    public ContactAdapter(y_2 lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.differ = new d_2<>(this, new k_2.f_2<ContactInfo>() {
            @Override
            public boolean b(@o0_2 ContactInfo oldItem, @o0_2 ContactInfo newItem) {
                return Objects.equals(Integer.valueOf(oldItem.getId()), Integer.valueOf(newItem.getId()));
            }

            @Override
            public boolean a(@o0_2 ContactInfo oldItem, @o0_2 ContactInfo newItem) {
                return oldItem.isEnabled() == newItem.isEnabled() && Objects.equals(oldItem.getPhone(), newItem.getPhone());
            }
        });
    }

    @Override
    @o0_2
    public ContactViewHolder z(@o0_2 ViewGroup parent, int viewType) {
        AdapterUrgentListItemBinding binding = AdapterUrgentListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.Q0(this.lifecycleOwner);
        return new ContactViewHolder(binding);
    }

    @Override
    public void x(@o0_2 ContactViewHolder holder, int position) {
        ContactInfo item = this.differ.b().get(position);
        holder.bind(item);
    }

    @Override
    public int g() {
        return this.differ.b().size();
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void submitContacts(List<ContactInfo> contacts) {
        this.differ.f(contacts);
    }
}
