package track.detail;

import cg.DaggerGenerated;
import cg.Factory;
import cg.Preconditions;
import cg.QualifierMetadata;
import cg.ScopeMetadata;

/**
 * A {@link Factory} for the key set of {@link HiltViewModelMap}.
 */
@ScopeMetadata
@QualifierMetadata(value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetFactory implements Factory<String> {

    @Override
    public String get() {
        return newInstance();
    }

    public static ViewModelKeySetFactory getInstance() {
        return KeySetInstanceHolder.getInstance();
    }

    public static String newInstance() {
        return Preconditions.checkNotNullFromProvides(TrackDetailViewModelModule.TrackDetailKeyModule.provideKey());
    }

    public static final class KeySetInstanceHolder {
        public static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();
        public static ViewModelKeySetFactory getInstance() {
            return INSTANCE;
        }
    }
}
