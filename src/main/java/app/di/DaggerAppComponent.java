/*
 * Builds and wires the app's dependency graph for Hilt. A root component owns twelve app-wide
 * objects, each created lazily and only once: Gson, the API client, a config cache, and the
 * repositories and helpers built on them. Nested component classes for retained activity state,
 * activities, fragments, views, view models and services hand those objects down, and each one
 * keeps references to its parents so it can reach the root's providers through the static getters.
 * Objects are made by SwitchingProvider classes whose get() picks a constructor by an integer id.
 * The call order is: Builder.build() creates the root, the root yields a retained component, that
 * yields activity components, and an activity's view model factory builds a ViewModelCImpl
 * whenever a view model is requested.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import a9.ApiClient;
import api.ConfigCache;

import app.modules.ApiModule;
import app.modules.CacheModule;
import app.modules.DatabaseModule;
import app.modules.GsonModule;
import app.modules.NetworkModule;

import app.footprints.FootprintsFragment;
import app.footprints.FootprintsViewModelKeySet;

import friends.FriendsFragment;
import app.friends.FriendsViewModelKeyFactory;

import app.mine.MineViewModelKeyFactory;
import mine.MineFragment;

import track.detail.TrackDetailFragment;

import com.prisavia.location.App;
import com.prisavia.location.data.repositories.ConfigRepository;
import com.prisavia.location.data.repositories.DeviceRepository;
import com.prisavia.location.data.repositories.LocationRepository;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.MemberRepository;
import com.prisavia.location.data.repositories.MessageRepository;
import com.prisavia.location.data.repositories.TrackRepository;
import com.prisavia.location.data.repositories.UserRepository;
import com.prisavia.location.module.about.AboutActivity;
import com.prisavia.location.module.addfriends.AddFriendActivity;
import com.prisavia.location.module.addfriends.AddFriendViewModel;
import com.prisavia.location.module.addfriends.AddFriendsViewModelKeySet;
import com.prisavia.location.module.browser.BrowserActivity;
import com.prisavia.location.module.browser.BrowserViewModel;
import com.prisavia.location.module.browser.BrowserViewModelKeySet;
import com.prisavia.location.module.customerservice.CustomerServiceActivity;
import com.prisavia.location.module.customerservice.CustomerServiceViewModel;
import com.prisavia.location.module.customerservice.CustomerServiceViewModelKeySet;
import com.prisavia.location.module.feedback.UserFeedbackActivity;
import com.prisavia.location.module.feedback.UserFeedbackViewModel;
import com.prisavia.location.module.feedback.ViewModelKeySetProvider;
import com.prisavia.location.module.footprints.FootprintsViewModel;
import com.prisavia.location.module.friends.FriendsViewModel;
import com.prisavia.location.module.friends.setting.FriendsSettingActivity;
import com.prisavia.location.module.friends.setting.FriendsSettingViewModel;
import com.prisavia.location.module.friends.setting.HiltViewModelKeySetProvider;
import com.prisavia.location.module.location.LocationFragment;
import com.prisavia.location.module.location.LocationViewModel;
import com.prisavia.location.module.location.LocationViewModelKeyFactory;
import com.prisavia.location.module.login.LoginCodeActivity;
import com.prisavia.location.module.login.LoginViewModel;
import com.prisavia.location.module.login.LoginViewModelKeyProvider;
import com.prisavia.location.module.main.MainActivity;
import com.prisavia.location.module.main.MainActivityMembersInjector;
import com.prisavia.location.module.main.MainViewModel;
import com.prisavia.location.module.main.MainViewModelKeySetProvider;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.module.member.MemberViewModel;
import com.prisavia.location.module.member.MemberViewModelKeyFactory;
import com.prisavia.location.module.message.MessageActivity;
import com.prisavia.location.module.message.MessageFragment;
import com.prisavia.location.module.message.MessageViewModel;
import com.prisavia.location.module.message.MessageViewModelKeySetFactory;
import com.prisavia.location.module.message.deal.DealMessageActivity;
import com.prisavia.location.module.message.deal.DealViewModel;
import com.prisavia.location.module.message.deal.DealViewModelKeySetFactory;
import com.prisavia.location.module.mine.MineViewModel;
import com.prisavia.location.module.mine.manage.AccountManageActivity;
import com.prisavia.location.module.mine.manage.AccountManageViewModel;
import com.prisavia.location.module.permission.PermissionSettingActivity;
import com.prisavia.location.module.permission.PermissionSettingViewModel;
import com.prisavia.location.module.permission.ViewModelKeySetFactory;
import com.prisavia.location.module.splash.GuideFragment;
import com.prisavia.location.module.splash.SplashActivity;
import com.prisavia.location.module.splash.SplashViewModel;
import com.prisavia.location.module.track.TrackActivity;
import com.prisavia.location.module.track.TrackViewModel;
import com.prisavia.location.module.track.TrackViewModelKeyFactory;
import com.prisavia.location.module.track.fragment.TrackDetailViewModel;
import com.prisavia.location.module.urgent.UrgentActivity;
import com.prisavia.location.module.urgent.UrgentViewModel;
import com.prisavia.location.module.urgent.UrgentViewModelKeySetFactory;
import com.prisavia.location.utils.LocationUploader;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Root component. It stores the application context module and one memoized provider per app-wide
 * dependency. It exposes three entry-point getters and the builders for retained-activity and
 * service components. Every nested class receives this instance and reads the providers through
 * the static getters below.
 */
