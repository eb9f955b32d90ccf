package com.prisavia.location.data.repositories;

import network.ApiClient;

import model.TrackItem;

import request.HistoryRequest;

import com.prisavia.location.utils.ResponseHelper;

import response.ListMapper;

import java.util.List;

import inject.InjectAnnotation;
import inject.Keep;

import reactive.ReactiveSource;

import base.EmptyRequest;

@Keep
public class TrackRepository {
    public final ApiClient api;

    @InjectAnnotation
    public TrackRepository(ApiClient api) {
        this.api = api;
    }


    public ReactiveSource<List<TrackItem>> fetchTracks(long start, long end, String userId) {
        return api.getTracks(new HistoryRequest(start, end, userId))
                .compose(ResponseHelper.responseTransformer(true))
                .map(ListMapper::getItems);
    }


    public ReactiveSource<List<TrackItem>> fetchAllTracks() {
        return api.getAllTracks(new EmptyRequest())
                .compose(ResponseHelper.responseTransformer(true))
                .map(ListMapper::getItems);
    }


}
