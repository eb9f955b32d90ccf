package app.footprints;

import androidx.lifecycle.ViewModel;

import bf.f_2;

import codec.StringCodec;

import com.prisavia.location.module.footprints.FootprintsViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import xe.h_2;
import xe.i_2;

import ze.e_2;

@nf.a_2(topLevelClass = FootprintsViewModel.class)
public final class FootprintsHiltModule {

  @h_2
  @e_2(f_2.class)
  public abstract static class BindsModule {
    @eg.d_2
    @eg.h_2("com.prisavia.location.module.footprints.FootprintsViewModel")
    @xe.a_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(FootprintsViewModel vm);
  }

  @h_2
  @e_2(bf.b_2.class)
  public static final class ViewModelKeyModule {
    @eg.e_2
    @i_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return StringCodec.decode("", "");
    }
  }
}
