package app.footprints;

import cg.e_2;
import cg.h_2;
import cg.p_2;
import cg.r_2;
import cg.s_2;

@e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class FootprintsViewModelKeySet implements h_2<String> {

  @Override
  public String get() {
    return provideKeySet();
  }

  public static FootprintsViewModelKeySet create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return p_2.f(FootprintsHiltModule.ViewModelKeyModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    public static final FootprintsViewModelKeySet INSTANCE = new FootprintsViewModelKeySet();

    public static FootprintsViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}
