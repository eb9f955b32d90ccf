/*
 * Feeds a RecyclerView with track points framed by a header row and a footer row, choosing the row
 * layout from each item's type. Both submit methods replace the whole list, and when it is
 * non-empty they add synthetic header and footer items. submitItemsWithMarkers also retypes the
 * first and last real points as start and end. Every row binds the same loading LiveData with the
 * given lifecycle owner, so rows react to it without rebinding.
 */
package track.detail;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import model.TrackItem;

import com.prisavia.location.databinding.ItemTrackDetailContentBinding;
import com.prisavia.location.databinding.ItemTrackDetailFooterBinding;
import com.prisavia.location.databinding.ItemTrackDetailHeaderBinding;
import com.findlocation.assistant.R;

import androidx.annotation.NonNull;

import app.AppContext;

import display.DpConverter;

import java.util.ArrayList;
import java.util.List;

public class TrackDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header and footer types are negative so they cannot collide with the positive content types.
     * Any type other than these two gets a content row.
     */
    public final static int TYPE_HEADER = -1;

    public final static int TYPE_FOOTER = -2;

    public final static int TYPE_START = 1;

    public final static int TYPE_LOCATION = 2;

    public final static int TYPE_END = 3;

    public List<TrackItem> items;
    public final LifecycleOwner lifecycleOwner;

    public final LiveData<Boolean> loading;

    public TrackDetailAdapter(LifecycleOwner owner,LiveData<Boolean> loading) {
        this.lifecycleOwner  = owner;
        this.loading = loading;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void submitItemsWithMarkers(List<TrackItem> items) {
        // Null input leaves the current list and display untouched. An empty list is stored as is
        // and shows no header or footer.
        if (items == null) {
            return;
        }
        // The list is copied, but the TrackItem objects are the caller's, so the type changes
        // below are visible to whoever holds them.
        this.items = new ArrayList<>(items);
        if (!this.items.isEmpty()) {
            // setting start and end marks
            this.items.get(0).setItemType(TYPE_START);
            // This is set after the start mark, so a one-item list ends up as TYPE_END. Example:
            // points a, b, c become header, a(start), b, c(end), footer, five rows.
            this.items.get(this.items.size() - 1).setItemType(TYPE_END);
            // setting header and footer
            this.items.add(0,new TrackItem().setItemType(TYPE_HEADER));
            this.items.add(new TrackItem().setItemType(TYPE_FOOTER));
        }

        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void submitItems(List<TrackItem> items) {
        if (items == null) {
            return;
        }
        // Items keep whatever type they already carry; no start or end marks are applied.
        this.items = new ArrayList<>(items);
        if (!this.items.isEmpty()) {
            // setting header and footer
            this.items.add(0,new TrackItem().setItemType(TYPE_HEADER));
            this.items.add(new TrackItem().setItemType(TYPE_FOOTER));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Before any submit, items is null, but getItemCount then reports zero, so no position is
        // requested.
        return items.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(ItemTrackDetailHeaderBinding.inflate(inflater,parent,false));
        } else if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(ItemTrackDetailFooterBinding.inflate(inflater,parent,false));
        }
        return new ContentViewHolder(ItemTrackDetailContentBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows take their data only from the loading LiveData set in their
        // constructors, so they need no per-position binding.
        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder)holder).bind(items.get(position),position);
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        public ItemTrackDetailContentBinding binding;

        public ContentViewHolder(@NonNull ItemTrackDetailContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Data binding needs a lifecycle owner to observe the loading LiveData.
            binding.setLifecycleOwner(lifecycleOwner);
            binding.setLoading(loading);
        }

        public void bind(TrackItem item,int position) {
            binding.setItem(item);
            if (item.getItemType() == TYPE_START) {
                binding.getRoot().setBackgroundColor(AppContext.get().getResources().getColor(R.color.white));
                // The start and end dots get 4dp inner padding; the location icon is drawn with
                // none.
                int padding = (int) DpConverter.dpToPx(4f);
                binding.trackTypeIcon.setPadding(padding, padding, padding, padding);
                binding.trackTypeIcon.setImageResource(R.drawable.shape_track_green_point);
            } else if (item.getItemType() == TYPE_LOCATION) {
                binding.getRoot().setBackgroundColor(AppContext.get().getResources().getColor(R.color.white));
                binding.trackTypeIcon.setPadding(0,0,0,0);
                binding.trackTypeIcon.setImageResource(R.drawable.icon_track_detail_location);
            } else if (item.getItemType() == TYPE_END) {
                int padding = (int) DpConverter.dpToPx(4f);
                binding.trackTypeIcon.setPadding(padding, padding, padding, padding);
                binding.trackTypeIcon.setImageResource(R.drawable.shape_track_red_point);
            }
            // size minus 2 is the last content row, just above the footer; for example, with 5
            // rows that is position 3. Its bottom background replaces any colour set above.
            if (position == items.size() - 2) {
                binding.getRoot().setBackgroundResource(R.drawable.bg_track_detail_bottom);
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(@NonNull ItemTrackDetailHeaderBinding headerBinding) {
            super(headerBinding.getRoot());
            headerBinding.setLifecycleOwner(lifecycleOwner);
            headerBinding.setLoading(loading);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull ItemTrackDetailFooterBinding footerBinding) {
            super(footerBinding.getRoot());
            footerBinding.setLifecycleOwner(lifecycleOwner);
            footerBinding.setLoading(loading);
        }
    }
}
