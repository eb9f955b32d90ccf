package track.detail;

import androidx.lifecycle.ViewModel;

import bf.ActivityRetainedComponent;
import bf.ViewModelComponent;

import com.prisavia.location.module.track.fragment.TrackDetailViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import eg.IntoMap;
import eg.IntoSet;
import eg.StringKey;

import nf.OriginatingElement;

import xe.Binds;
import xe.Module;
import xe.Provides;

import ze.InstallIn;

import app.di.Codec;

@OriginatingElement(topLevelClass = TrackDetailViewModel.class)
public final class TrackDetailViewModelModule {

    @Module
    @InstallIn(value = ActivityRetainedComponent.class)
    public static final class TrackDetailKeyModule {
        @HiltViewModelMap.KeySet
        @IntoSet
        @Provides
        public static String provideKey() {
            return Codec.encodePair("",
                    "");
        }
    }

    @Module
    @InstallIn(value = ViewModelComponent.class)
    public static abstract class TrackDetailViewModelBindingModule {

        @HiltViewModelMap
        @Binds
        @StringKey("com.prisavia.location.module.track.fragment.TrackDetailViewModel")
        @IntoMap
        public abstract ViewModel bindTrackDetailViewModel(TrackDetailViewModel trackDetailViewModel);
    }
}
