/*
 * Lists MemberInfo plans in a RecyclerView and tracks which one the user has picked. Submitted
 * lists go through an AsyncListDiffer. A row click clears the selected flag on the previously
 * selected member and refreshes that row, then flags the clicked member and passes it to
 * applySelection. applySelection stores the member in selectedMember and tells the optional
 * listener. Binding a member whose selected flag is already set also calls applySelection, so a
 * preselected item reaches the listener as soon as its row is bound.
 */
package com.prisavia.location.module.member;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import model.MemberInfo;

import com.prisavia.location.databinding.ItemMemberDetailBinding;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {

    public final AsyncListDiffer<MemberInfo> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<MemberInfo>() {
        // Only name, price and description decide whether a row is redrawn. The selected flag is
        // not compared, so selection changes reach the screen only through the notify call and
        // direct binding update in the click handler.
        @Override
        public boolean areContentsTheSame(@NonNull MemberInfo oldItem, @NonNull MemberInfo newItem) {
            return Objects.equals(oldItem.getName(), newItem.getName())
                    && Objects.equals(oldItem.getPrice(), newItem.getPrice())
                    && Objects.equals(oldItem.getDescription(), newItem.getDescription());
        }

        @Override
        public boolean areItemsTheSame(@NonNull MemberInfo oldItem, @NonNull MemberInfo newItem) {
            return oldItem.getId() == newItem.getId();
        }
    });

    public OnMemberSelectedListener listener;
    public MemberInfo selectedMember;

    public interface OnMemberSelectedListener {
        void onMemberSelected(MemberInfo member);
    }

    public void setOnMemberSelectedListener(OnMemberSelectedListener listener) {
        this.listener = listener;
    }

    public MemberInfo getSelectedMember() {
        return selectedMember;
    }

    public void submitMembers(List<MemberInfo> members) {
        // After the diff is applied, notifyDataSetChanged rebinds every visible row, so selection
        // flags carried in the new data are shown and passed through applySelection again.
        differ.submitList(members, this::notifyDataSetChanged);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MemberViewHolder(ItemMemberDetailBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        holder.bind(differ.getCurrentList().get(position));
    }

    @Override
    public long getItemId(int position) {
        // The member's id serves as the item id for this position.
        return differ.getCurrentList().get(position).getId();
    }

    /**
     * The member is stored before the listener runs, so a listener that calls getSelectedMember
     * already sees the new value.
     */
    public final void applySelection(MemberInfo member) {
        selectedMember = member;
        if (listener != null) {
            listener.onMemberSelected(member);
        }
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {

        public final ItemMemberDetailBinding binding;

        public MemberViewHolder(@NonNull ItemMemberDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.setClickListener(view -> onItemClick(binding, view));
        }

        private void onItemClick(ItemMemberDetailBinding binding, View view) {
            // Clearing the old member's flag and notifying its position makes that row redraw as
            // unselected; indexOf finds the member by equals in the current list.
            if (selectedMember != null) {
                selectedMember.setSelected(false);
                int oldPos = differ.getCurrentList().indexOf(selectedMember);
                MemberAdapter.this.notifyItemChanged(oldPos);
            }

            // Setting the flag on the member keeps it selected on later rebinds. Setting the
            // binding variable directly updates this row without a notify call.
            binding.getMember().setSelected(true);
            binding.setSelected(true);

            applySelection(binding.getMember());
        }

        public void bind(MemberInfo member) {
            binding.setMember(member);
            binding.setSelected(member.isSelected());
            // Because this runs during binding, the listener can fire again each time a selected
            // row is rebound, for example while scrolling or after submitMembers.
            if (member.isSelected()) {
                applySelection(member);
            }
        }
    }
}
