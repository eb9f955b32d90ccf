/*
 * Dagger factory that builds TrackDetailViewModel through its no-argument constructor; the factory
 * itself is a lazily created singleton.
 */
package track.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.prisavia.location.module.track.fragment.TrackDetailViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackDetailViewModelFactory implements Factory<TrackDetailViewModel> {


    @Override
    public TrackDetailViewModel get() {
        // Each call returns a new view model; nothing is cached here.
        return newInstance();
    }

    public static TrackDetailViewModelFactory create() {
        return InstanceHolder.getInstance();
    }

    public static TrackDetailViewModel newInstance() {
        return new TrackDetailViewModel();
    }

    public static final class InstanceHolder {

        /**
         * Created when InstanceHolder is first used, which the JVM does once and thread-safely.
         */
        public static final TrackDetailViewModelFactory INSTANCE = new TrackDetailViewModelFactory();

        public static TrackDetailViewModelFactory getInstance() {
            return INSTANCE;
        }
    }
}
