/*
 * Shows a list of EvaluateInfo items in a RecyclerView, each row bound through a data-binding
 * layout whose data variable receives the item. Callers pass a new list to submitEvaluates. The
 * AsyncListDiffer compares it with the current list on a background thread and sends only the
 * changed rows to this adapter. For that reason getItemCount and onBindViewHolder read the
 * differ's current list and keep no list of their own.
 */
package com.prisavia.location.module.member;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import model.EvaluateInfo;

import com.prisavia.location.databinding.ItemMemberEvaluateBinding;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.EvaluateViewHolder> {

    public final AsyncListDiffer<EvaluateInfo> differ =
            new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<EvaluateInfo>() {
                // A row with the same id is redrawn only when its content string differs; changes
                // to any other EvaluateInfo field leave the row as it was.
                @Override
                public boolean areContentsTheSame(@NonNull EvaluateInfo oldItem, @NonNull EvaluateInfo newItem) {
                    return Objects.equals(oldItem.getContent(), newItem.getContent());
                }

                // Objects.equals lets null ids compare without throwing, and two null ids count as
                // the same item.
                @Override
                public boolean areItemsTheSame(@NonNull EvaluateInfo oldItem, @NonNull EvaluateInfo newItem) {
                    return Objects.equals(oldItem.getId(), newItem.getId());
                }
            });

    @NonNull
    @Override
    public EvaluateAdapter.EvaluateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new EvaluateViewHolder(ItemMemberEvaluateBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluateAdapter.EvaluateViewHolder holder, int position) {
        holder.bind(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * The differ may swap this list in after the diff finishes, so the caller should not change
     * the passed list afterwards.
     */
    public void submitEvaluates(List<EvaluateInfo> evaluateInfos) {
        differ.submitList(evaluateInfos);
    }

    public static class EvaluateViewHolder extends RecyclerView.ViewHolder {


        public final ItemMemberEvaluateBinding binding;

        public EvaluateViewHolder(@NonNull ItemMemberEvaluateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(EvaluateInfo evaluateInfo) {
            binding.setData(evaluateInfo);
        }
    }
}
