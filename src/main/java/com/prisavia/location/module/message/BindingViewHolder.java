/*
 * Keeps the binding next to the row view, so an adapter's bind step can cast it to its own binding
 * type instead of looking views up.
 */
package com.prisavia.location.module.message;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A list row made of a ViewBinding (BaseMessageAdapter's rows and footer).
 */
public class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public BindingViewHolder(@NonNull ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
