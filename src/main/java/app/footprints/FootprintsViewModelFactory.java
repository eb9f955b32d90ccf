package app.footprints;

import cg.e_2;
import cg.h_2;
import cg.r_2;
import cg.s_2;

import com.prisavia.location.data.repositories.LocationRepository;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.UserRepository;
import com.prisavia.location.module.footprints.FootprintsViewModel;

import jg.c_2;

/**
 * Creates {@link FootprintsViewModel} instances from the repository providers.
 */
@e_2
@r_2
@s_2
public final class FootprintsViewModelFactory implements h_2<FootprintsViewModel> {

  public final c_2<LocationRepository> locationRepositoryProvider;

  public final c_2<LocationSessionManager> footprintRepositoryProvider;

  public final c_2<UserRepository> userRepositoryProvider;

  public FootprintsViewModelFactory(
      c_2<LocationRepository> locationRepositoryProvider,
      c_2<LocationSessionManager> footprintRepositoryProvider,
      c_2<UserRepository> userRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.footprintRepositoryProvider = footprintRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FootprintsViewModel get() {
    return newInstance(locationRepositoryProvider.get(), footprintRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static FootprintsViewModelFactory create(
      c_2<LocationRepository> locationRepositoryProvider,
      c_2<LocationSessionManager> footprintRepositoryProvider,
      c_2<UserRepository> userRepositoryProvider) {
    return new FootprintsViewModelFactory(locationRepositoryProvider, footprintRepositoryProvider, userRepositoryProvider);
  }

  public static FootprintsViewModel newInstance(LocationRepository locationRepository,
      LocationSessionManager footprintRepository, UserRepository userRepository) {
    return new FootprintsViewModel(locationRepository, footprintRepository, userRepository);
  }
}
