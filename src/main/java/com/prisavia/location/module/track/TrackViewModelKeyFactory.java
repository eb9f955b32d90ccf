/*
 * Supplies the Hilt view-model key string through a shared singleton factory.
 */
package com.prisavia.location.module.track;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata(
    value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@ScopeMetadata
public final class TrackViewModelKeyFactory implements Factory<String> {
    public static TrackViewModelKeyFactory create() {
        return TrackViewModelKeyFactory.InstanceHolder.getInstance();
    }

    public static String provideKeySet() {
        // Delegates to TrackKeyModule.provideKey and rejects a null result through
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(TrackViewModelModule.TrackKeyModule.provideKey());
    }

    @Override
    public String get() {
        return provideKeySet();
    }

    /**
     * Holds the single instance that create returns.
     */
    public static final class InstanceHolder {
        public static final TrackViewModelKeyFactory INSTANCE = new TrackViewModelKeyFactory();

        public static TrackViewModelKeyFactory getInstance() {
            return INSTANCE;
        }
    }
}
