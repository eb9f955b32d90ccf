/*
 * Defines the abstract component classes that DaggerAppComponent fills in, one per Hilt scope, and
 * ties them to what the Hilt runtime and the app's injector interfaces call. DaggerAppComponent's
 * members carry getX and injectX names, so concrete bridge methods forward each interface method
 * to the matching member, while the subclass supplies every abstract one. The Builder interfaces
 * add default methods so that Hilt's builder calls reach the setters, and each build narrows its
 * return to the concrete component type. The activity and fragment components answer Hilt's
 * view-model factory through ViewModelsByClass instead of a key map.
 */
package app.di;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.footprints.FootprintsComponent;
import app.footprints.FootprintsFragment;

import friends.FriendsFragment;
import friends.FriendsFragmentInjector;

import mine.MineFragment;
import mine.MineFragmentInjector;

import track.detail.TrackDetailFragment;
import track.detail.TrackDetailFragmentComponent;

import com.prisavia.location.App;
import com.prisavia.location.data.repositories.ConfigRepository;
import com.prisavia.location.data.repositories.ConfigRepositoryInjector;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.RecordRepositoryComponent;
import com.prisavia.location.module.about.AboutActivity;
import com.prisavia.location.module.about.AboutActivityComponent;
import com.prisavia.location.module.addfriends.AddFriendActivity;
import com.prisavia.location.module.addfriends.AddFriendActivityComponent;
import com.prisavia.location.module.browser.BrowserActivity;
import com.prisavia.location.module.browser.BrowserActivityComponent;
import com.prisavia.location.module.customerservice.CustomerServiceActivity;
import com.prisavia.location.module.customerservice.CustomerServiceActivityComponent;
import com.prisavia.location.module.feedback.UserFeedbackActivity;
import com.prisavia.location.module.feedback.UserFeedbackActivityComponent;
import com.prisavia.location.module.friends.setting.FriendsSettingActivity;
import com.prisavia.location.module.friends.setting.FriendsSettingActivityComponent;
import com.prisavia.location.module.location.LocationFragmentInjector;
import com.prisavia.location.module.login.LoginCodeActivity;
import com.prisavia.location.module.login.LoginCodeActivityInjector;
import com.prisavia.location.module.main.MainActivity;
import com.prisavia.location.module.main.MainActivityInjector;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.module.member.MemberActivityInjector;
import com.prisavia.location.module.message.MessageActivity;
import com.prisavia.location.module.message.MessageActivityInjector;
import com.prisavia.location.module.message.MessageFragment;
import com.prisavia.location.module.message.MessageFragmentComponent;
import com.prisavia.location.module.message.deal.DealMessageActivity;
import com.prisavia.location.module.message.deal.DealMessageActivityComponent;
import com.prisavia.location.module.mine.manage.AccountManageInjector;
import com.prisavia.location.module.permission.PermissionSettingActivity;
import com.prisavia.location.module.permission.PermissionSettingActivityComponent;
import com.prisavia.location.module.splash.GuideFragment;
import com.prisavia.location.module.splash.GuideFragmentComponent;
import com.prisavia.location.module.splash.SplashActivity;
import com.prisavia.location.module.splash.SplashActivityComponent;
import com.prisavia.location.module.track.TrackActivityInjector;
import com.prisavia.location.module.urgent.UrgentActivityInjector;
import com.prisavia.location.sdk.amap.AmapLocationComponent;
import com.prisavia.location.utils.LocationUploader;
import com.prisavia.location.utils.RepositoryProviderEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/**
 * The component types {@link DaggerAppComponent} extends, one per Hilt component, each implementing the entry
 * points the Hilt runtime casts it to and the app's own entry points and injectors installed in it. Where the
 * generated code names a member otherwise than Hilt or an injector does, a small method here joins the two.
 */
public final class Components {

  /**
   * Private, so the class only groups the nested component types and is never instantiated.
   */
  private Components() {
  }

