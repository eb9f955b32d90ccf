package com.prisavia.location.module.track.fragment;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.k0_2;

import com.prisavia.location.module.member.MemberActivity;

import java.util.ArrayList;
import java.util.List;

import jf.a_2;

import app.AppContext;

import base.BaseViewModel;

import model.TrackItem;

@a_2
public class TrackDetailViewModel extends BaseViewModel {

    public final k0_2<String> keyword = new k0_2<>();
    public final k0_2<List<TrackItem>> searchResults = new k0_2<>();
    public final k0_2<Boolean> noResult = new k0_2<>();
    public final LiveData<Boolean> searchValid;
    public final List<TrackItem> filteredTracks = new ArrayList<>();
    public List<TrackItem> tracks;

    @jg.a_2
    public TrackDetailViewModel() {
        searchValid = b1_2.b(keyword, this::filterTracks);
    }

    private Boolean filterTracks(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            searchResults.r(tracks);
            noResult.r(false);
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

        noResult.r(filteredTracks.isEmpty());

        searchResults.r(filteredTracks);
        return true;
    }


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

    public k0_2<String> getKeyword() {
        return keyword;
    }

    public void clearKeyword() {
        keyword.r("");
    }

    public void openMemberPage() {
        MemberActivity.start(AppContext.getContext(), 1003);
    }
}
