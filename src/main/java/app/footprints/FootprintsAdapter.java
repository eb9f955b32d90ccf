/*
 * RecyclerView adapter that shows a list of Footprint items, one bound item layout per row. New
 * lists arrive through submitList and are diffed off the main thread by AsyncListDiffer, which
 * then sends granular insert, remove, move and change updates. Every row receives the same member
 * LiveData and lifecycle owner so its data binding can observe them. Row clicks pass the row's
 * current Footprint to an optional listener.
 */
package app.footprints;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.location.databinding.ItemFootprintsFriendBinding;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

import model.Footprint;
import model.MemberInfo2;

public class FootprintsAdapter extends RecyclerView.Adapter<FootprintsAdapter.FriendViewHolder> {

    /**
     * Holds the current rows. getItemCount and onBindViewHolder both read its current list, so no
     * separate copy of the items should be kept.
     */
    public final AsyncListDiffer<Footprint> asyncListDiffer;

    /**
     * One shared LiveData instance that every row's binding receives; it is not per item.
     */
    public final LiveData<MemberInfo2> friendsLiveData;
    public ItemClickListener itemClickListener;
    public final LifecycleOwner lifecycleOwner;

    public FootprintsAdapter(LifecycleOwner lifecycleOwner, LiveData<MemberInfo2> friendsLiveData) {

        this.lifecycleOwner = lifecycleOwner;
        this.friendsLiveData = friendsLiveData;
        // Items are matched by id, then compared field by field. A row whose id matches but
        // differs in a checked field gets a change update and is rebound, instead of being removed
        // and reinserted.
        this.asyncListDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<Footprint>() {


            @Override
            public boolean areContentsTheSame(@NonNull Footprint oldItem, @NonNull Footprint newItem) {

                // Only these eight fields count as content. A change in any other Footprint field
                // does not trigger a rebind of an existing row.
                if (oldItem.getStatus() != newItem.getStatus()) {
                    return false;
                }
                if (oldItem.getType() != newItem.getType()) {
                    return false;
                }
                if (oldItem.getMode() != newItem.getMode()) {
                    return false;
                }
                if (!Objects.equals(oldItem.getName(), newItem.getName())) {
                    return false;
                }
                if (!Objects.equals(oldItem.getAvatar(), newItem.getAvatar())) {
                    return false;
                }
                if (oldItem.isLocked() != newItem.isLocked()) {
                    return false;
                }
                if (!Objects.equals(oldItem.getDetailText(), newItem.getDetailText())) {
                    return false;
                }
                if (!Objects.equals(oldItem.getPlaceholderText(), newItem.getPlaceholderText())) {
                    return false;
                }
                return true;
            }

            @Override
            public boolean areItemsTheSame(@NonNull Footprint oldItem, @NonNull Footprint newItem) {
                // Objects.equals lets two null ids count as the same item.
                return Objects.equals(oldItem.getId(), newItem.getId());
            }
        });
    }


    @Override
    public int getItemCount() {

        return asyncListDiffer.getCurrentList().size();
    }

    @NonNull
    @Override
    public FriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemFootprintsFriendBinding binding = ItemFootprintsFriendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new FriendViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendViewHolder holder, int position) {

        holder.bind(asyncListDiffer.getCurrentList().get(position));
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The callback runs once the diffed list has been committed, so any work that needs the new
     * item count belongs there. A null list clears the adapter.
     */
    public void submitList(List<Footprint> list, Runnable listRefreshCallback) {

        asyncListDiffer.submitList(list, listRefreshCallback);
    }


    public interface ItemClickListener {

        void onItemClick(Footprint item);
    }


    public class FriendViewHolder extends RecyclerView.ViewHolder {

        public final ItemFootprintsFriendBinding binding;


        public FriendViewHolder(@NonNull ItemFootprintsFriendBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Without a lifecycle owner, the binding would not observe the member LiveData and the
            // views bound to it would not update.
            binding.setLifecycleOwner(lifecycleOwner);
            binding.setMemberInfo(friendsLiveData);
            // The click handler reads binding.getFootprint() at click time, so it reports whatever
            // item the recycled holder is bound to at that moment.
            binding.setClickListener(FriendViewHolder.this::onItemViewClicked);
        }


        private void onItemViewClicked(View view) {

            // Clicks that happen before setItemClickListener is called are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(binding.getFootprint());
            }
        }


        public void bind(Footprint item) {

            binding.setFootprint(item);
        }
    }
}
