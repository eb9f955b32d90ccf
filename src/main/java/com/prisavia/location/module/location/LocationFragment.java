/*
 * Hosts an AMap map view above a list of the user and friends, fed by LocationViewModel LiveData
 * and by AmapLocationManager fixes. onViewCreated runs setupMap, setupViews and observeViewModel
 * in that order and registers for fixes last, because the observers and the location callback use
 * the map and the adapter. Every change of friends, membership, refresh or own fix ends in
 * updateMarkers, which rebuilds all pins from scratch, while one-shot events from the view model
 * move the camera, request permission or restart locating. The map view's lifecycle is forwarded
 * by hand from the fragment's callbacks.
 */
package com.prisavia.location.module.location;

import dagger.hilt.android.AndroidEntryPoint;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.prisavia.location.data.api.bean.LocationInfo;
import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.databinding.FragmentLocationBinding;
import com.prisavia.location.module.main.MainViewModel;
import com.prisavia.location.sdk.amap.AmapLocationManager;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.PermissionUtils;
import com.findlocation.assistant.R;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import app.AppContext;

import config.BuildFlavor;

/**
 * The location tab (the main screen's default page): a map with me and my friends, and a list of us below it.
 * A row selects a friend, its pin shows the friend on the map; friends are shown to members only.
 */
@AndroidEntryPoint
public class LocationFragment extends HiltFragment<FragmentLocationBinding> implements AmapLocationManager.LocationListener {

    /**
     * Zoom level for every camera move made by moveCamera.
     */
    public static final float FOCUS_ZOOM = 16f;

    public LocationViewModel viewModel;

    public MainViewModel mainViewModel;

    public LocationFriendsAdapter adapter;

    /**
     * Pins this fragment put on the map, kept so updateMarkers can remove them before adding new
     * ones.
     */
    public final List<Marker> markers = new ArrayList<>();

