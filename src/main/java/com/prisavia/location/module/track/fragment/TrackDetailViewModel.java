/*
 * Filters a list of track items by a search keyword and publishes the matches, plus a flag for an
 * empty result. Writing `keyword` drives `filterTracks` through a mapped LiveData, which updates
 * `searchResults` and `noResult` as side effects. The mapping runs only while `searchValid` has an
 * active observer, so the screen must observe it for any filtering to happen.
 */
package com.prisavia.location.module.track.fragment;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.prisavia.location.module.member.MemberActivity;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.lifecycle.HiltViewModel;

import app.AppContext;

import base.BaseViewModel;

import model.TrackItem;

@HiltViewModel
public class TrackDetailViewModel extends BaseViewModel {

    public final MutableLiveData<String> keyword = new MutableLiveData<>();
    public final MutableLiveData<List<TrackItem>> searchResults = new MutableLiveData<>();
    public final MutableLiveData<Boolean> noResult = new MutableLiveData<>();
    public final LiveData<Boolean> searchValid;
    /**
     * Reused buffer for matches. It is cleared and refilled on every non-empty search, and this
     * same list object is what `searchResults` hands to observers.
     */
    public final List<TrackItem> filteredTracks = new ArrayList<>();
    public List<TrackItem> tracks;

    @javax.inject.Inject
    public TrackDetailViewModel() {
        searchValid = Transformations.map(keyword, this::filterTracks);
    }

    /**
     * Returns true while a non-empty search is active. A null or empty keyword restores the full
     * list. Otherwise matching is a case-sensitive substring test on the address, so "Park"
     * matches "Central Park" but not "central park", and items with a null address never match.
     */
    private Boolean filterTracks(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            searchResults.setValue(tracks);
            noResult.setValue(false);
            return false;
        }
        filteredTracks.clear();
        if (tracks != null && !tracks.isEmpty()) {
            for (TrackItem item : tracks) {
                if (item.getAddress() != null && item.getAddress().contains(keyword)) {
                    filteredTracks.add(item);
                }
            }
        }

        noResult.setValue(filteredTracks.isEmpty());

        searchResults.setValue(filteredTracks);
        return true;
    }


    /**
     * Only stores the list; results are not recomputed until the keyword changes again.
     */
    public void setTracks(List<TrackItem> tracks) {
        this.tracks = tracks;
    }

    public LiveData<Boolean> getSearchValid() {
        return searchValid;
    }

    public LiveData<List<TrackItem>> getSearchResults() {
        return searchResults;
    }

    public LiveData<Boolean> getNoResult() {
        return noResult;
    }

    public MutableLiveData<String> getKeyword() {
        return keyword;
    }

    /**
     * Clears the search, which sends the full track list back through the empty-keyword branch of
     * `filterTracks`.
     */
    public void clearKeyword() {
        keyword.setValue("");
    }

    /**
     * Opens the membership page from the application context with request code 1003.
     */
    public void openMemberPage() {
        MemberActivity.start(AppContext.getContext(), 1003);
    }
}
