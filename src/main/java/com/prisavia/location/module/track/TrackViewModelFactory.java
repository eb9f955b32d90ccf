/*
 * Dagger-generated factory that builds a TrackViewModel from three providers. Each get call builds
 * a new instance; no scope caching happens here.
 */
package com.prisavia.location.module.track;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.TrackRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackViewModelFactory implements Factory<TrackViewModel> {
    /**
     * Each provider is asked for a value on every get call.
     */
    public final Provider<Application> applicationProvider;

    public final Provider<TrackRepository> traceRepositoryProvider;

    public final Provider<LocationSessionManager> memberRepositoryProvider;

    public TrackViewModelFactory(Provider<Application> applicationProvider, Provider<TrackRepository> traceRepositoryProvider, Provider<LocationSessionManager> memberRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.traceRepositoryProvider = traceRepositoryProvider;
        this.memberRepositoryProvider = memberRepositoryProvider;
    }

    @Override
    public TrackViewModel get() {
        // Resolves all three dependencies at call time and passes them to newInstance in
        // constructor order.
        return newInstance(this.applicationProvider.get(), this.traceRepositoryProvider.get(), this.memberRepositoryProvider.get());
    }

    public static TrackViewModelFactory create(Provider<Application> applicationProvider, Provider<TrackRepository> traceRepositoryProvider, Provider<LocationSessionManager> memberRepositoryProvider) {
        // Static creation path; it only stores the providers and resolves nothing yet.
        return new TrackViewModelFactory(applicationProvider, traceRepositoryProvider, memberRepositoryProvider);
    }

    public static TrackViewModel newInstance(Application application, TrackRepository traceRepository, LocationSessionManager memberRepository) {
        // Calls the injected constructor directly, which also sets up the trace client and the
        // default time window.
        return new TrackViewModel(application, traceRepository, memberRepository);
    }
}
