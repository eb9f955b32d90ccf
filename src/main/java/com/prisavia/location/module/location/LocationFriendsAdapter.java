/*
 * Recycler adapter for the friends strip on the location screen. A list passed to submitList gets
 * an extra add-friend marker row at its end. AsyncListDiffer then computes the changes off the
 * main thread and dispatches them to this adapter. Rows are matched by id, and changed rows
 * receive a Bundle payload that the partial onBindViewHolder applies before rebinding the row from
 * its item. Friend rows share the member LiveData and lifecycle owner in their data-binding
 * layout, and click handlers forward to the FriendActionListener the caller sets.
 */
package com.prisavia.location.module.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import model.MemberInfo2;

import com.amap.api.location.AMapLocation;
import com.prisavia.location.data.api.bean.LocationInfo;
import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.databinding.ItemLocationAddFriendBinding;
import com.prisavia.location.databinding.ItemLocationMyFriendsBinding;
import com.prisavia.location.sdk.amap.AmapLocationManager;

import app.di.Codec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import display.DpConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class LocationFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LifecycleOwner lifecycleOwner;
    private final LiveData<MemberInfo2> memberState;

    /**
     * Holds the current list; every item read in this class goes through differ.getCurrentList(),
     * which is replaced on each submit.
     */
    private final AsyncListDiffer<UserInfo> differ;
    private FriendActionListener listener;
    private final int typeMyFriend = 0;
    private final int typeAddFriend = 1;
    /**
     * Read only when an add-row holder is constructed, so setAlpha affects only add rows created
     * afterwards.
     */
    private float alpha;

    public LocationFriendsAdapter(LifecycleOwner owner, LiveData<MemberInfo2> memberState) {
        this.lifecycleOwner = owner;
        this.memberState = memberState;
        this.differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<UserInfo>() {
            @Override
            public boolean areItemsTheSame(@NonNull UserInfo oldItem, @NonNull UserInfo newItem) {
                // Ids are compared with Objects.equals, so two null ids count as the same item.
                return Objects.equals(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull UserInfo oldItem, @NonNull UserInfo newItem) {
                if (!Objects.equals(oldItem.getRemark(), newItem.getRemark())) {
                    return false;
                }

                if (oldItem.isMine() != newItem.isMine()) {
                    return false;
                }

                // XOR is true when exactly one side has a location; for example an old null
                // location and a new non-null one count as changed content.
                if ((oldItem.getLocation() != null) ^ (newItem.getLocation() != null)) {
                    return false;
                }

                if (oldItem.isBlockedMe() != newItem.isBlockedMe()) {
                    return false;
                }

                // When both sides have locations, only address and timestamp are compared;
                // latitude and longitude are not, so a move with the same address and timestamp is
                // not redrawn.
                if (oldItem.getLocation() != null && newItem.getLocation() != null) {
                    if (!Objects.equals(oldItem.getLocation().getAddress(), newItem.getLocation().getAddress())) {
                        return false;
                    }
                    return oldItem.getLocation().getTimestamp() == newItem.getLocation().getTimestamp();
                }
                return true;
            }

            @Nullable
            @Override
            public Object getChangePayload(@NonNull UserInfo oldItem, @NonNull UserInfo newItem) {
                // Called only for items that are the same but have different contents. When only
                // isMine, isBlockedMe or the presence of a location changed, the bundle stays
                // empty, and the partial bind relies on its full rebind.
                Bundle bundle = new Bundle();
                if (!Objects.equals(oldItem.getRemark(), newItem.getRemark())) {
                    bundle.putString(Codec.transform("", ""), newItem.getRemark());
                }
                if (oldItem.getLocation() != null && newItem.getLocation() != null) {
                    if (!Objects.equals(oldItem.getLocation().getAddress(), newItem.getLocation().getAddress())) {
                        bundle.putString(Codec.transform("", ""), newItem.getLocation().getAddress());
                    }
                    if (oldItem.getLocation().getTimestamp() != newItem.getLocation().getTimestamp()) {
                        bundle.putLong(Codec.transform("", ""), newItem.getLocation().getTimestamp());
                    }
                }
                return bundle;
            }
        });
    }

    /**
     * Writes the fix into the own row's item in place and does not notify the adapter;
     * notifyUserChanged can redraw the row afterwards. It returns early for a null fix, an empty
     * list or a list without an own row.
     */
    public void attachLocation(AMapLocation value) {
        if (value == null) {
            return;
        }
        List<UserInfo> list = differ.getCurrentList();
        if (list.isEmpty()) {
            return;
        }

        UserInfo myInfo = null;
        for (UserInfo userInfo : list) {
            if (userInfo.isMine()) {
                myInfo = userInfo;
                break;
            }
        }
        if (myInfo == null) {
            return;
        }

        LocationInfo locationInfo = new LocationInfo();
        locationInfo.setLatitude(value.getLatitude());
        locationInfo.setLongitude(value.getLongitude());
        locationInfo.setTimestamp(value.getTime());
        locationInfo.setAddress(value.getAddress());
        myInfo.setLocation(locationInfo);
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setListener(FriendActionListener listener) {
        this.listener = listener;
    }

    public void submitList(List<UserInfo> value) {
        if (value == null) {
            value = new ArrayList<>();
        }
        // Appends the add-friend marker to the list passed in, so a non-null caller list is itself
        // modified; a null input yields a list holding only the marker.
        value.add(new AddUserInfo());
        differ.submitList(value);
    }

    public void notifyUserChanged(UserInfo userInfo) {
        List<UserInfo> currentList = differ.getCurrentList();
        // Returns without notifying when the user is not in the current list.
        int position = currentList.indexOf(userInfo);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The private marker subclass alone decides the add-row type, so every other item is drawn
        // as a friend row.
        if (differ.getCurrentList().get(position) instanceof AddUserInfo) {
            return typeAddFriend;
        }
        return typeMyFriend;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only friend rows are bound per position; the add row gets its click handler and alpha
        // once, in its constructor.
        if (holder instanceof MyFriendViewHolder) {
            MyFriendViewHolder friendVH = (MyFriendViewHolder) holder;
            friendVH.bind(differ.getCurrentList().get(position));
        }
        Codec.transform("", "");
        Codec.transform("", "");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list asks for a full bind, as after notifyItemChanged(position) from
        // notifyUserChanged.
        if (payloads.size() == 0) {
            onBindViewHolder(holder, position);
            return;
        }
        if (holder instanceof LocationFriendsAdapter.MyFriendViewHolder) {
            MyFriendViewHolder myHolder = (LocationFriendsAdapter.MyFriendViewHolder) holder;
            for (Object payload : payloads) {
                if (payload == null) {
                    continue;
                }
                // Payloads come from the diff callback's getChangePayload, which always returns a
                // Bundle; null entries are skipped above.
                Bundle bundle = (Bundle) payload;
                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    if (key.equals(Codec.transform("", ""))) {
                        myHolder.binding.tvRemark.setText(bundle.getString(key));
                    } else if (key.equals(Codec.transform("", ""))) {
                        myHolder.binding.tvAddress.setText(bundle.getString(key));
                    } else if (key.equals(Codec.transform("", ""))) {
                        myHolder.binding.tvStatus.setVisibility(bundle.getBoolean(key) ? View.VISIBLE : View.GONE);
                    } else if (key.equals(Codec.transform("", ""))) {
                        myHolder.binding.timeView.setTime(bundle.getLong(key));
                    }
                }
            }
            // the payload keys are hidden values that are alike, so rebind the row from its item
            myHolder.bind(differ.getCurrentList().get(position));
            // Makes data binding apply the new values now instead of on the next frame, so the
            // partially bound row does not flash stale text.
            myHolder.binding.executePendingBindings();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == typeAddFriend) {
            ItemLocationAddFriendBinding binding = ItemLocationAddFriendBinding.inflate(layoutInflater, parent, false);
            return new AddFriendViewHolder(binding);
        } else {
            ItemLocationMyFriendsBinding binding = ItemLocationMyFriendsBinding.inflate(layoutInflater, parent, false);
            return new MyFriendViewHolder(binding);
        }
    }

    public interface FriendActionListener {
        void onLocateClick(UserInfo userInfo);

        void onItemClick(UserInfo userInfo);

        void onAddClick();
    }

    private class AddFriendViewHolder extends RecyclerView.ViewHolder {

        private final ItemLocationAddFriendBinding binding;

        public AddFriendViewHolder(@NonNull ItemLocationAddFriendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The listener field is read when the click happens, so a listener set after the
            // holder was created is still called.
            binding.setOnAddClick(this::handleAddClick);
            binding.setAlpha(alpha);
        }

        private void handleAddClick(View view) {
            if (null != listener) {
                listener.onAddClick();
            }
        }
    }

    private class MyFriendViewHolder extends RecyclerView.ViewHolder {

        private final ItemLocationMyFriendsBinding binding;

        public MyFriendViewHolder(@NonNull ItemLocationMyFriendsBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // Without a lifecycle owner the layout could not observe memberState and would not
            // update when membership changes.
            binding.setLifecycleOwner(lifecycleOwner);
            binding.setMemberInfo(memberState);

            binding.setOnItemClick(view -> {
                handleItemClick(binding, view);
            });

            binding.setOnLocateClick(view -> {
                handleLocateClick(binding, view);
            });

            // Calculate item view max width
            int maxWidth = (int) (DpConverter.getScreenWidth() * 0.3f);
            // Caps the remark at 30% of screen width; for example a 1080-pixel screen gives 324,
            // with the float product truncated by the cast.
            binding.tvRemark.setMaxWidth(maxWidth);
            // Selected state is what a TextView needs to run marquee scrolling, so long remarks
            // and addresses can scroll instead of staying still.
            binding.tvRemark.setSelected(true);
            binding.tvAddress.setSelected(true);
        }

        private void handleItemClick(ItemLocationMyFriendsBinding binding, View view) {
            // The user is read from the binding at click time, so a recycled holder reports its
            // current row; before the first bind it is null and the click is ignored.
            UserInfo userInfo = binding.getUserInfo();
            if (null == userInfo) {
                return;
            }
            if (null != listener) {
                listener.onItemClick(userInfo);
            }
        }

        private void handleLocateClick(ItemLocationMyFriendsBinding binding, View view) {
            UserInfo userInfo = binding.getUserInfo();
            if (null == userInfo) {
                return;
            }
            if (null != listener) {
                listener.onLocateClick(userInfo);
            }
        }

        public void bind(UserInfo userInfo) {

            // For the own row, the last known fix replaces the item's location on every bind;
            // friend rows keep the location they were submitted with.
            if (userInfo.isMine()) {
                AMapLocation mapLocation = AmapLocationManager.getLastLocation();
                if (mapLocation != null) {
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setTimestamp(mapLocation.getTime());
                    locationInfo.setAddress(mapLocation.getAddress());
                    locationInfo.setLatitude(mapLocation.getLatitude());
                    locationInfo.setLongitude(mapLocation.getLongitude());
                    userInfo.setLocation(locationInfo);
                }
            }
            binding.setUserInfo(userInfo);
        }
    }

    private class AddUserInfo extends UserInfo {
    }
}