@dagger.internal.DaggerGenerated
public final class DaggerAppComponent extends Components.AppComponent {
  /**
   * Self reference passed to every root SwitchingProvider and child builder, so all of them
   * resolve dependencies against this same instance and share its singletons.
   */
  public final DaggerAppComponent appComponent = this;

  /**
   * Holds the provider of the shared Gson instance (SwitchingProvider id 2). ApiClient,
   * ConfigCache, LocationUploader, MainViewModel and MemberViewModel all read Gson from here.
   */
  public javax.inject.Provider<com.google.gson.Gson> retrofitProvider;

  /**
   * Provider of the single ApiClient, which ApiModule builds from Gson (id 1). Every repository
   * except the config cache takes it as a constructor argument.
   */
  public javax.inject.Provider<ApiClient> apiServiceProvider;

  /**
   * ConfigCache provider, built by CacheModule from Gson (id 5). ConfigRepository is its only
   * consumer in the switch below.
   */
  public javax.inject.Provider<ConfigCache> cacheProvider;

  /**
   * Holds the ConfigRepository provider (id 4). ConfigRepository is made from ApiClient and
   * ConfigCache and is read by UserRepository and several view models.
   */
  public javax.inject.Provider<ConfigRepository> userRepositoryProvider;

  /**
   * Holds the UserRepository provider (id 3). UserRepository depends on ApiClient and
   * ConfigRepository, so its first get() also creates those two if they do not exist yet.
   */
  public javax.inject.Provider<UserRepository> friendRepositoryProvider;

  public javax.inject.Provider<MessageRepository> messageRepositoryProvider;

  /**
   * Holds the DeviceRepository provider (id 7). DeviceRepository is shared by
   * LocationSessionManager, LocationUploader, FriendsViewModel and UrgentViewModel.
   */
  public javax.inject.Provider<DeviceRepository> urgentRepositoryProvider;

  public javax.inject.Provider<LocationRepository> footprintRepositoryProvider;

  /**
   * Holds the LocationSessionManager provider (id 0). LocationSessionManager is built from
   * ApiClient and the user, message, device and location repositories, and is injected into most
   * view models and into MemberRepository and LocationUploader.
   */
  public javax.inject.Provider<LocationSessionManager> appRepositoryProvider;

  /**
   * Holds the LocationUploader provider (id 9). Its first creation pulls in Gson,
   * LocationSessionManager and three repositories.
   */
  public javax.inject.Provider<LocationUploader> locationHelperProvider;

  /**
   * Holds the MemberRepository provider (id 10), which needs ApiClient and LocationSessionManager.
   * LocationSessionManager must not come to depend on MemberRepository: the two first get() calls
   * would then call each other before either instance is stored.
   */
  public javax.inject.Provider<MemberRepository> memberRepositoryProvider;

  /**
   * Holds the TrackRepository provider (id 11), built from ApiClient alone. TrackViewModel is its
   * only consumer.
   */
  public javax.inject.Provider<TrackRepository> trackRepositoryProvider;

  /**
   * Kept so TrackViewModel and the activity-level view model factory can obtain the Application
   * object from it.
   */
  public final dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

