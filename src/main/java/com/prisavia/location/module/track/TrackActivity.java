/*
 * Shows a chosen user's track on an AMap map, with a bottom sheet below the map. onCreate sets the
 * map privacy flags, forwards saved state to the MapView, prepares the map and sheet, subscribes
 * to the TrackViewModel's LiveData, and then passes the UserInfo from the launching Intent to the
 * view model. Track points from the view model are drawn as a polyline without adjacent repeats,
 * with start and end markers, framed above the sheet and traced by an arrow that loops along the
 * route. The time picker, loading dialog, empty-track dialog and detail fragment are each built on
 * first use and then reused.
 */
package com.prisavia.location.module.track;

import dagger.hilt.android.AndroidEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.di.Codec;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.databinding.ActivityTrackBinding;
import com.prisavia.location.databinding.ItemLocationMarkerBinding;
import com.prisavia.location.dialog.CommonLoadingDialog;
import com.prisavia.location.dialog.TimePickerDialog;
import com.prisavia.location.dialog.TrackEmptyDialog;
import com.prisavia.location.sdk.amap.AmapLocationManager;
import com.prisavia.location.utils.TimeFormatUtils;
import com.prisavia.location.utils.LoginUtils;
import com.findlocation.assistant.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import config.BuildFlavor;
import app.AppContext;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import display.DpConverter;

import java.util.HashMap;
import java.util.List;

import track.detail.TrackDetailFragment;

/**
 * 足迹页面 Activity，展示用户的历史轨迹地图。
 */
@AndroidEntryPoint
public class TrackActivity extends Hilt_TrackActivity<ActivityTrackBinding> {

    /**
     * Intent extra key for the UserInfo; start writes it and readIntentUser reads it, so both
     * sides use this one constant.
     */
    public static final String EXTRA_USER =
            Codec.encodePair("", "");

    /**
     * Maps each drawn polyline to its start and end points. The map is static, so every
     * TrackActivity instance shares it; clearOverlays and onDestroy empty it.
     */
    public static final HashMap<Polyline, LatLng[]> polylineRoutes = new HashMap<>();

    public TrackViewModel viewModel;

    public TrackEmptyDialog emptyDialog;

    /**
     * The arrow that runs along the route; it is kept so the next route and onDestroy can stop it.
     */
    public SmoothMoveMarker moveMarker;

    /**
     * The first polyline drawn; whether this field is set decides the colour drawPolyline gives to
     * later lines.
     */
    public Polyline routePolyline;
    public TimePickerDialog timePickerDialog;

    public TrackDetailFragment mapFragment;

    public CommonLoadingDialog loadingDialog;

    /**
     * One inflated marker layout, reused to render every marker icon.
     */
    public ItemLocationMarkerBinding markerBinding;

    /**
     * When false, startMoveAnimation returns at once and no arrow runs.
     */
    public boolean animationEnabled = true;

    /**
     * Lets StartTimeListener and EndTimeListener reach the view model from outside the activity.
     */
    public static TrackViewModel getViewModel(TrackActivity activity) {
        return activity.viewModel;
    }

    /**
     * 启动足迹轨迹页面。
     *
     * @param context 用于启动页面的上下文。
     * @param user    用户信息。
     */
    public static void start(Context context, UserInfo user) {
        Intent intent = new Intent(context, TrackActivity.class);
        intent.putExtra(EXTRA_USER, user);
        // A non-activity context has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void configureRefreshLayout(@NonNull com.gyf.immersionbar.ImmersionBar configurator) {
        configurator.statusBarDarkFont(true);
    }

    /**
     * 初始化 ViewModel。
     */
    @Override
    public void initViewModel() {
        viewModel = getViewModelProvider().get(
                TrackViewModel.class);
        // The layout binds to the same TrackViewModel instance that observeViewModel subscribes
        // to.
        binding.setViewModel(viewModel);
    }

    /**
     * 隐藏 Fragment。
     */
    @Override
    public void hideFragment() {
        super.hideFragment();
        // After the base class hides, popping the back stack also drops the detail fragment that
        // showFragment(true) added.
        showFragment(false);
    }

