/*
 * Supplies the key under which Hilt's view-model map holds the mine screen's view model; its one
 * static method builds that key at run time through Codec.encodePair.
 */
package app.mine;

import app.di.Codec;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** The view-model map key of {@code MineViewModel}; hidden, like every other view-model key. */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class MineViewModelKeyFactory {
  public static String provide() {
    return Codec.encodePair("", "");
  }
}
