package com.prisavia.location.module.track;

import android.app.Application;

import cg.e_2;
import cg.h_2;
import cg.r_2;
import cg.s_2;

import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.TrackRepository;

import jg.c_2;

@e_2
@r_2
@s_2
public final class TrackViewModelFactory implements h_2<TrackViewModel> {
    public final c_2<Application> applicationProvider;

    public final c_2<TrackRepository> traceRepositoryProvider;

    public final c_2<LocationSessionManager> memberRepositoryProvider;

    public TrackViewModelFactory(c_2<Application> applicationProvider, c_2<TrackRepository> traceRepositoryProvider, c_2<LocationSessionManager> memberRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.traceRepositoryProvider = traceRepositoryProvider;
        this.memberRepositoryProvider = memberRepositoryProvider;
    }

    @Override
    public TrackViewModel get() {
        return newInstance(this.applicationProvider.get(), this.traceRepositoryProvider.get(), this.memberRepositoryProvider.get());
    }

    public static TrackViewModelFactory create(c_2<Application> applicationProvider, c_2<TrackRepository> traceRepositoryProvider, c_2<LocationSessionManager> memberRepositoryProvider) {
        return new TrackViewModelFactory(applicationProvider, traceRepositoryProvider, memberRepositoryProvider);
    }

    public static TrackViewModel newInstance(Application application, TrackRepository traceRepository, LocationSessionManager memberRepository) {
        return new TrackViewModel(application, traceRepository, memberRepository);
    }
}