    /**
     * 初始化底部面板。
     */
    public final void setupBottomSheet() {
        // 设置 BottomSheetBehavior
        BottomSheetBehavior behavior =
                BottomSheetBehavior.from(binding.bottomSheet);
        // Because the sheet is not hideable, the user can drag it down only to its peek height,
        // never off screen.
        behavior.setHideable(false);

        // 面板初始展开
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // 布局完成后再计算面板高度
        binding.bottomSheet.post(() -> calcSheetOffset(behavior));
    }

    /**
     * Sets the peek height to the on-screen vertical gap from the top of sheetHeader down to
     * peekLine, so the collapsed sheet shows just the part above peekLine. For example, a header
     * at y=1500 and peekLine at y=1800 give a peek of 300px. Screen positions are valid only after
     * layout, which is why this runs through post.
     */
    private void calcSheetOffset(BottomSheetBehavior sheetBehavior) {
        int[] location1 = new int[2];
        binding.peekLine.getLocationOnScreen(location1);
        int[] location2 = new int[2];
        binding.sheetHeader.getLocationOnScreen(location2);

        sheetBehavior.setPeekHeight(location1[1] - location2[1]);
    }

    /**
     * 读取启动 Intent 中的目标用户。
     */
    public final void readIntentUser() {
        Intent intent = getIntent();
        // With no Intent, the view model gets no user from here.
        if (intent == null) {
            return;
        }

        // initViewModel must already have set viewModel before this runs.
        viewModel.setUserInfo(
                intent.getParcelableExtra(EXTRA_USER));
    }

