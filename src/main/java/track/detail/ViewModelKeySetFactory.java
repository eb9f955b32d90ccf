/*
 * Dagger factory that supplies the view-model key string from TrackDetailKeyModule, tagged with
 * the KeySet qualifier so the string joins that set.
 */
package track.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for the key set of {@link HiltViewModelMap}.
 */
@ScopeMetadata
@QualifierMetadata(value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetFactory implements Factory<String> {

    @Override
    public String get() {
        // The key is computed again on every call rather than cached.
        return newInstance();
    }

    public static ViewModelKeySetFactory getInstance() {
        return KeySetInstanceHolder.getInstance();
    }

    public static String newInstance() {
        // checkNotNullFromProvides throws if provideKey returns null, since a @Provides method may
        // not yield null unless marked @Nullable.
        return Preconditions.checkNotNullFromProvides(TrackDetailViewModelModule.TrackDetailKeyModule.provideKey());
    }

    public static final class KeySetInstanceHolder {
        /**
         * A single shared factory; it holds no state, so one instance serves every request.
         */
        public static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();
        public static ViewModelKeySetFactory getInstance() {
            return INSTANCE;
        }
    }
}