  /** The singleton component. */
  public abstract static class AppComponent implements GeneratedComponent,
      dagger.hilt.components.SingletonComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ConfigRepositoryInjector, RecordRepositoryComponent, RepositoryProviderEntryPoint, AmapLocationComponent {

    /**
     * Declared directly rather than through an injector interface, so no bridge is needed; the
     * subclass fills App's injected members.
     */
    public abstract void inject(App app);

    /**
     * These three getters redeclare the injector interfaces' own methods under the same names, so
     * they need no forwarding; the subclass implements them directly.
     */
    @Override
    public abstract LocationSessionManager getManager();

    @Override
    public abstract ConfigRepository getRepository();

    @Override
    public abstract LocationUploader locationLogger();

    /**
     * The builder getters use the getX names; the two bridges below expose them under the names
     * that Hilt's entry point interfaces call.
     */
    public abstract ActivityRetainedComponentBuilder getActivityRetainedComponentBuilder();

    public abstract ServiceComponentBuilder getServiceComponentBuilder();

    /**
     * Hilt's activity-retained manager asks for the builder through this method; without the
     * forward, AppComponent would not satisfy that entry point.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return getActivityRetainedComponentBuilder();
    }

    /**
     * The same forward, for the service builder that Hilt's service component manager requests.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return getServiceComponentBuilder();
    }
  }

  /** The activity-retained component. */
  public abstract static class ActivityRetainedC implements GeneratedComponent,
      dagger.hilt.android.components.ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * build narrows the return to ActivityRetainedC, so the built component can be used through
     * the entry points that class implements.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedC build();
    }
  }

  /** The activity component. */
  public abstract static class ActivityC implements GeneratedComponent,
      dagger.hilt.android.components.ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      AboutActivityComponent, AddFriendActivityComponent, BrowserActivityComponent,
      CustomerServiceActivityComponent, UserFeedbackActivityComponent, FriendsSettingActivityComponent,
      LoginCodeActivityInjector, MainActivityInjector, MemberActivityInjector, MessageActivityInjector,
      DealMessageActivityComponent, AccountManageInjector, PermissionSettingActivityComponent,
      SplashActivityComponent, TrackActivityInjector, UrgentActivityInjector {

    /**
     * The subclass's own view-model factory getter; the override further down answers Hilt with
     * the class-based factory instead.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory();

    public abstract Set<String> getHiltViewModelKeys();

    public abstract dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder();

    /**
     * The fragment and view builder getters are forwarded by fragmentComponentBuilder and
     * viewComponentBuilder below.
     */
    public abstract FragmentComponentBuilder getFragmentComponentBuilder();

    public abstract ViewComponentBuilder getViewComponentBuilder();

    /**
     * The per-activity injections; each one is reached through an inject or injectMembers bridge
     * below that carries the name its injector interface declares.
     */
    public abstract void injectDealMessageActivity(DealMessageActivity dealMessageActivity);

    public abstract void injectLoginCodeActivity(LoginCodeActivity loginCodeActivity);

    public abstract void injectAboutActivity(AboutActivity aboutActivity);

    public abstract void injectAddFriendActivity(AddFriendActivity addFriendActivity);

    /**
     * MainActivityInjector calls injectMembers, which forwards here under this distinct name.
     */
    public abstract void injectMainActivityEntry(MainActivity instance);

    public abstract void injectBrowserActivity(BrowserActivity browserActivity);

    public abstract void injectCustomerServiceActivity(CustomerServiceActivity customerServiceActivity);

    public abstract void injectPermissionSettingActivity(PermissionSettingActivity permissionSettingActivity);

    public abstract void injectFriendsSettingActivity(FriendsSettingActivity friendsSettingActivity);

    public abstract void injectSplashActivity(SplashActivity splashActivity);

    public abstract void injectMemberActivity(MemberActivity memberActivity);

    public abstract void injectMessageActivity(MessageActivity messageActivity);

    public abstract void injectUserFeedbackActivity(UserFeedbackActivity userFeedbackActivity);

    /** Hilt's view-model factory, answering by the view model's class (the map keys are hidden and alike). */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on every call, and each factory build makes one throwaway view-model
      // component to collect class names, so repeated calls repeat that work.
      return ViewModelsByClass.internalFactoryFactory(App.getInstance(), getViewModelComponentBuilder());
    }

    /**
     * Hilt's fragment component manager asks for the builder under this name; the bridge forwards
     * to the getter.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return getFragmentComponentBuilder();
    }

    /**
     * Same forward, for Hilt's view component manager.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return getViewComponentBuilder();
    }

    /**
     * The about, add-friend, friends-setting, login, member, message, deal-message, permission and
     * splash injectors declare inject(...), while the browser, customer-service, feedback and main
     * injectors declare injectMembers(...); each bridge calls the injection method for its own
     * class.
     */
    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    @Override
    public void inject(AddFriendActivity activity) {
      injectAddFriendActivity(activity);
    }

    @Override
    public void injectMembers(BrowserActivity activity) {
      injectBrowserActivity(activity);
    }

    @Override
    public void injectMembers(CustomerServiceActivity activity) {
      injectCustomerServiceActivity(activity);
    }

    @Override
    public void injectMembers(UserFeedbackActivity activity) {
      injectUserFeedbackActivity(activity);
    }

    @Override
    public void inject(FriendsSettingActivity activity) {
      injectFriendsSettingActivity(activity);
    }

    @Override
    public void inject(LoginCodeActivity activity) {
      injectLoginCodeActivity(activity);
    }

    /**
     * Overloads on the parameter type keep each bridge distinct even though many share the names
     * inject and injectMembers.
     */
    @Override
    public void injectMembers(MainActivity activity) {
      injectMainActivityEntry(activity);
    }

    @Override
    public void inject(MemberActivity activity) {
      injectMemberActivity(activity);
    }

    @Override
    public void inject(MessageActivity activity) {
      injectMessageActivity(activity);
    }

    @Override
    public void inject(DealMessageActivity activity) {
      injectDealMessageActivity(activity);
    }

    @Override
    public void inject(PermissionSettingActivity activity) {
      injectPermissionSettingActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Hilt calls activity(...) and then build(). The default forwards to setActivity, and build
     * narrows to ActivityC so the component can be cast to the entry points above.
     */
    public interface Builder extends ActivityComponentBuilder {
      Builder setActivity(Activity activity);

      @Override
      default ActivityComponentBuilder activity(Activity activity) {
        // Returns whatever builder setActivity gave back, typed as Hilt's builder interface.
        return setActivity(activity);
      }

      @Override
      ActivityC build();
    }
  }

  /** The view-model component. */
  public abstract static class ViewModelC implements GeneratedComponent,
      dagger.hilt.android.components.ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * Needs no default setter, because savedStateHandle comes straight from Hilt's builder
     * interface; build narrows to ViewModelC.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
      @Override
      ViewModelC build();
    }
  }

  /** The fragment component. */
  public abstract static class FragmentC implements GeneratedComponent,
      dagger.hilt.android.components.FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      LocationFragmentInjector, FriendsFragmentInjector, MineFragmentInjector, MessageFragmentComponent,
      GuideFragmentComponent, FootprintsComponent, TrackDetailFragmentComponent {

    /**
     * Redeclared from the friends and mine injector interfaces, which already use these names, so
     * no bridge forwards to them.
     */
    @Override
    public abstract void injectFriendsFragment(FriendsFragment friendsFragment);

    /**
     * The other four fragment injections are reached through the inject bridges further down.
     */
    public abstract void injectMessageFragment(MessageFragment messageFragment);

    public abstract void injectGuideFragment(GuideFragment guideFragment);

    @Override
    public abstract void injectMineFragment(MineFragment mineFragment);

    public abstract void injectFootprintsFragment(FootprintsFragment footprintsFragment);

    public abstract void injectTrackDetailFragment(TrackDetailFragment trackDetailFragment);

    /**
     * The subclass's own factory getter; fragments answer with their activity's factory through
     * the override below.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory();

    public abstract ViewWithFragmentComponentBuilder getViewWithFragmentComponentBuilder();

    /** The host activity's view-model factory (see {@link ActivityC#getHiltInternalFactoryFactory()}). */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Assumes this object is DaggerAppComponent.FragmentCImpl holding its activity component;
      // any other FragmentC subclass fails with a ClassCastException. Sharing the activity's
      // factory gives fragments the same class-based view-model lookup.
      return ((DaggerAppComponent.FragmentCImpl) this).activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Forwards Hilt's request for the builder of views inside fragments to the getter.
      return getViewWithFragmentComponentBuilder();
    }

    /**
     * Each fragment bridge forwards the interface's inject(...) to the injection method for the
     * same class.
     */
    @Override
    public void inject(MessageFragment fragment) {
      injectMessageFragment(fragment);
    }

    @Override
    public void inject(GuideFragment fragment) {
      injectGuideFragment(fragment);
    }

    @Override
    public void inject(FootprintsFragment fragment) {
      injectFootprintsFragment(fragment);
    }

    @Override
    public void inject(TrackDetailFragment fragment) {
      injectTrackDetailFragment(fragment);
    }

    /**
     * Same pattern as the activity builder: fragment(...) forwards to setFragment, and build
     * narrows to FragmentC.
     */
    public interface Builder extends FragmentComponentBuilder {
      Builder setFragment(Fragment fragment);

      @Override
      default FragmentComponentBuilder fragment(Fragment fragment) {
        return setFragment(fragment);
      }

      @Override
      FragmentC build();
    }
  }

  /** The view component. */
  public abstract static class ViewC implements GeneratedComponent,
      dagger.hilt.android.components.ViewComponent {

    /**
     * View components receive their view through view(...), which forwards to setView.
     */
    public interface Builder extends ViewComponentBuilder {
      Builder setView(View view);

      @Override
      default ViewComponentBuilder view(View view) {
        return setView(view);
      }

      @Override
      ViewC build();
    }
  }

  /** The view-with-fragment component. */
  public abstract static class ViewWithFragmentC implements GeneratedComponent,
      dagger.hilt.android.components.ViewWithFragmentComponent {

    /**
     * Same for views inside fragments; build narrows to ViewWithFragmentC.
     */
    public interface Builder extends ViewWithFragmentComponentBuilder {
      Builder setView(View view);

      @Override
      default ViewWithFragmentComponentBuilder view(View view) {
        return setView(view);
      }

      @Override
      ViewWithFragmentC build();
    }
  }

  /** The service component. */
  public abstract static class ServiceC implements GeneratedComponent,
      dagger.hilt.android.components.ServiceComponent {

    /**
     * build narrows to ServiceC; this component takes no setter here.
     */
    public interface Builder extends ServiceComponentBuilder {
      @Override
      ServiceC build();
    }
  }
}
