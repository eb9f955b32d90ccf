/*
 * Base adapter for a list that always ends with one footer row after the content rows a subclass
 * supplies. The item count is getContentCount plus one, and the last position is typed
 * TYPE_FOOTER. The footer's holder wraps the binding from createFooterBinding and is never bound.
 * Every other position goes to createItemViewHolder and bindItem.
 */
package com.prisavia.location.module.message;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.di.Codec;

public abstract class BaseMessageAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_FOOTER = 1;

    public String primaryText = Codec.encodePair("", "");
    public String secondaryText = Codec.encodePair("", "");

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_FOOTER) {
            // Do nothing
        } else {
            bindItem(holder, position);
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new BindingViewHolder(createFooterBinding());
        }
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // With no content the count is 1, so only the footer shows. With 3 content rows, positions
        // 0 to 2 are content and position 3 is the footer.
        return getContentCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        return TYPE_CONTENT;
    }

    public abstract void loadData();

    public abstract void bindItem(BindingViewHolder holder, int position);

    public abstract int getContentCount();

    public abstract BindingViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract ViewBinding createFooterBinding();

    public class PositionHolder {
        public int viewType;

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
    }
}
