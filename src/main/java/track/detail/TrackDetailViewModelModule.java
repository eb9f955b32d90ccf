/*
 * Registers TrackDetailViewModel with Hilt's view-model lookup in two parts. One is a key added to
 * the HiltViewModelMap key set in the activity-retained component. The other is a binding in the
 * view-model component that maps a string key to the view model instance. Hilt's ViewModel factory
 * reads both when the view model is requested.
 */
package track.detail;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import com.prisavia.location.module.track.fragment.TrackDetailViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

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
            // The key is built by Codec.encodePair; ViewModelKeySetFactory throws if it comes back
            // null.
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
