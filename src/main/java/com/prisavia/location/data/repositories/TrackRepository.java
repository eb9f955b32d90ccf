/*
 * Fetches location track points from the API, either for one user between a start and an end time
 * or for the virtual friend. It unwraps each list from its response with ListMapper. Unlike the
 * other repositories here, it applies no scheduler transformer, so callers must choose the threads
 * for subscription and delivery.
 */
package com.prisavia.location.data.repositories;

import a9.ApiClient;

import model.TrackItem;

import request.HistoryRequest;

import com.prisavia.location.utils.ResponseHelper;

import response.ListMapper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.rxjava3.core.Single;

import base.EmptyRequest;

@Singleton
public class TrackRepository {
    public final ApiClient api;

    @Inject
    public TrackRepository(ApiClient api) {
        this.api = api;
    }


    /**
     * start and end go into HistoryRequest unchanged, together with the user id; both fetches pass
     * true to the response transformer.
     */
    public Single<List<TrackItem>> fetchTracks(long start, long end, String userId) {
        return api.getTracks(new HistoryRequest(start, end, userId))
                .compose(ResponseHelper.responseTransformer(true))
                .map(ListMapper::getItems);
    }


    public Single<List<TrackItem>> fetchVirtualFriendTrack() {
        return api.getVirtualFriendTrack(new EmptyRequest())
                .compose(ResponseHelper.responseTransformer(true))
                .map(ListMapper::getItems);
    }


}