    @Override
    public void initStatusBar(@NonNull ImmersionBar configurator) {
        configurator.statusBarDarkFont(true);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModelProvider().get(LocationViewModel.class);
        mainViewModel = getActivityProvider().get(MainViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupMap(savedInstanceState);
        setupViews();
        observeViewModel();
        // Registered once the map and adapter exist, since onLocationChanged uses both; removed
        // again in onDestroyView.
        AmapLocationManager.addListener(this);
    }

    public final void setupMap(Bundle savedInstanceState) {
        // The privacy calls come before mapView.onCreate because the AMap SDK checks this consent
        // state when a map is created.
        MapsInitializer.updatePrivacyShow(AppContext.getContext(), true, true);
        MapsInitializer.updatePrivacyAgree(AppContext.getContext(), BuildFlavor.isPrivacyAgreed());
        // The MapView needs the host's lifecycle calls forwarded; this is the first, matched by
        // onResume, onPause, onSaveInstanceState and onDestroy below.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        // With a cached fix the map opens centred on it; without one it stays at its default
        // camera until a locate.
        AMapLocation location = AmapLocationManager.getLastLocation();
        if (location != null) {
            moveCamera(location.getLatitude(), location.getLongitude());
        }
    }

    public final void setupViews() {
        adapter = new LocationFriendsAdapter(getViewLifecycleOwner(), viewModel.getMemberInfo());
        adapter.setAlpha(1f);
        adapter.setListener(new LocationFriendsAdapter.FriendActionListener() {
            @Override
            public void onLocateClick(UserInfo userInfo) {
                viewModel.setSelectedFriend(userInfo);
                viewModel.focusSelectedLocation();
            }

            @Override
            public void onItemClick(UserInfo userInfo) {
                viewModel.setSelectedFriend(userInfo);
            }

            @Override
            public void onAddClick() {
                viewModel.openAddFriend();
            }
        });
        binding.rvFriends.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvFriends.setAdapter(adapter);
        binding.btnLocate.setOnClickListener(v -> viewModel.locateMe());
        // The permission tip runs the same locateMe call as the locate button.
        binding.tvPermissionTip.setOnClickListener(v -> viewModel.locateMe());
        binding.btnTrack.setOnClickListener(v -> viewModel.openTrack());
        binding.btnAddByCode.setOnClickListener(v -> viewModel.openAddFriendByCode());
    }

    public final void observeViewModel() {
        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.getFriends().observe(owner, this::onFriendsChanged);
        viewModel.getMemberInfo().observe(owner, this::onMemberChanged);
        viewModel.getHasPermission().observe(owner, this::onPermissionChanged);
        viewModel.getSelectedFriend().observe(owner, this::onFriendSelected);
        // focusSelectedLocation() reads the selected friend's location from this mapped LiveData, which holds a
        // value only while it is observed
        viewModel.getSelectedLocation().observe(owner, this::onSelectedLocationChanged);
        viewModel.getLocationEvent().observe(owner, this::focusLocation);
        viewModel.getLocateEvent().observe(owner, this::onLocateRequested);
        viewModel.getPermissionEvent().observe(owner, this::onPermissionRequested);
        viewModel.getRefreshEvent().observe(owner, this::onRefreshRequested);
        // the main screen's location permission dialog was confirmed
        mainViewModel.getRefreshTrigger().observe(owner, this::onMainRefresh);
    }

    private void onFriendsChanged(List<UserInfo> friends) {
        // A copy of the list is submitted, so later changes to the LiveData's own list object
        // cannot change what the adapter holds; null is passed through as it is.
        adapter.submitList(friends == null ? null : new ArrayList<>(friends));
        updateMarkers();
    }

    private void onMemberChanged(Object memberInfo) {
        updateMarkers();
    }

    private void onPermissionChanged(Boolean granted) {
        // The tip shows whenever LoginUtils.isTrue does not report the permission as granted.
        binding.tvPermissionTip.setVisibility(LoginUtils.isTrue(granted) ? View.GONE : View.VISIBLE);
    }

    private void onFriendSelected(UserInfo userInfo) {
        if (userInfo == null) {
            binding.tvSelected.setText(R.string.location_no_selected);
        } else {
            binding.tvSelected.setText(userInfo.getDisplayName());
        }
        // Track needs a friend, so it stays disabled while nothing is selected.
        binding.btnTrack.setEnabled(userInfo != null);
    }

    private void onSelectedLocationChanged(LocationInfo location) {
        // the map moves only when the friend's pin is tapped (focusSelectedLocation)
    }

    private void focusLocation(LocationInfo location) {
        moveCamera(location.getLatitude(), location.getLongitude());
    }

    private void onLocateRequested(Object unused) {
        AMapLocation location = AmapLocationManager.getLastLocation();
        if (location == null) {
            // no fix yet: ask the location client for one
            AmapLocationManager.restart();
            return;
        }
        moveCamera(location.getLatitude(), location.getLongitude());
    }

    private void onPermissionRequested(Object unused) {
        PermissionUtils.requestLocationPermissions(requireActivity(), new PermissionUtils.PermissionCallback() {
            @Override
            public void onSuccess() {
                // On grant the permission state is re-read and a refresh is requested; on refusal
                // only the state is re-read.
                viewModel.updatePermission();
                viewModel.requestRefresh();
            }

            @Override
            public void onFailure() {
                viewModel.updatePermission();
            }
        });
    }

    private void onRefreshRequested(Object unused) {
        // The last fix may be null here; it is handed to the adapter as it is before the pins are
        // rebuilt.
        adapter.attachLocation(AmapLocationManager.getLastLocation());
        updateMarkers();
    }

    private void onMainRefresh(Object unused) {
        viewModel.locateMe();
    }

    @Override
    public void onLocationChanged(@NonNull AMapLocation location) {
        // Each new fix goes to the adapter and redraws all pins, so my own pin follows the device.
        adapter.attachLocation(location);
        updateMarkers();
    }

    /**
     * Puts a marker on the map for me and, for a member, for each friend with a known location.
     */
    public final void updateMarkers() {
        // All earlier pins are removed first, so frequent calls never leave duplicates; a null
        // friends list leaves the map with no pins at all.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        List<UserInfo> friends = viewModel.getFriends().getValue();
        if (friends == null) {
            return;
        }
        AMap map = binding.mapView.getMap();
        boolean locked = viewModel.isVip();
        for (UserInfo userInfo : friends) {
            LatLng position = null;
            // My own row takes its position from the latest device fix, not from its LocationInfo,
            // and gets no pin before the first fix.
            if (userInfo.isMine()) {
                AMapLocation mine = AmapLocationManager.getLastLocation();
                if (mine != null) {
                    position = new LatLng(mine.getLatitude(), mine.getLongitude());
                }
            } else if (!locked && userInfo.getLocation() != null) {
                position = new LatLng(userInfo.getLocation().getLatitude(), userInfo.getLocation().getLongitude());
            }
            if (position == null) {
                continue;
            }
            // Anchor (0.5, 1) puts the bottom centre of the pin icon on the position, so the tip
            // of the pin marks the spot.
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(position)
                    .title(userInfo.getDisplayName())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location_marker_friend))
                    .anchor(0.5f, 1f));
            // The UserInfo rides on the marker, so code handed the marker can tell whose pin it
            // is.
            marker.setObject(userInfo);
            markers.add(marker);
        }
    }

    public final void moveCamera(double latitude, double longitude) {
        // Animates rather than jumps, centring on the point at FOCUS_ZOOM whatever the current
        // zoom is.
        binding.mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), FOCUS_ZOOM));
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        // Rechecked on every resume so the tip follows a permission changed in system settings
        // while the screen was away.
        viewModel.updatePermission();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // State can be saved while the fragment has no view, for example on the back stack, so the
        // binding is checked first.
        if (binding != null) {
            binding.mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // The listener goes first so no fix arrives for a map being destroyed; the markers are
        // only forgotten, as they go with the map.
        AmapLocationManager.removeListener(this);
        markers.clear();
        binding.mapView.onDestroy();
        super.onDestroyView();
    }
}
