/*
 * Shows UserInfo rows in the friends tab. submitList replaces a copy of the data and redraws
 * everything, and each holder binds a UserInfo through data binding. Clicks read the binding's
 * current UserInfo back and forward it to the single listener. The user's own row takes its
 * location from AmapLocationManager's last fix at bind time.
 */
package friends;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.prisavia.location.data.api.bean.LocationInfo;
import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.databinding.VirtualFriendsBinding;
import com.prisavia.location.sdk.amap.AmapLocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the friends tab: me, the current user and my friends. A row or its track button opens the track;
 * a long press on a friend opens the friend's "more" menu.
 */
public class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.FriendViewHolder> {

    public interface FriendActionListener {
        void onFriendClick(UserInfo userInfo);

        void onMoreClick(UserInfo userInfo, View anchor);
    }

    public final List<UserInfo> friends = new ArrayList<>();
    public FriendActionListener listener;

    public void setListener(FriendActionListener listener) {
        this.listener = listener;
    }

    public void submitList(List<UserInfo> list) {
        // The list is copied, so later changes to the caller's list don't show until the next
        // submit; null just clears the rows.
        friends.clear();
        if (list != null) {
            friends.addAll(list);
        }
        // Redraws every row, with no per-item animations.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    @NonNull
    @Override
    public FriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new FriendViewHolder(VirtualFriendsBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FriendViewHolder holder, int position) {
        holder.bind(friends.get(position));
    }

    /**
     * Inner, not static, so it reads the adapter's current listener at click time; a listener set
     * after binding still takes effect.
     */
    public class FriendViewHolder extends RecyclerView.ViewHolder {

        public final VirtualFriendsBinding binding;

        public FriendViewHolder(@NonNull VirtualFriendsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The track button and the whole row share one handler.
            binding.setClickListener(this::onClick);
            binding.getRoot().setOnClickListener(this::onClick);
            binding.getRoot().setOnLongClickListener(this::onLongClick);
        }

        private void onClick(View view) {
            // The user comes from the binding, not the adapter position, so it is the one last
            // bound to this row.
            UserInfo userInfo = binding.getUserInfo();
            if (userInfo != null && listener != null) {
                listener.onFriendClick(userInfo);
            }
        }

        private boolean onLongClick(View view) {
            UserInfo userInfo = binding.getUserInfo();
            // Returning false leaves the long press unconsumed for my own row, virtual rows, or
            // when no listener is set.
            if (userInfo == null || userInfo.isMine() || userInfo.isVirtual() || listener == null) {
                return false;
            }
            listener.onMoreClick(userInfo, view);
            return true;
        }

        public void bind(UserInfo userInfo) {
            if (userInfo.isMine()) {
                // my own row shows my last fix
                AMapLocation mapLocation = AmapLocationManager.getLastLocation();
                if (mapLocation != null) {
                    // Each bind replaces the location of the submitted UserInfo object itself with
                    // a new LocationInfo built from the last fix.
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setTimestamp(mapLocation.getTime());
                    locationInfo.setAddress(mapLocation.getAddress());
                    locationInfo.setLatitude(mapLocation.getLatitude());
                    locationInfo.setLongitude(mapLocation.getLongitude());
                    userInfo.setLocation(locationInfo);
                }
            }
            binding.avatarView.setImageResource(userInfo.getAvatarResId());
            binding.setUserInfo(userInfo);
            // Applies the binding now rather than on the next frame, so a recycled row doesn't
            // briefly show the previous user.
            binding.executePendingBindings();
        }
    }
}
