/*
 * Dagger factory for FootprintsViewModel. It holds one provider per constructor dependency, and
 * each get pulls a value from every provider and calls the constructor. create only builds the
 * factory, while newInstance is the bare constructor call for when the dependencies are already at
 * hand.
 */
package app.footprints;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.prisavia.location.data.repositories.LocationRepository;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.UserRepository;
import com.prisavia.location.module.footprints.FootprintsViewModel;

import javax.inject.Provider;

/**
 * Creates {@link FootprintsViewModel} instances from the repository providers.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FootprintsViewModelFactory implements Factory<FootprintsViewModel> {

  public final Provider<LocationRepository> locationRepositoryProvider;

  public final Provider<LocationSessionManager> footprintRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public FootprintsViewModelFactory(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationSessionManager> footprintRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.footprintRepositoryProvider = footprintRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FootprintsViewModel get() {
    // Every get asks each provider again, so whether dependencies are shared depends on the
    // providers' scopes. Arguments must follow the constructor order: location repository, session
    // manager, user repository.
    return newInstance(locationRepositoryProvider.get(), footprintRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static FootprintsViewModelFactory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationSessionManager> footprintRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Plain construction with no caching, so each call returns a new factory.
    return new FootprintsViewModelFactory(locationRepositoryProvider, footprintRepositoryProvider, userRepositoryProvider);
  }

  public static FootprintsViewModel newInstance(LocationRepository locationRepository,
      LocationSessionManager footprintRepository, UserRepository userRepository) {
    // Constructs directly with no null checks on the passed dependencies.
    return new FootprintsViewModel(locationRepository, footprintRepository, userRepository);
  }
}
