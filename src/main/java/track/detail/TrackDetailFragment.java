/*
 * Shows the detail list of a track. It builds a TrackDetailAdapter and a scroll-lockable layout
 * manager, then feeds the adapter from two view models. Track records from the view model obtained
 * through getActivityProvider are stored in the detail view model and shown with start and end
 * markers. Search results from the detail view model replace the list without markers, and a
 * member-required flag turns list scrolling off.
 */
package track.detail;

import android.os.Bundle;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import model.TrackItem;

import com.prisavia.location.databinding.FragmentTrackDetailBinding;
import com.prisavia.location.module.track.TrackViewModel;
import com.prisavia.location.module.track.fragment.TrackDetailViewModel;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.ScrollLinearLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import z8.BaseScreen;

@AndroidEntryPoint
public class TrackDetailFragment extends HiltBaseFragment<FragmentTrackDetailBinding> implements BaseScreen {

    public TrackDetailViewModel detailViewModel;

    public TrackViewModel trackViewModel;

    public TrackDetailAdapter adapter;

    public ScrollLinearLayoutManager layoutManager;

    public static TrackDetailFragment newInstance() {
        return new TrackDetailFragment();
    }

    @Override
    public boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public void initImmersionBar(@NonNull ImmersionBar configurator) {
        super.initImmersionBar(configurator);
        configurator.statusBarDarkFont(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run before observeViewModels, because the observers use the adapter and
        // layout manager it creates. Both methods use the view models assigned in initViewModels.
        setupViews();
        observeViewModels();
    }

    @Override
    public void initViewModels() {
        super.initViewModels();
        trackViewModel = getActivityProvider().get(TrackViewModel.class);
        detailViewModel = getFragmentProvider().get(TrackDetailViewModel.class);
        binding.setViewModel(detailViewModel);
        binding.setTrackVm(trackViewModel);
    }

    public final void setupViews() {
        setupToolbar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        // The search-valid LiveData becomes the loading value that every row binds to, observed
        // with the view's lifecycle.
        adapter = new TrackDetailAdapter(getViewLifecycleOwner(),detailViewModel.getSearchValid());
        layoutManager = new ScrollLinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    public final void observeViewModels() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed even
        // if the fragment lives on.
        trackViewModel.getMemberRequired().observe(getViewLifecycleOwner(), this::applyScrollLock);
        detailViewModel.getSearchResults().observe(getViewLifecycleOwner(),this::onAppendTrackPoints);
        trackViewModel.getTrackRecords().observe(getViewLifecycleOwner(), this::onTrackPointsLoaded);
    }

    private void applyScrollLock(Boolean memberRequired) {
        // Scrolling stays allowed unless LoginUtils.isTrue reports the member-required flag as
        // true.
        layoutManager.setScrollEnabled(!LoginUtils.isTrue(memberRequired));
    }

    private void onAppendTrackPoints(List<TrackItem> items) {
        // Replaces the whole adapter list with the search results, adding only header and footer
        // rows.
        adapter.submitItems(items);
    }

    private void onTrackPointsLoaded(List<TrackItem> items) {
        // A null record list is ignored, which keeps both the current rows and the detail view
        // model's tracks.
        if (items == null ) {
            return;
        }
        detailViewModel.setTracks(items);
        adapter.submitItemsWithMarkers(items);
    }

    private void onBackClicked(View view) {
        requireActivity().onBackPressed();
    }
}