  /**
   * Stores the module first, then installs the providers. No provider's get() runs here, so
   * creating the component constructs none of the dependencies.
   */
  public DaggerAppComponent(
      dagger.hilt.android.internal.modules.ApplicationContextModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);

  }

  /**
   * Static accessors let nested classes read this instance's fields. Each one returns the raw
   * Provider type, so every caller casts the get() result to the concrete class it needs.
   */
  public static dagger.hilt.android.internal.modules.ApplicationContextModule getAppModule(DaggerAppComponent component) {
    return component.appModule;
  }

  /**
   * Returns the UserRepository provider. View model construction and MainActivity injection read
   * the shared instance through this getter.
   */
  public static javax.inject.Provider getFriendRepositoryProvider(DaggerAppComponent component) {
    return component.friendRepositoryProvider;
  }

  /**
   * Returns the LocationSessionManager provider. It is the most widely read getter, used by twelve
   * view model cases and by three root cases.
   */
  public static javax.inject.Provider getAppRepositoryProvider(DaggerAppComponent component) {
    return component.appRepositoryProvider;
  }

  public static javax.inject.Provider getUserRepositoryProvider(DaggerAppComponent component) {
    return component.userRepositoryProvider;
  }

  public static javax.inject.Provider getFootprintRepositoryProvider(DaggerAppComponent component) {
    return component.footprintRepositoryProvider;
  }

  public static javax.inject.Provider getUrgentRepositoryProvider(DaggerAppComponent component) {
    return component.urgentRepositoryProvider;
  }

  public static javax.inject.Provider getLocationHelperProvider(DaggerAppComponent component) {
    return component.locationHelperProvider;
  }

  public static javax.inject.Provider getMemberRepositoryProvider(DaggerAppComponent component) {
    return component.memberRepositoryProvider;
  }

  /**
   * Returns the provider that yields Gson. The cast at each call site is what restores the type.
   */
  public static javax.inject.Provider getRetrofitProvider(DaggerAppComponent component) {
    return component.retrofitProvider;
  }

  public static javax.inject.Provider getMessageRepositoryProvider(DaggerAppComponent component) {
    return component.messageRepositoryProvider;
  }

  public static javax.inject.Provider getTrackRepositoryProvider(DaggerAppComponent component) {
    return component.trackRepositoryProvider;
  }

  public static javax.inject.Provider getApiServiceProvider(DaggerAppComponent component) {
    return component.apiServiceProvider;
  }

  public static javax.inject.Provider getCacheProvider(DaggerAppComponent component) {
    return component.cacheProvider;
  }

  /**
   * Wraps each SwitchingProvider in DoubleCheck, so the first get() builds the object and every
   * later get() returns that same instance under a lock. The assignment order here does not affect
   * correctness, because SwitchingProvider reads these fields only when get() runs, after
   * initialize has returned. What must hold is that each id matches the case building the field's
   * type. For example, apiServiceProvider uses id 1, which calls ApiModule.provideApiService with
   * the Gson from id 2.
   */
  public final void initialize(dagger.hilt.android.internal.modules.ApplicationContextModule appModuleParam) {
    this.retrofitProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<com.google.gson.Gson>(appComponent, 2));
    this.apiServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ApiClient>(appComponent, 1));
    this.cacheProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ConfigCache>(appComponent, 5));
    this.userRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ConfigRepository>(appComponent, 4));
    this.friendRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<UserRepository>(appComponent, 3));
    this.messageRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<MessageRepository>(appComponent, 6));
    this.urgentRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DeviceRepository>(appComponent, 7));
    this.footprintRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LocationRepository>(appComponent, 8));
    this.appRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LocationSessionManager>(appComponent, 0));
    this.locationHelperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LocationUploader>(appComponent, 9));
    this.memberRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<MemberRepository>(appComponent, 10));
    this.trackRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<TrackRepository>(appComponent, 11));
  }

  /**
   * No fields of App are filled by this component, so this injection call does nothing.
   */
  @Override
  public void inject(App app) {
  }

  /**
   * Starting point for creating the root. setAppModule must be called before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the app-wide LocationSessionManager. The first call builds it together with ApiClient,
   * Gson, ConfigCache, ConfigRepository and the user, message, device and location repositories it
   * needs; later calls return the stored instance.
   */
  @Override
  public LocationSessionManager getManager() {
    return appRepositoryProvider.get();
  }

  /**
   * Returns the shared ConfigRepository, creating it from ApiClient and ConfigCache on first use.
   */
  @Override
  public ConfigRepository getRepository() {
    return userRepositoryProvider.get();
  }

  /**
   * Returns the single LocationUploader. Its first call also builds LocationSessionManager and
   * every repository that object needs.
   */
  @Override
  public LocationUploader locationLogger() {
    return locationHelperProvider.get();
  }

  /**
   * Each call gives a fresh builder, and each build() on it gives a new
   * ActivityRetainedComponentImpl. Retained state is therefore not shared between components built
   * separately.
   */
  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder getActivityRetainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder(appComponent);
  }

  /**
   * Each call gives a fresh builder, and the caller must set the Service before build().
   */
  @Override
  public dagger.hilt.android.internal.builders.ServiceComponentBuilder getServiceComponentBuilder() {
    return new ServiceComponentBuilder(appComponent);
  }

  /**
   * Contributes no value for the fragment getContext fix flag. The empty set leaves Hilt's default
   * behavior in place.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  /**
   * Collects the one required input, the application context module, before the root component can
   * be built.
   */
  public static final class Builder {
    public dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

    public Builder() {
    }

    /**
     * checkNotNull rejects null at once, so a null module fails here rather than later in build().
     */
    public Builder setAppModule(dagger.hilt.android.internal.modules.ApplicationContextModule appModule) {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The argument is null-checked and then dropped. The component keeps no DatabaseModule
     * instance, so calling this changes nothing beyond that check.
     */
    @Deprecated
    public Builder setDatabaseModule(DatabaseModule databaseModule) {
      dagger.internal.Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * As with the database module, the NetworkModule is only null-checked and never stored.
     */
    @Deprecated
    public Builder setNetworkModule(NetworkModule networkModule) {
      dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * The flag module passed as authModule is only null-checked; nothing is stored.
     */
    @Deprecated
    public Builder setAuthModule(dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule authModule) {
      dagger.internal.Preconditions.checkNotNull(authModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws if setAppModule was never called, so a root component cannot
     * exist without its application module.
     */
    public Components.AppComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      return new DaggerAppComponent(appModule);
    }
  }

  /**
   * Builds the component that outlives configuration changes of an activity. It needs no input
   * beyond the root.
   */
  public static final class ActivityRetainedComponentBuilder implements Components.ActivityRetainedC.Builder {
    public final DaggerAppComponent appComponent;

    public ActivityRetainedComponentBuilder(DaggerAppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    /**
     * Each call creates a new retained component, and that component has its own
     * ActivityRetainedLifecycle singleton.
     */
    @Override
    public Components.ActivityRetainedC build() {
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }

  /**
   * Collects the Service that must be supplied before a service component is built.
   */
  public static final class ServiceComponentBuilder implements Components.ServiceC.Builder {
    public final DaggerAppComponent appComponent;

    public Service service;

    public ServiceComponentBuilder(DaggerAppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = dagger.internal.Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws if service() was not called first. ServiceComponentImpl keeps only the root
     * reference.
     */
    @Override
    public Components.ServiceC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponent, service);
    }
  }

  /**
   * Created once per ViewModelC build. It holds twenty providers, one per view model class, that
   * are not wrapped in DoubleCheck, so every get() constructs a new view model. The repositories
   * passed into those view models come from the root's memoized providers and are therefore
   * shared.
   */
  public static final class ViewModelCImpl extends Components.ViewModelC {
    /**
     * Self reference handed to each SwitchingProvider created in initialize.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    public final DaggerAppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * One field per view model class. All of them are set in initialize and read by
     * getHiltViewModelMap.
     */
    public javax.inject.Provider<AccountManageViewModel> accountManageViewModel;

    public javax.inject.Provider<AddFriendViewModel> addFriendViewModel;

    public javax.inject.Provider<BrowserViewModel> browserViewModel;

    public javax.inject.Provider<CustomerServiceViewModel> customerServiceViewModel;

    public javax.inject.Provider<DealViewModel> dealViewModel;

    public javax.inject.Provider<FootprintsViewModel> footprintsViewModel;

    public javax.inject.Provider<FriendsSettingViewModel> friendsSettingViewModel;

    public javax.inject.Provider<FriendsViewModel> friendsViewModel;

    public javax.inject.Provider<LocationViewModel> locationViewModel;

    public javax.inject.Provider<LoginViewModel> loginViewModel;

    public javax.inject.Provider<MainViewModel> mainViewModel;

    public javax.inject.Provider<MemberViewModel> memberViewModel;

    public javax.inject.Provider<MessageViewModel> messageViewModel;

    public javax.inject.Provider<MineViewModel> mineViewModel;

    public javax.inject.Provider<PermissionSettingViewModel> permissionSettingViewModel;

    public javax.inject.Provider<SplashViewModel> splashViewModel;

    public javax.inject.Provider<TrackDetailViewModel> trackDetailViewModel;

    public javax.inject.Provider<TrackViewModel> trackViewModel;

    public javax.inject.Provider<UrgentViewModel> urgentViewModel;

    public javax.inject.Provider<UserFeedbackViewModel> userFeedbackViewModel;

    /**
     * The parents are stored before initialize runs, because every SwitchingProvider created there
     * captures them.
     */
    public ViewModelCImpl(DaggerAppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam,
        SavedStateHandle savedStateHandleParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;


      initialize(savedStateHandleParam);

    }

    /**
     * Pairs each field with its id in the switch below; for example, id 10 yields MainViewModel. A
     * mismatched id would hand out the wrong class under that field's key, and an id outside 0 to
     * 19 makes get() throw AssertionError.
     */
    public final void initialize(SavedStateHandle savedStateHandleParam) {
      this.accountManageViewModel = new SwitchingProvider<AccountManageViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 0);
      this.addFriendViewModel = new SwitchingProvider<AddFriendViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 1);
      this.browserViewModel = new SwitchingProvider<BrowserViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 2);
      this.customerServiceViewModel = new SwitchingProvider<CustomerServiceViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 3);
      this.dealViewModel = new SwitchingProvider<DealViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 4);
      this.footprintsViewModel = new SwitchingProvider<FootprintsViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 5);
      this.friendsSettingViewModel = new SwitchingProvider<FriendsSettingViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 6);
      this.friendsViewModel = new SwitchingProvider<FriendsViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 7);
      this.locationViewModel = new SwitchingProvider<LocationViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 8);
      this.loginViewModel = new SwitchingProvider<LoginViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 9);
      this.mainViewModel = new SwitchingProvider<MainViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 10);
      this.memberViewModel = new SwitchingProvider<MemberViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 11);
      this.messageViewModel = new SwitchingProvider<MessageViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 12);
      this.mineViewModel = new SwitchingProvider<MineViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 13);
      this.permissionSettingViewModel = new SwitchingProvider<PermissionSettingViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 14);
      this.splashViewModel = new SwitchingProvider<SplashViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 15);
      this.trackDetailViewModel = new SwitchingProvider<TrackDetailViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 16);
      this.trackViewModel = new SwitchingProvider<TrackViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 17);
      this.urgentViewModel = new SwitchingProvider<UrgentViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 18);
      this.userFeedbackViewModel = new SwitchingProvider<UserFeedbackViewModel>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 19);
    }

    /**
     * Builds a 20-entry map from view model key to provider, casting each provider to the raw type
     * so it fits Provider<ViewModel>. The map is rebuilt on every call, but its values are this
     * component's fields, so a view model is created only when the factory calls get(). The keys
     * must all differ, because MapBuilder keeps one entry per key and a repeated key would replace
     * an earlier provider.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return dagger.internal.MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(20)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) accountManageViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) addFriendViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) browserViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) customerServiceViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) dealViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) footprintsViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) friendsSettingViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) friendsViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) locationViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) loginViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) mainViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) memberViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) messageViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) mineViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) permissionSettingViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) splashViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) trackDetailViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) trackViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) urgentViewModel)
          .put(StringDecoder.decode("", ""), (javax.inject.Provider) userFeedbackViewModel).build();
    }

    /**
     * Builds one view model per get() call. It picks the constructor by id and fetches each
     * constructor argument from the root component's memoized providers.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      public final DaggerAppComponent appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final ViewModelCImpl viewModelCImpl;

      /**
       * The view model index, 0 to 19, assigned in ViewModelCImpl.initialize. It stays fixed for
       * the life of the provider.
       */
      public final int id;

      public SwitchingProvider(DaggerAppComponent appComponentParam,
          ActivityRetainedComponentImpl activityRetainedComponentImplParam,
          ViewModelCImpl viewModelCImplParam, int idParam) {
        this.appComponent = appComponentParam;
        this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
        this.viewModelCImpl = viewModelCImplParam;
        this.id = idParam;
      }

      /**
       * For example, id 7 builds FriendsViewModel from the shared UserRepository,
       * LocationSessionManager and DeviceRepository. Calling get() twice yields two
       * FriendsViewModel objects that share those three repositories. Ids 2, 3, 14, 15, 16 and 19
       * take no constructor arguments.
       */
      @Override
      public T get() {
        switch (id) {
          case 0: // com.prisavia.location.module.mine.manage.AccountManageViewModel
          return (T) new AccountManageViewModel((LocationSessionManager) getAppRepositoryProvider(appComponent).get());

          case 1: // com.prisavia.location.module.addfriends.AddFriendViewModel
          return (T) new AddFriendViewModel((UserRepository) getFriendRepositoryProvider(appComponent).get(), (LocationSessionManager) getAppRepositoryProvider(appComponent).get(), (ConfigRepository) getUserRepositoryProvider(appComponent).get());

          case 2: // com.prisavia.location.module.browser.BrowserViewModel
          return (T) new BrowserViewModel();

          case 3: // com.prisavia.location.module.customerservice.CustomerServiceViewModel
          return (T) new CustomerServiceViewModel();

          case 4: // com.prisavia.location.module.message.deal.DealViewModel
          return (T) new DealViewModel((UserRepository) getFriendRepositoryProvider(appComponent).get());

          case 5: // com.prisavia.location.module.footprints.FootprintsViewModel
          return (T) new FootprintsViewModel((LocationRepository) getFootprintRepositoryProvider(appComponent).get(), (LocationSessionManager) getAppRepositoryProvider(appComponent).get(), (UserRepository) getFriendRepositoryProvider(appComponent).get());

          case 6: // com.prisavia.location.module.friends.setting.FriendsSettingViewModel
          return (T) new FriendsSettingViewModel((UserRepository) getFriendRepositoryProvider(appComponent).get());

          case 7: // com.prisavia.location.module.friends.FriendsViewModel
          return (T) new FriendsViewModel((UserRepository) getFriendRepositoryProvider(appComponent).get(), (LocationSessionManager) getAppRepositoryProvider(appComponent).get(), (DeviceRepository) getUrgentRepositoryProvider(appComponent).get());

          case 8: // com.prisavia.location.module.location.LocationViewModel
          return (T) new LocationViewModel((UserRepository) getFriendRepositoryProvider(appComponent).get(), (LocationUploader) getLocationHelperProvider(appComponent).get(), (LocationSessionManager) getAppRepositoryProvider(appComponent).get());

          case 9: // com.prisavia.location.module.login.LoginViewModel
          return (T) new LoginViewModel((LocationSessionManager) getAppRepositoryProvider(appComponent).get());

          case 10: // com.prisavia.location.module.main.MainViewModel
          // MainViewModel needs the most dependencies. Its first creation forces Gson, ApiClient,
          // ConfigCache, ConfigRepository, UserRepository, MemberRepository and
          // LocationSessionManager to exist, and through LocationSessionManager the message,
          // device and location repositories as well.
          return (T) new MainViewModel((UserRepository) getFriendRepositoryProvider(appComponent).get(), (MemberRepository) getMemberRepositoryProvider(appComponent).get(), (com.google.gson.Gson) getRetrofitProvider(appComponent).get(), (ConfigRepository) getUserRepositoryProvider(appComponent).get(), (LocationSessionManager) getAppRepositoryProvider(appComponent).get());

          case 11: // com.prisavia.location.module.member.MemberViewModel
          return (T) new MemberViewModel((com.google.gson.Gson) getRetrofitProvider(appComponent).get(), (MemberRepository) getMemberRepositoryProvider(appComponent).get(), (LocationSessionManager) getAppRepositoryProvider(appComponent).get());

          case 12: // com.prisavia.location.module.message.MessageViewModel
          return (T) new MessageViewModel((MessageRepository) getMessageRepositoryProvider(appComponent).get(), (UserRepository) getFriendRepositoryProvider(appComponent).get(), (LocationSessionManager) getAppRepositoryProvider(appComponent).get());

          case 13: // com.prisavia.location.module.mine.MineViewModel
          return (T) new MineViewModel((LocationSessionManager) getAppRepositoryProvider(appComponent).get(), (MemberRepository) getMemberRepositoryProvider(appComponent).get(), (ConfigRepository) getUserRepositoryProvider(appComponent).get());

          case 14: // com.prisavia.location.module.permission.PermissionSettingViewModel
          return (T) new PermissionSettingViewModel();

          case 15: // com.prisavia.location.module.splash.SplashViewModel
          return (T) new SplashViewModel();

          case 16: // com.prisavia.location.module.track.fragment.TrackDetailViewModel
          return (T) new TrackDetailViewModel();

          case 17: // com.prisavia.location.module.track.TrackViewModel
          // TrackViewModel is the only view model given the Application. It is taken straight from
          // the root's ApplicationContextModule rather than through a provider.
          return (T) new TrackViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(getAppModule(appComponent)), (TrackRepository) getTrackRepositoryProvider(appComponent).get(), (LocationSessionManager) getAppRepositoryProvider(appComponent).get());

          case 18: // com.prisavia.location.module.urgent.UrgentViewModel
          return (T) new UrgentViewModel((LocationSessionManager) getAppRepositoryProvider(appComponent).get(), (DeviceRepository) getUrgentRepositoryProvider(appComponent).get());

          case 19: // com.prisavia.location.module.feedback.UserFeedbackViewModel
          return (T) new UserFeedbackViewModel();

          // An id with no case fails loudly here instead of returning null into the view model
          // map.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for a View attached directly to an activity. It only records its parents, so lookups
   * from the view level can reach the activity and root components.
   */
  public static final class ViewCImpl extends Components.ViewC {
    public final ViewCImpl viewCImpl = this;

    public final DaggerAppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityCImpl activityCImpl;

    public ViewCImpl(DaggerAppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam,
        ActivityCImpl activityCImplParam, View viewParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
      this.activityCImpl = activityCImplParam;


    }
  }

  /**
   * Per-activity component. It fills the activity fields that need injection and builds the view
   * model factory and the fragment, view and view model component builders, all sharing its
   * parents.
   */
  public static final class ActivityCImpl extends Components.ActivityC {
    public final ActivityCImpl activityCImpl = this;

    public final DaggerAppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public ActivityCImpl(DaggerAppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam,
        Activity activityParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;


    }

    /**
     * Combines the Application, the view model key set and a new ViewModelCBuilder. The key set
     * decides which view model requests go through the Hilt map, and the builder makes a
     * ViewModelCImpl whose map supplies the providers. Each call returns a new factory object.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(getAppModule(appComponent)), getHiltViewModelKeys(), new ViewModelCBuilder(appComponent, activityRetainedComponentImpl));
    }

    /**
     * These activities receive no field injection from this component, so each such call does
     * nothing.
     */
    @Override
    public void injectDealMessageActivity(DealMessageActivity dealMessageActivity) {
    }

    @Override
    public void injectAccountManageActivity(AccountManageActivity accountManageActivity) {
    }

    @Override
    public void injectLoginCodeActivity(LoginCodeActivity loginCodeActivity) {
    }

    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
    }

    @Override
    public void injectAddFriendActivity(AddFriendActivity addFriendActivity) {
    }

    @Override
    public void injectUrgentActivity(UrgentActivity urgentActivity) {
    }

    /**
     * MainActivity is the only activity here with a field to fill, so this entry point delegates
     * to injectMainActivity.
     */
    @Override
    public void injectMainActivityEntry(MainActivity instance) {
      injectMainActivity(instance);
    }

    @Override
    public void injectBrowserActivity(BrowserActivity browserActivity) {
    }

    @Override
    public void injectCustomerServiceActivity(CustomerServiceActivity customerServiceActivity) {
    }

    @Override
    public void injectPermissionSettingActivity(PermissionSettingActivity permissionSettingActivity) {
    }

    @Override
    public void injectFriendsSettingActivity(FriendsSettingActivity friendsSettingActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectTrackActivity(TrackActivity trackActivity) {
    }

    @Override
    public void injectMemberActivity(MemberActivity memberActivity) {
    }

    @Override
    public void injectMessageActivity(MessageActivity messageActivity) {
    }

    @Override
    public void injectUserFeedbackActivity(UserFeedbackActivity userFeedbackActivity) {
    }

    /**
     * Builds the set of view model keys, one from each key provider class, with room for twenty.
     * The factory uses this set to route requests to the Hilt map, so each key here must also be a
     * key in ViewModelCImpl.getHiltViewModelMap. Because this is a set, a duplicate key would
     * leave fewer than twenty entries.
     */
    @Override
    public Set<String> getHiltViewModelKeys() {
      return dagger.internal.SetBuilder.<String>newSetBuilder(20).add(com.prisavia.location.module.mine.manage.HiltViewModelKeySetProvider.provideKeySet())
          .add(AddFriendsViewModelKeySet.provideKey()).add(BrowserViewModelKeySet.provideKey())
          .add(CustomerServiceViewModelKeySet.provideKey())
          .add(DealViewModelKeySetFactory.provideKeySet()).add(FootprintsViewModelKeySet.provideKeySet())
          .add(HiltViewModelKeySetProvider.provideKeySet()).add(FriendsViewModelKeyFactory.provide())
          .add(LocationViewModelKeyFactory.provide()).add(LoginViewModelKeyProvider.provideKey())
          .add(MainViewModelKeySetProvider.keySet()).add(MemberViewModelKeyFactory.provideKeySet())
          .add(MessageViewModelKeySetFactory.provideKeySet()).add(MineViewModelKeyFactory.provide())
          .add(ViewModelKeySetFactory.provideKeySet()).add(com.prisavia.location.module.splash.ViewModelKeySetFactory.provideKeySet())
          .add(track.detail.ViewModelKeySetFactory.newInstance()).add(TrackViewModelKeyFactory.provideKeySet())
          .add(UrgentViewModelKeySetFactory.keySet())
          .add(ViewModelKeySetProvider.provideKeySet()).build();
    }

    /**
     * A new builder on every call. It shares this activity's retained component, so its view
     * models get the same root singletons.
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(appComponent, activityRetainedComponentImpl);
    }

    /**
     * A new fragment builder per call, carrying this activity component as the fragment's parent.
     * setFragment must be called before build().
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder getFragmentComponentBuilder() {
      return new FragmentCBuilder(appComponent, activityRetainedComponentImpl, activityCImpl);
    }

    /**
     * A new view builder per call. setView must be called before build().
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder getViewComponentBuilder() {
      return new ViewCBuilder(appComponent, activityRetainedComponentImpl, activityCImpl);
    }

    /**
     * Sets MainActivity's friends repository field to the shared UserRepository through
     * MainActivityMembersInjector. It returns the same instance it was given, so callers may
     * ignore the result.
     */
    @com.google.errorprone.annotations.CanIgnoreReturnValue
    public final MainActivity injectMainActivity(MainActivity instance) {
      MainActivityMembersInjector.injectFriendsRepository(instance, (UserRepository) getFriendRepositoryProvider(appComponent).get());
      return instance;
    }
  }

  /**
   * Component for a View hosted inside a fragment. It stores the whole parent chain from root to
   * fragment.
   */
  public static final class ViewWithFragmentCImpl extends Components.ViewWithFragmentC {
    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public final DaggerAppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public ViewWithFragmentCImpl(DaggerAppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam,
        ActivityCImpl activityCImplParam, FragmentCImpl fragmentCImplParam, View viewParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
      this.activityCImpl = activityCImplParam;
      this.fragmentCImpl = fragmentCImplParam;


    }
  }

  /**
   * Per-fragment component. Its inject methods do nothing, since these fragments receive no field
   * injection here, and fragment view models come from the activity's factory.
   */
  public static final class FragmentCImpl extends Components.FragmentC {
    public final FragmentCImpl fragmentCImpl = this;

    public final DaggerAppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(DaggerAppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam,
        ActivityCImpl activityCImplParam, Fragment fragmentParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
      this.activityCImpl = activityCImplParam;


    }

    @Override
    public void injectLocationFragment(LocationFragment locationFragment) {
    }

    @Override
    public void injectFriendsFragment(FriendsFragment friendsFragment) {
    }

    @Override
    public void injectMessageFragment(MessageFragment messageFragment) {
    }

    @Override
    public void injectGuideFragment(GuideFragment guideFragment) {
    }

    @Override
    public void injectMineFragment(MineFragment mineFragment) {
    }

    @Override
    public void injectFootprintsFragment(FootprintsFragment footprintsFragment) {
    }

    @Override
    public void injectTrackDetailFragment(TrackDetailFragment trackDetailFragment) {
    }

    /**
     * Delegates to the activity, so fragment view models use the same Application and key set. A
     * new factory object is still made on each call.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory() {
      return activityCImpl.getHiltViewModelFactory();
    }

    /**
     * A new builder per call, carrying this fragment as parent. The View must be set before
     * build().
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder getViewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(appComponent, activityRetainedComponentImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Collects the SavedStateHandle that must be supplied before a ViewModelCImpl can be made.
   */
  public static final class ViewModelCBuilder implements Components.ViewModelC.Builder {
    public final DaggerAppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelCBuilder(DaggerAppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle is rejected at once by checkNotNull.
      this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Throws if savedStateHandle was never set. Each build gives a separate ViewModelCImpl with
     * its own fresh providers.
     */
    @Override
    public Components.ViewModelC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(appComponent, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  /**
   * Builds the root's app-wide objects by id. Every instance is created in initialize behind
   * DoubleCheck, so each case runs at most once per root component.
   */
  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
    public final DaggerAppComponent appComponent;

    public final int id;

    public SwitchingProvider(DaggerAppComponent appComponentParam, int idParam) {
      this.appComponent = appComponentParam;
      this.id = idParam;
    }

    /**
     * Arguments are fetched through the other memoized providers, so the first get() for one id
     * may build a chain. Id 3 (UserRepository) calls id 1 (ApiClient), which calls id 2 (Gson),
     * then calls id 4 (ConfigRepository), which reuses ApiClient and calls id 5 (ConfigCache),
     * which reuses Gson. The ids form no cycle; adding one would make a get() re-enter itself
     * before any instance is stored.
     */
    @Override
    public T get() {
      switch (id) {
        case 0: // com.prisavia.location.data.repositories.LocationSessionManager
        return (T) new LocationSessionManager((ApiClient) getApiServiceProvider(appComponent).get(), (UserRepository) getFriendRepositoryProvider(appComponent).get(), (MessageRepository) getMessageRepositoryProvider(appComponent).get(), (DeviceRepository) getUrgentRepositoryProvider(appComponent).get(), (LocationRepository) getFootprintRepositoryProvider(appComponent).get());

        case 1: // app.data.ApiClient
        return (T) ApiModule.provideApiService((com.google.gson.Gson) getRetrofitProvider(appComponent).get());

        case 2: // com.google.gson.Gson
        return (T) GsonModule.provideGson();

        case 3: // com.prisavia.location.data.repositories.UserRepository
        return (T) new UserRepository((ApiClient) getApiServiceProvider(appComponent).get(), (ConfigRepository) getUserRepositoryProvider(appComponent).get());

        case 4: // com.prisavia.location.data.repositories.ConfigRepository
        return (T) new ConfigRepository((ApiClient) getApiServiceProvider(appComponent).get(), (ConfigCache) getCacheProvider(appComponent).get());

        case 5: // app.data.CacheStore
        return (T) CacheModule.provideCache((com.google.gson.Gson) getRetrofitProvider(appComponent).get());

        case 6: // com.prisavia.location.data.repositories.MessageRepository
        return (T) new MessageRepository((ApiClient) getApiServiceProvider(appComponent).get());

        case 7: // com.prisavia.location.data.repositories.DeviceRepository
        return (T) new DeviceRepository((ApiClient) getApiServiceProvider(appComponent).get());

        case 8: // com.prisavia.location.data.repositories.LocationRepository
        return (T) new LocationRepository((ApiClient) getApiServiceProvider(appComponent).get());

        case 9: // com.prisavia.location.utils.LocationUploader
        // LocationUploader needs LocationSessionManager, which already needs the user, message and
        // device repositories. Those come back as the same memoized instances, not as new copies.
        return (T) new LocationUploader((com.google.gson.Gson) getRetrofitProvider(appComponent).get(), (LocationSessionManager) getAppRepositoryProvider(appComponent).get(), (UserRepository) getFriendRepositoryProvider(appComponent).get(), (MessageRepository) getMessageRepositoryProvider(appComponent).get(), (DeviceRepository) getUrgentRepositoryProvider(appComponent).get());

        case 10: // com.prisavia.location.data.repositories.MemberRepository
        return (T) new MemberRepository((ApiClient) getApiServiceProvider(appComponent).get(), (LocationSessionManager) getAppRepositoryProvider(appComponent).get());

        case 11: // com.prisavia.location.data.repositories.TrackRepository
        return (T) new TrackRepository((ApiClient) getApiServiceProvider(appComponent).get());

        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Collects the View for a component that sits under a fragment. All parents are fixed at
   * construction.
   */
  public static final class ViewWithFragmentCBuilder implements Components.ViewWithFragmentC.Builder {
    public final DaggerAppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    public ViewWithFragmentCBuilder(DaggerAppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam,
        ActivityCImpl activityCImplParam, FragmentCImpl fragmentCImplParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
      this.activityCImpl = activityCImplParam;
      this.fragmentCImpl = fragmentCImplParam;
    }

    @Override
    public ViewWithFragmentCBuilder setView(View view) {
      // A null View is rejected at once by checkNotNull.
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws if setView was not called. Each build creates a new ViewWithFragmentCImpl.
     */
    @Override
    public Components.ViewWithFragmentC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(appComponent, activityRetainedComponentImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Collects the View for an activity-level view component. build() throws if setView was not
   * called first.
   */
  public static final class ViewCBuilder implements Components.ViewC.Builder {
    public final DaggerAppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    public ViewCBuilder(DaggerAppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam,
        ActivityCImpl activityCImplParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
      this.activityCImpl = activityCImplParam;
    }

    @Override
    public ViewCBuilder setView(View view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Components.ViewC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(appComponent, activityRetainedComponentImpl, activityCImpl, view);
    }
  }

  /**
   * Collects the Fragment. build() throws through checkBuilderRequirement if setFragment was not
   * called.
   */
  public static final class FragmentCBuilder implements Components.FragmentC.Builder {
    public final DaggerAppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(DaggerAppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam,
        ActivityCImpl activityCImplParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
      this.activityCImpl = activityCImplParam;
    }

    @Override
    public FragmentCBuilder setFragment(Fragment fragment) {
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public Components.FragmentC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponent, activityRetainedComponentImpl, activityCImpl, fragment);
    }
  }

  /**
   * Collects the Activity. Each build gives a new ActivityCImpl sharing this retained component,
   * so activities recreated under it see the same lifecycle object.
   */
  public static final class ActivityCBuilder implements Components.ActivityC.Builder {
    public final DaggerAppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public Activity activity;

    public ActivityCBuilder(DaggerAppComponent appComponentParam,
        ActivityRetainedComponentImpl activityRetainedComponentImplParam) {
      this.appComponent = appComponentParam;
      this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
    }

    @Override
    public ActivityCBuilder setActivity(Activity activity) {
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Components.ActivityC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponent, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Component retained across activity configuration changes. It holds one
   * ActivityRetainedLifecycle and hands out activity component builders.
   */
  public static final class ActivityRetainedComponentImpl extends Components.ActivityRetainedC {
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    public final DaggerAppComponent appComponent;

    /**
     * Wrapped in DoubleCheck, so the lifecycle object is unique within this retained component and
     * every activity built from it gets the same one.
     */
    public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> singletonProvider;

    public ActivityRetainedComponentImpl(DaggerAppComponent appComponentParam) {
      this.appComponent = appComponentParam;

      // Runs after appComponent is assigned, because the SingletonProvider created in initialize
      // captures it.
      initialize();
    }

    public final void initialize() {
      this.singletonProvider = dagger.internal.DoubleCheck.provider(new SingletonProvider<dagger.hilt.android.ActivityRetainedLifecycle>(appComponent, activityRetainedComponentImpl, 0));
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return singletonProvider.get();
    }

    /**
     * A new builder on every call. setActivity must be called before build().
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(appComponent, activityRetainedComponentImpl);
    }

    /**
     * Single-case provider: id 0 creates a new ActivityRetainedLifecycle, and any other id throws
     * AssertionError.
     */
    public static final class SingletonProvider<T> implements javax.inject.Provider<T> {
      public final DaggerAppComponent appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final int id;

      public SingletonProvider(DaggerAppComponent appComponentParam,
          ActivityRetainedComponentImpl activityRetainedComponentImplParam, int idParam) {
        this.appComponent = appComponentParam;
        this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
        this.id = idParam;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component. It keeps only the root reference, from which service code could reach
   * the app-wide providers.
   */
  public static final class ServiceComponentImpl extends Components.ServiceC {
    public final ServiceComponentImpl serviceComponentImpl = this;

    public final DaggerAppComponent appComponent;

    public ServiceComponentImpl(DaggerAppComponent appComponentParam, Service serviceParam) {
      this.appComponent = appComponentParam;


    }
  }
}