    /**
     * 初始化地图控件默认状态。
     */
    public final void setupMap() {
        AMap map = binding.mapView.getMap();
        // Without a map object nothing is configured, and the later camera move is skipped too.
        if (map == null) {
            return;
        }
        map.getUiSettings().setZoomControlsEnabled(false);

        // With no last fix the camera stays where the map puts it; with one, the camera jumps
        // straight to zoom 16 on that spot, with no animation.
        AMapLocation location = AmapLocationManager.getLastLocation();
        if (location != null) {
            // 初始定位到用户当前位置
            LatLng center = new LatLng(
                    location.getLatitude(),
                    location.getLongitude());
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 16f));
        }
    }

    /**
     * 绑定 ViewModel 和 LiveData。
     */
    public final void observeViewModel() {
        // Each LiveData drives one handler. Observers are tied to this activity's lifecycle, so
        // they get values only while it is started and are removed on destroy.
        viewModel.getTracePending().observe(this, this::onFragmentVisibilityChanged);
        viewModel.getStartEvent().observe(this, this::onStartTimeRequested);
        viewModel.getStopEvent().observe(this, this::onEndTimeRequested);
        viewModel.getTrackPoints().observe(this, this::onTrackLoaded);
        viewModel.getLoading().observe(this, this::updateLoading);
        viewModel.getErrorEvent().observe(this, this::onEmptyTrackRequested);
    }

    /**
     * 处理 Fragment 的可见性变化。
     *
     * @param visible 是否显示 Fragment。
     */
    private void onFragmentVisibilityChanged(Boolean visible) {
        showFragment(LoginUtils.isTrue(visible));
    }

    /**
     * 处理开始时间选择请求。
     *
     * @param ignored 空事件载荷。
     */
    private void onStartTimeRequested(Object ignored) {
        long startAt = LoginUtils.unboxOrZero(
                viewModel.getStartTime().getValue());
        // A start time of 0 opens the picker at the current moment instead.
        if (startAt == 0L) {
            startAt = System.currentTimeMillis();
        }
        // A new listener on each request makes the shared picker report to the start-time handler
        // when it is opened from here.
        showTimePicker(startAt, new StartTimeListener(this));
    }

    /**
     * 处理结束时间选择请求。
     *
     * @param ignored 空事件载荷。
     */
    private void onEndTimeRequested(Object ignored) {
        long endAt = LoginUtils.unboxOrZero(
                viewModel.getEndTime().getValue());
        if (endAt == 0L) {
            endAt = System.currentTimeMillis();
        }
        // Same as for the start time: an end time of 0 opens the picker at now, and the result
        // goes to the end-time handler.
        showTimePicker(endAt, new EndTimeListener(this));
    }

    /**
     * 处理轨迹加载完成事件。
     *
     * @param points 地图上的轨迹点集合。
     */
    private void onTrackLoaded(List<LatLng> points) {
        // clearOverlays returns true when there is no map, and then nothing is drawn; otherwise
        // the old overlays and route entries are gone before the new route is drawn.
        if (clearOverlays()) return;

        // Precondition: points holds at least one element, since the first and last are read next.
        Polyline polyline = drawPolyline(points);
        LatLng start = points.get(0);
        LatLng end = points.get(points.size() - 1);
        // Only when both ends are non-null does the polyline get an entry in polylineRoutes and
        // its start and end markers; a single point makes start and end the same LatLng.
        if (start != null && end != null) {
            polylineRoutes.put(polyline, new LatLng[]{start, end});
            addStartEndMarkers(start, end, polyline);
        }
        // Framing and the arrow both use the full list, including the adjacent repeats that
        // drawPolyline skipped.
        zoomToBounds(points);
        startMoveAnimation(points);
    }

    /**
     * 处理空轨迹场景。
     *
     * @param ignored 空事件载荷。
     */
    private void onEmptyTrackRequested(Void ignored) {
        showEmptyDialog();
    }

    /**
     * 清除当前地图覆盖物。
     *
     * @return 地图不可用时返回 {@code true}。
     */
    public final boolean clearOverlays() {
        // The static routes map is emptied even when the map is missing.
        polylineRoutes.clear();
        AMap map = binding.mapView.getMap();
        if (map == null) {
            return true;
        }

        // AMap.clear removes all overlays at once, polylines and markers alike.
        map.clear();
        return false;
    }

    /**
     * 根据区域坐标调整相机视角。
     *
     * @param points 地图上的轨迹点集合。
     */
    public final void zoomToBounds(List<LatLng> points) {
        AMap map = binding.mapView.getMap();
        if (map == null) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < points.size(); i++) {
            builder.include(points.get(i));
        }

        LatLngBounds bounds = builder.build();
        // Insets are 45dp on the left, right and top. The bottom inset is the screen height minus
        // the sheet's top, so the route is framed in the map area above the sheet. For example, a
        // 2000px screen with the sheet top at 1400px gives a 600px bottom inset.
        int padding = (int) DpConverter.dpToPx(45.0F);
        int bottom = DpConverter.getScreenHeight() - binding.bottomSheet.getTop();
        map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, padding, padding, padding,
                bottom));
    }

    /**
     * 添加轨迹起点和终点标记。
     *
     * @param start    起点坐标。
     * @param end      终点坐标。
     * @param polyline 当前绘制的轨迹折线。
     */
    public final void addStartEndMarkers(LatLng start, LatLng end, Polyline polyline) {

        // Both markers get the same tag array {start, end, polyline}, so either marker carries
        // both ends of the route and its polyline.
        Object[] object = new Object[]{start, end, polyline};

        // Both calls pass a time of 0, so neither marker gets a title or snippet; only the start
        // call sets the start flag, which lifts it above the end marker.
        addMarker(
                getString(R.string.track_start),
                start,
                object,
                true,
                0L);

        addMarker(
                getString(R.string.track_end),
                end,
                object,
                false,
                0L);
    }

    /**
     * 添加单个轨迹标记。
     *
     * @param content  标记标题。
     * @param location 标记坐标。
     * @param tag      标记绑定的数据。
     * @param start    是否为开始标记。
     * @param timeMs   标记时间，单位为毫秒。
     */
    public final void addMarker(String content, LatLng location, Object tag, boolean start, long timeMs) {
        AMap map = binding.mapView.getMap();
        if (map == null) {
            return;
        }

        // zIndex 1 for the start marker and 0 for any other puts the start on top when both sit on
        // the same spot.
        float zIndex = 0f;
        if (start) {
            zIndex = 1f;
        }

        // Anchor (0.5, 1) pins the bottom centre of the icon to the coordinate, so the tip of the
        // pin marks the point.
        MarkerOptions options = new MarkerOptions()
                .position(location)
                .icon(createMarkerIcon(content))
                .zIndex(zIndex)
                .anchor(0.5f, 1f);

        // Only a non-zero time adds a title and a formatted time snippet.
        if (timeMs != 0L) {
            options
                    .title(content)
                    .snippet(
                            TimeFormatUtils.formatTime(timeMs,
                                    Codec.encodePair("", "")).toString());
        }

        Marker marker = map.addMarker(options);
        // The tag travels with the marker and can be read back with getObject.
        marker.setObject(tag);
    }

    /**
     * 在地图上绘制轨迹折线。
     *
     * @param points 地图上的轨迹点集合。
     * @return 绘制后的轨迹折线。
     */
    public final Polyline drawPolyline(List<LatLng> points) {
        AMap map = binding.mapView.getMap();
        if (map == null) {
            return null;
        }

        LatLng latLng = null;

        // A line width of 4dp, converted to pixels, keeps the same look across screen densities.
        PolylineOptions options = new PolylineOptions()
                .width(DpConverter.dpToPx(4f));

        for (int i = 0; i < points.size(); i++) {
            LatLng op = points.get(i);
            // A point is added only when it differs from the last one added, so adjacent repeats
            // collapse: A, A, B, B, A becomes A, B, A. Repeats that are not next to each other
            // stay.
            boolean add = latLng == null || latLng.latitude != op.latitude || latLng.longitude != op.longitude;
            if (add) {
                options.add(op);
                latLng = op;
            }
        }

        Polyline polyline = map.addPolyline(options);

        // Only the polyline drawn while routePolyline is still null gets colorPrimary and is
        // remembered; every later one gets colorClickPrimary.
        if (routePolyline == null) {
            routePolyline = polyline;
            polyline.setColor(getResources().getColor(R.color.colorPrimary));
        } else {
            polyline.setColor(getResources().getColor(R.color.colorClickPrimary));
        }
        return polyline;
    }

    /**
     * 创建轨迹标记图标。
     *
     * @param content 标记内容。
     * @return 轨迹标记图标。
     */
    public final BitmapDescriptor createMarkerIcon(String content) {
        // The layout is inflated once and reused. Each call overwrites its text, so each marker's
        // look lives in the returned descriptor, not in the view.
        if (markerBinding == null) {
            markerBinding = ItemLocationMarkerBinding.inflate(getLayoutInflater());
        }

        markerBinding.tvName.setText(content);
        markerBinding.ivMarker.setImageResource(R.drawable.icon_location_marker_friend);

        LinearLayout view = markerBinding.getRoot();

        // UNSPECIFIED in both directions lets the layout take its natural size for the text. Both
        // measure and layout must run before draw; without them the view has no size to draw into.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // ARGB_8888 keeps the transparent areas around the pin.
        Bitmap bitmap = Bitmap.createBitmap(
                view.getMeasuredWidth(),
                view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        view.draw(canvas);

        BitmapDescriptor descriptor =
                BitmapDescriptorFactory.fromBitmap(bitmap);

        // The canvas releases the bitmap before the bitmap is recycled.
        canvas.setBitmap(null);
        bitmap.recycle();

        return descriptor;
    }

    /**
     * 显示或隐藏加载弹窗。
     *
     * @param loading 是否正在加载。
     */
    public final void updateLoading(Boolean loading) {
        // Null or false dismisses an existing dialog; the dialog is built on the first true and
        // reused afterwards.
        if (LoginUtils.isTrue(loading)) {
            if (loadingDialog == null) {
                loadingDialog = new CommonLoadingDialog(this);
            }
            loadingDialog.show();
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示时间选择器对话框。
     *
     * @param initialTimeMs 初始时间，单位为毫秒。
     * @param listener      时间选择结果回调。
     */
    public final void showTimePicker(long initialTimeMs, TimePickerDialog.OnTimePickListener listener) {
        // Start and end requests share one picker; the listener passed each time decides which
        // time gets updated.
        if (timePickerDialog == null) {
            timePickerDialog = new TimePickerDialog(this);
        }
        timePickerDialog.showPicker(initialTimeMs, listener);
    }

    /**
     * 显示或隐藏 Fragment。
     *
     * @param visible 是否显示 Fragment。
     */
    public final void showFragment(boolean visible) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (visible) {
            // Each time the fragment is shown, the same instance is reused.
            if (mapFragment == null) {
                mapFragment = TrackDetailFragment.newInstance();
            }
            transaction.replace(R.id.fragment_container, mapFragment);
            // Adding to the back stack lets both the back button and showFragment(false), through
            // popBackStack, undo this replace.
            transaction.addToBackStack(null);
            // commitAllowingStateLoss does not throw when a LiveData update arrives after state
            // has been saved, but the change can then be lost on restore.
            transaction.commitAllowingStateLoss();
        } else {
            // popBackStack undoes whatever back-stack entry is newest, and it runs asynchronously.
            fm.popBackStack();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Activity 创建后的初始化逻辑。
     *
     * @param savedInstanceState 之前保存的状态（如果有）。
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AMap requires the privacy-show and privacy-agree calls before a map is created, so both
        // come before mapView.onCreate; the agree flag comes from BuildFlavor.isPrivacyAgreed.
        MapsInitializer.updatePrivacyShow(AppContext.getContext(), true, true);
        MapsInitializer.updatePrivacyAgree(AppContext.getContext(), BuildFlavor.isPrivacyAgreed());
        // The MapView must receive onCreate, and later onResume, onPause, onSaveInstanceState and
        // onDestroy, to work; the overrides below forward each one.
        binding.mapView.onCreate(savedInstanceState);

        initView();
        // Observers are registered before the user is handed to the view model, so every LiveData
        // it updates in response is already watched.
        observeViewModel();
        readIntentUser();
    }

    /**
     * 初始化地图和底部面板 UI。
     */
    public final void initView() {
        setupMap();
        setupBottomSheet();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        // The running arrow is stopped and the shared routes map emptied before the MapView is
        // destroyed.
        if (moveMarker != null) {
            moveMarker.stopMove();
        }
        polylineRoutes.clear();
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * 显示无轨迹提示弹窗。
     */
    public final void showEmptyDialog() {
        if (emptyDialog == null) {
            emptyDialog = new TrackEmptyDialog(this);
        }
        emptyDialog.show();
    }

    /**
     * 启动平滑移动动画。
     *
     * @param points 地图上的轨迹点集合。
     */
    public final void startMoveAnimation(List<LatLng> points) {
        if (!animationEnabled) {
            return;
        }

        // Any previous arrow is stopped and removed, so only one runs at a time.
        if (moveMarker != null) {
            moveMarker.stopMove();
            moveMarker.removeMarker();
        }

        moveMarker = new SmoothMoveMarker(binding.mapView.getMap());
        moveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_arrow));

        moveMarker.setPoints(points);

        // The total duration equals the point count, one unit per point; for example, 120 points
        // give setTotalDuration(120).
        float total = 1.0f;
        total *= points.size();
        moveMarker.setTotalDuration((int) total);

        moveMarker.startSmoothMove();

        // The listener is attached after the move starts. When it reports 0, onMoveProgress
        // restarts the run, so the arrow loops along the route.
        moveMarker.setMoveListener(value -> onMoveProgress(points, value));
    }

    /**
     * 处理移动动画进度，数值为 0 时重新开始动画。
     *
     * @param points 地图上的轨迹点集合。
     * @param value  移动回调的数值。
     */
    private void onMoveProgress(List<LatLng> points, double value) {
        // A value of 0 removes this arrow and calls startMoveAnimation again, which builds a fresh
        // arrow and begins the next loop.
        if (value == 0) {
            moveMarker.removeMarker();
            startMoveAnimation(points);
        }
    }
}
