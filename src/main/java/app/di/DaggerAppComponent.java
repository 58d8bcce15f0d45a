/*
 * Wires the app's dependency graph for Hilt as a tree of components: one application-level
 * AppComponentImpl, and below it activity-retained, activity, fragment, view-model and service
 * components, each made by a small builder that needs one non-null argument. Every child keeps
 * references to its parents and reads their providers directly, so an app-wide object such as
 * ExoPlayerManager is one instance for activity, fragments, service and view models. Bindings come
 * from switching providers that choose what to build by an integer id, and nothing is built before
 * its provider's first get(). DoubleCheck and SingleCheck providers keep their first result;
 * view-model providers build anew each time.
 */
package app.di;

import android.app.Activity;
import android.app.Service;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;


import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.mobile.common.ui.about.AboutViewModel;
import com.mobile.common.ui.admob.dialog.NativeAdViewModel;
import com.mobile.common.ui.donate.BillingConnection;
import com.mobile.common.ui.donate.DonateFragment;
import com.mobile.common.ui.donate.DonateViewModel;
import com.mobile.common.ui.extract.ExtractViewModel;
import com.mobile.common.ui.review.ReviewDialogViewModel;
import com.mobile.oneui.OneApp;
import com.mobile.oneui.data.local.AppDatabase;
import com.mobile.oneui.presentation.base.OneUIViewModel;
import com.mobile.oneui.presentation.feature.dashboard.DashboardFragment;
import com.mobile.oneui.presentation.feature.dashboard.DashboardFragmentFieldInjector;
import com.mobile.oneui.presentation.feature.dashboard.DashboardViewModel;
import com.mobile.oneui.presentation.feature.dashboard.VideoListFragmentFieldInjector;
import com.mobile.oneui.presentation.feature.dashboard.VideoListFragment;
import com.mobile.oneui.presentation.feature.history.HistoryFragment;
import com.mobile.oneui.presentation.feature.history.HistoryViewModel;
import com.mobile.oneui.presentation.feature.menu.PlayerSettingViewModel;
import com.mobile.oneui.presentation.feature.pip.VideoPlayerService;
import com.mobile.oneui.presentation.feature.pip.VideoPlayerServiceFieldInjector;
import com.mobile.oneui.presentation.feature.player.ExoPlayerManager;
import com.mobile.oneui.presentation.feature.player.FlvPlayerFragment;
import com.mobile.oneui.presentation.feature.player.FlvPlayerFragmentFieldInjector;
import com.mobile.oneui.presentation.feature.player.MediaNotificationController;
import com.mobile.oneui.presentation.feature.playlist.PlayListFragment;
import com.mobile.oneui.presentation.feature.playlist.PlayListViewModel;
import com.mobile.oneui.presentation.feature.playlist.VideoPlaylistFieldInjector;
import com.mobile.oneui.presentation.feature.playlist.VideoPlaylistFragment;
import com.mobile.oneui.presentation.feature.playlist.VideoPlaylistViewModel;
import com.mobile.oneui.presentation.feature.playlist.add.AddPlaylistFieldInjector;
import com.mobile.oneui.presentation.feature.playlist.add.AddPlaylistFragment;
import com.mobile.oneui.presentation.feature.playlist.add.AddPlaylistViewModel;
import com.mobile.oneui.presentation.feature.playlist.manage.ManagePlayListViewModel;
import com.mobile.oneui.presentation.feature.playlist.remove.RemovePlaylistFieldInjector;
import com.mobile.oneui.presentation.feature.playlist.remove.RemovePlaylistFragment;
import com.mobile.oneui.presentation.feature.playlist.remove.RemovePlaylistViewModel;
import com.mobile.oneui.presentation.feature.playlist.select.SelectPlayListViewModel;
import com.mobile.oneui.presentation.feature.privatefolder.PrivateFolderFragment;
import com.mobile.oneui.presentation.feature.privatefolder.PrivateFolderViewModel;
import com.mobile.oneui.presentation.feature.search.SearchVideoFragment;
import com.mobile.oneui.presentation.feature.search.SearchVideoFragmentSetters;
import com.mobile.oneui.presentation.feature.search.SearchVideoViewModel;
import com.mobile.oneui.presentation.feature.settings.LargeFolderFragment;
import com.mobile.oneui.presentation.feature.settings.LargeFolderFragmentSetters;
import com.mobile.oneui.presentation.feature.settings.LargeFolderViewModel;
import com.mobile.oneui.presentation.feature.settings.SettingsFragment;
import com.mobile.oneui.presentation.feature.settings.SettingsFragmentSetters;
import com.mobile.oneui.presentation.feature.settings.SettingsViewModel;
import com.mobile.oneui.presentation.feature.settings.subtitle.SubtitleFragment;
import com.mobile.oneui.presentation.feature.settings.subtitle.SubtitleViewModel;
import com.mobile.oneui.presentation.feature.welcome.WelcomeFragment;
import com.mobile.oneui.presentation.feature.welcome.WelcomeFragmentSetters;
import com.mobile.oneui.presentation.feature.welcome.WelcomeViewModel;

import common.BillingModule_ProvideBillingConnectionFactory;
import common.CoroutineScopeModule_ProvideAppScopeFactory;
import common.DataStoreModule_ProvideDataStoreFactory;
import common.GlideManagerModule_ProvideGlideManagerFactory;
import common.IoDispatcherModule_ProvideIoDispatcherFactory;

import coroutines.AppScope;

import dagger.hilt.android.ActivityRetainedLifecycle;
import app.di.ActivityComponentBuilder;
import app.di.ActivityRetainedComponentBuilder;
import app.di.FragmentComponentBuilder;
import app.di.ServiceComponentBuilder;
import app.di.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import ui.dialog.TextInputDialog;

import extract.ExtractFragment;

import helper.SyncWorkerFactory;

import app.history.view.VideoHistoryFragment;
import history.VideoHistoryFragmentSetters;

import image.GlideManager;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import listener.VideoActionListener;
import listener.VideoActionListenerImpl;

import app.main.OneUIActivity;
import main.OneUIActivity_MembersInjector;

import app.playlist.manage.ManagePlaylistDialogFragment;

import menu.SimpleFragment;

import module.DataStoreManagerModule_ProvideDataStoreManagerFactory;
import module.DatabaseModule_ProvideDatabaseFactory;
import module.HistoryRepositoryModule_ProvideHistoryRepositoryFactory;
import module.MediaNotificationModule_ProvideMediaNotificationControllerFactory;
import module.OnlineVideoRepositoryModule_ProvideOnlineVideoRepositoryFactory;
import module.PlayerModule_ProvideExoPlayerManagerFactory;
import module.PlaylistRepositoryModule_ProvidePlaylistRepositoryFactory;
import module.RemoteConfigModule_ProvideRemoteConfigFactory;
import module.VideoPlaylistModule_ProvideVideoPlaylistRepositoryFactory;
import module.VideoSourceModule_ProvideVideoSourceFactory;


import player.PlayerSettingFieldInjector;
import app.player.ui.PlayerSettingFragment;

import repository.HistoryRepository;
import repository.OnlineVideoRepository;
import repository.PlaylistRepository;
import repository.VideoPlaylistRepository;
import repository.VideoSource;

import review.ReviewDialogFragment;

import app.playlist.dialog.SelectPlaylistDialogFragment;

import storage.DataStoreManager;

/**
 * The raw Provider fields and the (T) casts in every switching provider are why these warnings are
 * silenced; each get() result is cast back to its real type at the call site.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerAppComponent {
  // The caller must hand an ApplicationContextModule to the returned builder before build(),
  // because that module is the only source of the Context used by the database, DataStore, player,
  // billing and other app-wide bindings.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule appModule;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {
    }

    /**
     * A null module is rejected at once with the NullPointerException from
     * Preconditions.checkNotNull, so a missing context fails at setup instead of at the first
     * binding that needs it.
     */
    public Builder appModule(ApplicationContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * If appModule() was never called, checkBuilderRequirement throws IllegalStateException naming
     * ApplicationContextModule. Each build() makes a separate AppComponentImpl with its own
     * DoubleCheck providers, so two calls would give two databases, two player managers and two
     * DataStores.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  // Component for one activity's retained scope; it caches the ActivityRetainedLifecycle and hands
  // out activity-component builders that carry a reference to it, so view models created under any
  // of those activities hang off this object rather than off an Activity.
  private static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Self-reference handed to builders and providers so that they read this component's fields at
     * get() time.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Raw Provider wrapped in DoubleCheck: the first get() builds the lifecycle and every later
     * get() returns that same object, which is why getActivityRetainedLifecycle casts.
     */
    private Provider activityRetainedLifecycle;

    /**
     * Stores the app component before initialize() runs, since the provider created there captures
     * it.
     */
    private ActivityRetainedCImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();
    }

    private void initialize() {
      // Id 0 is the only case in ActivityRetainedSwitchingProvider; any other id here would throw
      // AssertionError on the first get().
      this.activityRetainedLifecycle = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<Object>(appComponentImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call; every activity component built from it shares this retained
      // component and the one app component.
      return new ActivityComponentBuilderC(appComponentImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) activityRetainedLifecycle.get();
    }

    /**
     * Chooses a binding by id at get() time; it holds both parent references like the other
     * switching providers, but case 0 calls the lifecycle factory without reading either.
     */
    private static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      ActivityRetainedSwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id is fixed at construction, so one provider object always answers with the same
        // binding.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // An id with no case is a wiring mistake, reported as AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Per-activity component: it caches a FragmentActivity view of the Activity it was built with
  // and one VideoActionListenerImpl, injects OneUIActivity from app-wide providers, and is the
  // parent of the fragment components made for that activity.
  private static final class ActivityCImpl extends ActivityComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Kept so ActivitySwitchingProvider case 1 can cast it when fragmentActivity is first
     * requested.
     */
    private final Activity activity;

    private final ActivityCImpl activityCImpl = this;

    /**
     * SingleCheck keeps the first result but does not lock, so concurrent first calls may run the
     * factory more than once; DoubleCheck, used for the listener below, guarantees one instance.
     */
    private Provider<FragmentActivity> fragmentActivity;

    /**
     * Held in DoubleCheck so all fragments of this activity get the same listener:
     * SettingsFragment and DashboardFragment injected under one ActivityCImpl receive one
     * VideoActionListenerImpl, while another activity component gets its own.
     */
    private Provider<VideoActionListenerImpl> videoActionListener;

    private ActivityCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activity;

      // Called last in the constructor so that activity and both parent fields are set before any
      // provider could be asked for them.
      initialize(activity);
    }

    private void initialize(final Activity activity) {
      // Assignment order is not creation order: case 0 reads activityCImpl.fragmentActivity inside
      // get(), which only happens after this method has set both fields.
      this.fragmentActivity = SingleCheck.provider(new ActivitySwitchingProvider<FragmentActivity>(appComponentImpl, activityRetainedCImpl, activityCImpl, 1));
      this.videoActionListener = DoubleCheck.provider(new ActivitySwitchingProvider<VideoActionListenerImpl>(appComponentImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new factory is built on each call. Its ViewModelComponentBuilderC is tied to the
      // activity-retained component, so
      // view models are not bound to this Activity instance.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderC(appComponentImpl, activityRetainedCImpl));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call starts a new builder; the fragment components it builds read the listener and
      // the view-model factory from this activity component.
      return new FragmentComponentBuilderC(appComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectActivity(OneUIActivity arg0) {
      // OneUIActivity is the one activity type this component can inject.
      injectOneUIActivity(arg0);
    }

    // Class-name keys of every view model the activity's factory may create.
    public Set<String> getViewModelKeys() {
      // Guava's ImmutableSet.of takes six names as parameters and the other fifteen as a varargs
      // array, 21 keys in all. These names must match the literal keys in
      // ViewModelCImpl.getHiltViewModelMap, so adding a view model means a name here, a literal
      // there, a provider field and a switch case.
      return ImmutableSet.of(AboutViewModel.class.getName(), AddPlaylistViewModel.class.getName(),
          DashboardViewModel.class.getName(), DonateViewModel.class.getName(),
          ExtractViewModel.class.getName(), HistoryViewModel.class.getName(),
          new String[]{LargeFolderViewModel.class.getName(), ManagePlayListViewModel.class.getName(), NativeAdViewModel.class.getName(),
          OneUIViewModel.class.getName(), PlayListViewModel.class.getName(), PlayerSettingViewModel.class.getName(),
          PrivateFolderViewModel.class.getName(),
          RemovePlaylistViewModel.class.getName(), ReviewDialogViewModel.class.getName(),
          SearchVideoViewModel.class.getName(), SelectPlayListViewModel.class.getName(), SettingsViewModel.class.getName(),
          SubtitleViewModel.class.getName(), VideoPlaylistViewModel.class.getName(),
          WelcomeViewModel.class.getName()});
    }

    /**
     * All three values come from app-wide DoubleCheck providers, so the activity holds the same
     * ExoPlayerManager as VideoPlayerService and PlayerSettingFragment, and the same GlideManager
     * as the fragments.
     */
    private OneUIActivity injectOneUIActivity(OneUIActivity instance) {
      OneUIActivity_MembersInjector.injectExoPlayerManager(instance, (ExoPlayerManager) appComponentImpl.exoPlayerManager.get());
      OneUIActivity_MembersInjector.injectMediaNotification(instance, (MediaNotificationController) appComponentImpl.mediaNotificationController.get());
      OneUIActivity_MembersInjector.injectGlideManager(instance, (GlideManager) appComponentImpl.glideManager.get());
      return instance;
    }

    /**
     * Resolves the activity's two bindings by id: 0 builds the listener, 1 casts the Activity. The
     * ids are chosen in initialize, not by field order.
     */
    private static final class ActivitySwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      ActivitySwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // listener.VideoActionListenerImpl
          // Goes through the cached fragmentActivity provider, so the listener receives the same
          // FragmentActivity reference that any later user of that provider gets.
          return (T) new VideoActionListenerImpl((FragmentActivity) activityCImpl.fragmentActivity.get());

          case 1: // androidx.fragment.app.FragmentActivity
          // Hilt's ActivityModule factory returns the Activity as a FragmentActivity and throws if
          // the Activity is not one, so that failure appears on the first get() here.
          return (T) ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(activityCImpl.activity);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Per-fragment component: it keeps its three parents and routes each injectFragment overload to
  // a helper that sets the fragment's dependencies from the activity's cached listener and the
  // app-wide GlideManager or ExoPlayerManager.
  private static final class FragmentCImpl extends FragmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The fragment argument is required by the builder before this constructor is reached.
     */
    private FragmentCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so a fragment's view models use the same 21-key set and the
      // same activity-retained component as the activity's own.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectFragment(DonateFragment arg0) {
    }

    @Override
    public void injectFragment(SettingsFragment arg0) {
      // Overloads are chosen by the static type of the argument, so a fragment must be passed as
      // its concrete class to reach its helper.
      injectSettingsFragment(arg0);
    }

    @Override
    public void injectFragment(DashboardFragment arg0) {
      // Dashboard gets only the listener; it does not receive a GlideManager.
      injectDashboardFragment(arg0);
    }

    @Override
    public void injectFragment(AddPlaylistFragment arg0) {
      injectAddPlaylistFragment(arg0);
    }

    @Override
    public void injectFragment(SearchVideoFragment arg0) {
      injectSearchVideoFragment(arg0);
    }

    @Override
    public void injectFragment(RemovePlaylistFragment arg0) {
      injectRemovePlaylistFragment(arg0);
    }

    @Override
    public void injectFragment(LargeFolderFragment arg0) {
      injectLargeFolderFragment(arg0);
    }

    @Override
    public void injectFragment(WelcomeFragment arg0) {
      injectWelcomeFragment(arg0);
    }

    @Override
    public void injectFragment(VideoHistoryFragment arg0) {
      // VideoHistoryFragment comes from a different package than HistoryFragment and is the one of
      // the two that gets dependencies here.
      injectVideoHistoryFragment(arg0);
    }

    @Override
    public void injectFragment(ExtractFragment arg0) {
    }

    @Override
    public void injectFragment(HistoryFragment historyFragment) {
    }

    @Override
    public void injectFragment(TextInputDialog textInputDialog) {
    }

    @Override
    public void injectFragment(SimpleFragment simpleFragment) {
    }

    @Override
    public void injectFragment(VideoListFragment videoListFragment) {
      // VideoListFragment gets both the Glide manager and the listener through its own field
      // injector.
      injectVideoListFragment(videoListFragment);
    }

    @Override
    public void injectFragment(FlvPlayerFragment flvPlayerFragment) {
      // FlvPlayerFragment gets the listener only, not the ExoPlayerManager.
      injectFlvPlayerFragment(flvPlayerFragment);
    }

    @Override
    public void injectFragment(PrivateFolderFragment privateFolderFragment) {
    }

    @Override
    public void injectFragment(ManagePlaylistDialogFragment managePlaylistDialogFragment) {
    }

    @Override
    public void injectFragment(SelectPlaylistDialogFragment selectPlaylistDialogFragment) {
    }

    @Override
    public void injectFragment(VideoPlaylistFragment videoPlaylistFragment) {
      injectVideoPlaylistFragment(videoPlaylistFragment);
    }

    @Override
    public void injectFragment(PlayerSettingFragment playerSettingFragment) {
      // PlayerSettingFragment is injected with the player manager only, unlike the other fragments
      // here, which all receive the listener.
      injectPlayerSettingFragment(playerSettingFragment);
    }

    @Override
    public void injectFragment(ReviewDialogFragment reviewDialogFragment) {
    }

    @Override
    public void injectFragment(SubtitleFragment subtitleFragment) {
    }

    @Override
    public void injectFragment(PlayListFragment playListFragment) {
    }

    /**
     * Each get() returns the activity's cached listener, so repeated injection sets the same
     * object again.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragmentSetters.setFragmentListener(instance, (VideoActionListener) activityCImpl.videoActionListener.get());
      return instance;
    }

    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      DashboardFragmentFieldInjector.injectListener(instance, (VideoActionListener) activityCImpl.videoActionListener.get());
      return instance;
    }

    private AddPlaylistFragment injectAddPlaylistFragment(AddPlaylistFragment instance) {
      // Glide manager first, then listener; both come from cached providers, so the order does not
      // change what the fragment ends up holding.
      AddPlaylistFieldInjector.setGlideManager(instance, (GlideManager) appComponentImpl.glideManager.get());
      AddPlaylistFieldInjector.setListener(instance, (VideoActionListener) activityCImpl.videoActionListener.get());
      return instance;
    }

    private SearchVideoFragment injectSearchVideoFragment(SearchVideoFragment instance) {
      // Same pair of dependencies as LargeFolderFragment, set through a setters class rather than
      // a field injector.
      SearchVideoFragmentSetters.setFragmentDependency(instance, (GlideManager) appComponentImpl.glideManager.get());
      SearchVideoFragmentSetters.setFragmentListener(instance, (VideoActionListener) activityCImpl.videoActionListener.get());
      return instance;
    }

    private RemovePlaylistFragment injectRemovePlaylistFragment(RemovePlaylistFragment instance) {
      RemovePlaylistFieldInjector.setGlideManager(instance, (GlideManager) appComponentImpl.glideManager.get());
      RemovePlaylistFieldInjector.setListener(instance, (VideoActionListener) activityCImpl.videoActionListener.get());
      return instance;
    }

    private LargeFolderFragment injectLargeFolderFragment(LargeFolderFragment instance) {
      LargeFolderFragmentSetters.setFragmentDependency(instance, (GlideManager) appComponentImpl.glideManager.get());
      LargeFolderFragmentSetters.setFragmentListener(instance, (VideoActionListener) activityCImpl.videoActionListener.get());
      return instance;
    }

    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      WelcomeFragmentSetters.setFragmentListener(instance, (VideoActionListener) activityCImpl.videoActionListener.get());
      return instance;
    }

    /**
     * Listener before Glide manager, the reverse of VideoListFragment; since both values are
     * cached instances the result is the same either way.
     */
    private VideoHistoryFragment injectVideoHistoryFragment(VideoHistoryFragment instance) {
      VideoHistoryFragmentSetters.setFragmentListener(instance, (VideoActionListener) activityCImpl.videoActionListener.get());
      VideoHistoryFragmentSetters.setFragmentDependency(instance, (GlideManager) appComponentImpl.glideManager.get());
      return instance;
    }

    private VideoListFragment injectVideoListFragment(VideoListFragment instance) {
      VideoListFragmentFieldInjector.injectGlideManager(instance, (GlideManager) appComponentImpl.glideManager.get());
      VideoListFragmentFieldInjector.injectListener(instance, (VideoActionListener) activityCImpl.videoActionListener.get());
      return instance;
    }

    private FlvPlayerFragment injectFlvPlayerFragment(FlvPlayerFragment instance) {
      FlvPlayerFragmentFieldInjector.injectListener(instance, (VideoActionListener) activityCImpl.videoActionListener.get());
      return instance;
    }

    private VideoPlaylistFragment injectVideoPlaylistFragment(VideoPlaylistFragment instance) {
      // The listener is scoped to the activity, the Glide manager to the app, so a playlist
      // fragment in a new activity gets a new listener but the same GlideManager.
      VideoPlaylistFieldInjector.setListener(instance, (VideoActionListener) activityCImpl.videoActionListener.get());
      VideoPlaylistFieldInjector.setGlideManager(instance, (GlideManager) appComponentImpl.glideManager.get());
      return instance;
    }

    private PlayerSettingFragment injectPlayerSettingFragment(PlayerSettingFragment instance) {
      // The player manager comes from the app component, so player settings act on the same
      // ExoPlayerManager instance that OneUIActivity and VideoPlayerService hold.
      PlayerSettingFieldInjector.injectExoPlayerManager(instance, (ExoPlayerManager) appComponentImpl.exoPlayerManager.get());
      return instance;
    }
  }

  // View-model component built from a SavedStateHandle through ViewModelComponentBuilderC; it
  // holds one provider per view model and exposes them by class name through getHiltViewModelMap
  // for Hilt's factory to choose from.
  private static final class ViewModelCImpl extends ViewModelComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These providers are not wrapped in DoubleCheck, so each get() constructs a new view model;
     * any reuse of an instance must come from whoever keeps the result.
     */
    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<AddPlaylistViewModel> addPlaylistViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<DonateViewModel> donateViewModelProvider;

    private Provider<ExtractViewModel> extractViewModelProvider;

    private Provider<HistoryViewModel> historyViewModelProvider;

    private Provider<LargeFolderViewModel> largeFolderViewModelProvider;

    private Provider<ManagePlayListViewModel> managePlayListViewModelProvider;

    private Provider<NativeAdViewModel> nativeAdViewModelProvider;

    private Provider<OneUIViewModel> oneUIViewModelProvider;

    private Provider<PlayListViewModel> playListViewModelProvider;

    private Provider<PlayerSettingViewModel> playerSettingViewModelProvider;

    private Provider<PrivateFolderViewModel> privateFolderViewModelProvider;

    private Provider<RemovePlaylistViewModel> removePlaylistViewModelProvider;

    private Provider<ReviewDialogViewModel> reviewDialogViewModelProvider;

    private Provider<SearchVideoViewModel> searchVideoViewModelProvider;

    private Provider<SelectPlayListViewModel> selectPlayListViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SubtitleViewModel> subtitleViewModelProvider;

    private Provider<VideoPlaylistViewModel> videoPlaylistViewModelProvider;

    private Provider<WelcomeViewModel> welcomeViewModelProvider;

    /**
     * Both parents are stored before initialize() so the providers built there capture non-null
     * references.
     */
    private ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Ids 0 to 20 follow the alphabetical order of the view model simple names and match the
      // case labels in ViewModelSwitchingProvider; for example id 10 is PlayListViewModel and id
      // 11 is PlayerSettingViewModel.
      this.aboutViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addPlaylistViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.dashboardViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.donateViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.extractViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.historyViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.largeFolderViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.managePlayListViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.nativeAdViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.oneUIViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.playListViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.playerSettingViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.privateFolderViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.removePlaylistViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.reviewDialogViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.searchVideoViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.selectPlayListViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.settingsViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.subtitleViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.videoPlaylistViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.welcomeViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 20);
    }

    // View model providers keyed by the view model's class name.
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are string literals, not Class.getName() calls, so renaming or moving a view model
      // class needs its literal changed here too. Guava's builder throws IllegalArgumentException
      // at build() if two keys repeat, and the size hint 21 matches the 21 put calls. Each call
      // builds a new map around the same provider objects.
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(21).put("com.mobile.common.ui.about.AboutViewModel", ((Provider) aboutViewModelProvider)).put("com.mobile.oneui.presentation.feature.playlist.add.AddPlaylistViewModel", ((Provider) addPlaylistViewModelProvider)).put("com.mobile.oneui.presentation.feature.dashboard.DashboardViewModel", ((Provider) dashboardViewModelProvider)).put("com.mobile.common.ui.donate.DonateViewModel", ((Provider) donateViewModelProvider)).put("com.mobile.common.ui.extract.ExtractViewModel", ((Provider) extractViewModelProvider)).put("com.mobile.oneui.presentation.feature.history.HistoryViewModel", ((Provider) historyViewModelProvider)).put("com.mobile.oneui.presentation.feature.settings.LargeFolderViewModel", ((Provider) largeFolderViewModelProvider)).put("com.mobile.oneui.presentation.feature.playlist.manage.ManagePlayListViewModel", ((Provider) managePlayListViewModelProvider)).put("com.mobile.common.ui.admob.dialog.NativeAdViewModel", ((Provider) nativeAdViewModelProvider)).put("com.mobile.oneui.presentation.base.OneUIViewModel", ((Provider) oneUIViewModelProvider)).put("com.mobile.oneui.presentation.feature.playlist.PlayListViewModel", ((Provider) playListViewModelProvider)).put("com.mobile.oneui.presentation.feature.menu.PlayerSettingViewModel", ((Provider) playerSettingViewModelProvider)).put("com.mobile.oneui.presentation.feature.privatefolder.PrivateFolderViewModel", ((Provider) privateFolderViewModelProvider)).put("com.mobile.oneui.presentation.feature.playlist.remove.RemovePlaylistViewModel", ((Provider) removePlaylistViewModelProvider)).put("com.mobile.common.ui.review.ReviewDialogViewModel", ((Provider) reviewDialogViewModelProvider)).put("com.mobile.oneui.presentation.feature.search.SearchVideoViewModel", ((Provider) searchVideoViewModelProvider)).put("com.mobile.oneui.presentation.feature.playlist.select.SelectPlayListViewModel", ((Provider) selectPlayListViewModelProvider)).put("com.mobile.oneui.presentation.feature.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.mobile.oneui.presentation.feature.settings.subtitle.SubtitleViewModel", ((Provider) subtitleViewModelProvider)).put("com.mobile.oneui.presentation.feature.playlist.VideoPlaylistViewModel", ((Provider) videoPlaylistViewModelProvider)).put("com.mobile.oneui.presentation.feature.welcome.WelcomeViewModel", ((Provider) welcomeViewModelProvider)).build();
    }

    /**
     * Builds a view model for its id on each get(); every case reads app-wide objects through
     * appComponentImpl, so view models share repositories, DataStoreManager and the billing
     * connection with each other and with the app.
     */
    private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      ViewModelSwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.mobile.common.ui.about.AboutViewModel 
          // The IO dispatcher comes straight from its module on every construction, with no
          // caching here; each case below does the same.
          return (T) new AboutViewModel(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 1: // com.mobile.oneui.presentation.feature.playlist.add.AddPlaylistViewModel 
          // VideoSource and VideoPlaylistRepository are the app's cached instances, so a playlist
          // added here is visible through the same repository other view models use.
          return (T) new AddPlaylistViewModel(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(), (VideoSource) appComponentImpl.videoSource.get(), (VideoPlaylistRepository) appComponentImpl.videoPlaylistRepository.get());

          case 2: // com.mobile.oneui.presentation.feature.dashboard.DashboardViewModel 
          return (T) new DashboardViewModel(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(), (VideoSource) appComponentImpl.videoSource.get(), (DataStoreManager) appComponentImpl.dataStoreManager.get());

          case 3: // com.mobile.common.ui.donate.DonateViewModel 
          return (T) new DonateViewModel((BillingConnection) appComponentImpl.billingConnection.get(), IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 4: // com.mobile.common.ui.extract.ExtractViewModel 
          return (T) new ExtractViewModel(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 5: // com.mobile.oneui.presentation.feature.history.HistoryViewModel 
          // History and online-video repositories both sit on the cached AppDatabase, so the first
          // get() here may open the database.
          return (T) new HistoryViewModel(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(), (HistoryRepository) appComponentImpl.historyRepository.get(), (OnlineVideoRepository) appComponentImpl.onlineVideoRepository.get());

          case 6: // com.mobile.oneui.presentation.feature.settings.LargeFolderViewModel 
          return (T) new LargeFolderViewModel(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(), (VideoSource) appComponentImpl.videoSource.get());

          case 7: // com.mobile.oneui.presentation.feature.playlist.manage.ManagePlayListViewModel 
          return (T) new ManagePlayListViewModel(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(), (VideoPlaylistRepository) appComponentImpl.videoPlaylistRepository.get(), (PlaylistRepository) appComponentImpl.playlistRepository.get());

          case 8: // com.mobile.common.ui.admob.dialog.NativeAdViewModel 
          return (T) new NativeAdViewModel(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 9: // com.mobile.oneui.presentation.base.OneUIViewModel 
          // OneUIViewModel takes the most arguments, nine: the application Context, the IO
          // dispatcher, both playlist repositories, VideoSource, DataStoreManager,
          // BillingConnection, ExoPlayerManager and remote config. Building it can therefore
          // create the database, the DataStore and AppScope on first use, through the app
          // component's cached providers.
          return (T) new OneUIViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(), (PlaylistRepository) appComponentImpl.playlistRepository.get(), (VideoPlaylistRepository) appComponentImpl.videoPlaylistRepository.get(), (VideoSource) appComponentImpl.videoSource.get(), (DataStoreManager) appComponentImpl.dataStoreManager.get(), (BillingConnection) appComponentImpl.billingConnection.get(), (ExoPlayerManager) appComponentImpl.exoPlayerManager.get(), RemoteConfigModule_ProvideRemoteConfigFactory.provideRemoteConfig());

          case 10: // com.mobile.oneui.presentation.feature.playlist.PlayListViewModel 
          return (T) new PlayListViewModel(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(), (PlaylistRepository) appComponentImpl.playlistRepository.get(), (VideoPlaylistRepository) appComponentImpl.videoPlaylistRepository.get());

          case 11: // com.mobile.oneui.presentation.feature.menu.PlayerSettingViewModel 
          return (T) new PlayerSettingViewModel(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(), (DataStoreManager) appComponentImpl.dataStoreManager.get());

          case 12: // com.mobile.oneui.presentation.feature.privatefolder.PrivateFolderViewModel 
          return (T) new PrivateFolderViewModel(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(), (DataStoreManager) appComponentImpl.dataStoreManager.get());

          case 13: // com.mobile.oneui.presentation.feature.playlist.remove.RemovePlaylistViewModel 
          // Only the video-playlist repository is needed, unlike ManagePlayListViewModel and
          // SelectPlayListViewModel, which also take PlaylistRepository.
          return (T) new RemovePlaylistViewModel(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(), (VideoPlaylistRepository) appComponentImpl.videoPlaylistRepository.get());

          case 14: // com.mobile.common.ui.review.ReviewDialogViewModel 
          // Gets the raw DataStore rather than DataStoreManager; it is the same cached instance
          // that SwitchingProvider case 9 passes to DataStoreManager.
          return (T) new ReviewDialogViewModel(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(), (DataStore) appComponentImpl.dataStore.get());

          case 15: // com.mobile.oneui.presentation.feature.search.SearchVideoViewModel 
          return (T) new SearchVideoViewModel(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(), (VideoSource) appComponentImpl.videoSource.get());

          case 16: // com.mobile.oneui.presentation.feature.playlist.select.SelectPlayListViewModel 
          return (T) new SelectPlayListViewModel(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(), (VideoPlaylistRepository) appComponentImpl.videoPlaylistRepository.get(), (PlaylistRepository) appComponentImpl.playlistRepository.get());

          case 17: // com.mobile.oneui.presentation.feature.settings.SettingsViewModel 
          return (T) new SettingsViewModel(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(), (DataStoreManager) appComponentImpl.dataStoreManager.get());

          case 18: // com.mobile.oneui.presentation.feature.settings.subtitle.SubtitleViewModel 
          return (T) new SubtitleViewModel(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(), (DataStoreManager) appComponentImpl.dataStoreManager.get());

          case 19: // com.mobile.oneui.presentation.feature.playlist.VideoPlaylistViewModel 
          // Takes both playlist repositories and DataStoreManager, so it works on the same
          // database and settings store as the other playlist view models.
          return (T) new VideoPlaylistViewModel(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(), (PlaylistRepository) appComponentImpl.playlistRepository.get(), (VideoPlaylistRepository) appComponentImpl.videoPlaylistRepository.get(), (DataStoreManager) appComponentImpl.dataStoreManager.get());

          case 20: // com.mobile.oneui.presentation.feature.welcome.WelcomeViewModel 
          // Argument order differs from most cases: the DataStore comes first and the dispatcher
          // last, matching this constructor's signature.
          return (T) new WelcomeViewModel((DataStore) appComponentImpl.dataStore.get(), RemoteConfigModule_ProvideRemoteConfigFactory.provideRemoteConfig(), IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          // An id outside 0 to 20 means a provider was created with a label that has no case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Needs no input, so unlike the other builders it has no requirement check; each build() makes a
  // separate retained component with its own cached lifecycle.
  private static final class ActivityRetainedComponentBuilderC implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedComponentBuilderC(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl(appComponentImpl);
    }
  }

  // Collects the Fragment and on build() ties the new fragment component to the activity and
  // retained components this builder was created with.
  private static final class FragmentComponentBuilderC implements FragmentComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentComponentBuilderC(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilderC fragment(Fragment arg0) {
      // A null fragment is rejected here, before build() could be reached.
      this.fragment = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Throws IllegalStateException if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Requires a SavedStateHandle before build(); it holds only the app and retained components, so
  // the view-model component it builds has no path to an activity component.
  private static final class ViewModelComponentBuilderC implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelComponentBuilderC(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilderC savedStateHandle(SavedStateHandle handle) {
      // A null handle is rejected immediately with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Throws IllegalStateException when savedStateHandle() was skipped.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(appComponentImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Collects the Activity and on build() creates an ActivityCImpl under the retained component
  // this builder came from.
  private static final class ActivityComponentBuilderC implements ActivityComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityComponentBuilderC(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilderC activity(Activity arg0) {
      // A null Activity is rejected at once rather than failing later in the FragmentActivity
      // cast.
      this.activity = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws IllegalStateException if activity() was not called; each build() makes a new
      // activity component with its own listener.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, activity);
    }
  }

  // Per-service component that knows only the app component, so a service can get app-wide objects
  // but nothing scoped to an activity.
  private static final class ServiceCImpl extends ServiceComponent {
    private final AppComponentImpl appComponentImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void injectVideoPlayerService(VideoPlayerService videoPlayerService) {
      // Delegates to the private helper below, which returns the instance it was given.
      injectVideoPlayerService2(videoPlayerService);
    }

    private VideoPlayerService injectVideoPlayerService2(VideoPlayerService instance) {
      // The service receives the app's cached ExoPlayerManager, the same instance that
      // OneUIActivity and PlayerSettingFragment hold.
      VideoPlayerServiceFieldInjector.injectExoPlayerManager(instance, (ExoPlayerManager) appComponentImpl.exoPlayerManager.get());
      return instance;
    }
  }

  // Collects the Service and on build() creates a ServiceCImpl under the app component.
  private static final class ServiceComponentBuilderC implements ServiceComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private Service service;

    private ServiceComponentBuilderC(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceComponentBuilderC service(Service arg0) {
      // Null is rejected here with NullPointerException.
      this.service = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public ServiceComponent build() {
      // Throws IllegalStateException if service() was not called first.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(appComponentImpl, service);
    }
  }

  // Root component holding the thirteen app-wide providers; each wraps a SwitchingProvider in
  // DoubleCheck, so every binding is built once, lazily, on its first get(), and then returned to
  // every component below.
  private static final class AppComponentImpl extends AppComponent {
    /**
     * Kept because providers ask it for the application Context each time they build something.
     */
    private final ApplicationContextModule appModule;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Read by four providers, for the history, online-video, video-playlist and playlist
     * repositories, so all four end up on one AppDatabase instance.
     */
    private Provider<AppDatabase> database;

    private Provider<HistoryRepository> historyRepository;

    private Provider<OnlineVideoRepository> onlineVideoRepository;

    /**
     * Passed to the player manager, the media notification controller and billing, which therefore
     * share one AppScope.
     */
    private Provider<AppScope> appScope;

    private Provider<ExoPlayerManager> exoPlayerManager;

    private Provider<MediaNotificationController> mediaNotificationController;

    private Provider<GlideManager> glideManager;

    private Provider<VideoSource> videoSource;

    private Provider<VideoPlaylistRepository> videoPlaylistRepository;

    /**
     * Given as a raw DataStore to DataStoreManager, billing, ReviewDialogViewModel and
     * WelcomeViewModel, so all four use the same instance.
     */
    private Provider<DataStore<Preferences>> dataStore;

    private Provider<DataStoreManager> dataStoreManager;

    private Provider<BillingConnection> billingConnection;

    private Provider<PlaylistRepository> playlistRepository;

    private AppComponentImpl(ApplicationContextModule appModuleParam) {
      // Stored before initialize() because the providers read appModule when they run.
      this.appModule = appModuleParam;
      initialize(appModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule appModuleParam) {
      // Assignment order does not decide creation order: SwitchingProvider reads sibling fields
      // only inside get(), so historyRepository.get() first builds the database through id 1 and
      // then the repository through id 0. All fields are set before the constructor returns, and
      // no get() runs during this method.
      this.database = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(appComponentImpl, 1));
      this.historyRepository = DoubleCheck.provider(new SwitchingProvider<HistoryRepository>(appComponentImpl, 0));
      this.onlineVideoRepository = DoubleCheck.provider(new SwitchingProvider<OnlineVideoRepository>(appComponentImpl, 2));
      this.appScope = DoubleCheck.provider(new SwitchingProvider<AppScope>(appComponentImpl, 4));
      this.exoPlayerManager = DoubleCheck.provider(new SwitchingProvider<ExoPlayerManager>(appComponentImpl, 3));
      this.mediaNotificationController = DoubleCheck.provider(new SwitchingProvider<MediaNotificationController>(appComponentImpl, 5));
      this.glideManager = DoubleCheck.provider(new SwitchingProvider<GlideManager>(appComponentImpl, 6));
      this.videoSource = DoubleCheck.provider(new SwitchingProvider<VideoSource>(appComponentImpl, 7));
      this.videoPlaylistRepository = DoubleCheck.provider(new SwitchingProvider<VideoPlaylistRepository>(appComponentImpl, 8));
      this.dataStore = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(appComponentImpl, 10));
      this.dataStoreManager = DoubleCheck.provider(new SwitchingProvider<DataStoreManager>(appComponentImpl, 9));
      this.billingConnection = DoubleCheck.provider(new SwitchingProvider<BillingConnection>(appComponentImpl, 11));
      this.playlistRepository = DoubleCheck.provider(new SwitchingProvider<PlaylistRepository>(appComponentImpl, 12));
    }

    @Override
    public ActivityRetainedComponentBuilder activityRetainedComponentBuilder() {
      // A new builder per call; it carries only this app component.
      return new ActivityRetainedComponentBuilderC(appComponentImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get a builder holding just the app component, with no activity parent.
      return new ServiceComponentBuilderC(appComponentImpl);
    }

    @Override
    public void injectApp(OneApp arg0) {
      // The application is injected through the helper below, which is the only place a
      // SyncWorkerFactory is created.
      injectOneApp(arg0);
    }

    @Override
    public Set<Boolean> getBooleanKeys() {
      // Returns an empty set on every call.
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Only runs when the application calls injectApp. The SyncWorkerFactory it passes forces
     * HistoryRepository, OnlineVideoRepository and the AppDatabase to be created at that point.
     */
    private OneApp injectOneApp(OneApp instance) {
      // Builds the factory only now, so its repositories, and the database under them, are created
      // when the application is injected.
      OneApp_MembersInjector.injectMembers(instance, createSyncWorkerFactory());
      return instance;
    }

    /**
     * A new SyncWorkerFactory is built on each call. The repositories inside it are the app-scoped
     * instances, so every factory works on the same data.
     */
    private SyncWorkerFactory createSyncWorkerFactory() {
      // historyRepository is read first, so that call creates the AppDatabase and
      // onlineVideoRepository then reuses it.
      return new SyncWorkerFactory(historyRepository.get(), onlineVideoRepository.get());
    }

    /**
     * Resolves an app-wide binding by id; ids are labels chosen in initialize and need not follow
     * field order, e.g. database uses 1 and historyRepository uses 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // repository.HistoryRepository
          // Reads the cached database, so this repository and those in cases 2, 8 and 12 share one
          // AppDatabase.
          return (T) HistoryRepositoryModule_ProvideHistoryRepositoryFactory.provideHistoryRepository(appComponentImpl.database.get());

          case 1: // com.mobile.oneui.data.local.AppDatabase 
          // The Context comes from ApplicationContextModule, which in Hilt supplies the
          // application context, so the database does not hold an Activity.
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 2: // repository.OnlineVideoRepository
          return (T) OnlineVideoRepositoryModule_ProvideOnlineVideoRepositoryFactory.provideOnlineVideoRepository(appComponentImpl.database.get());

          case 3: // com.mobile.oneui.presentation.feature.player.ExoPlayerManager 
          // On first use appScope.get() builds AppScope through case 4 before the player manager
          // is created.
          return (T) PlayerModule_ProvideExoPlayerManagerFactory.provideExoPlayerManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), appComponentImpl.appScope.get());

          case 4: // coroutines.AppScope
          // AppScope depends only on the IO dispatcher, so building it never touches the database
          // or the DataStore.
          return (T) CoroutineScopeModule_ProvideAppScopeFactory.provideAppScope(IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 5: // com.mobile.oneui.presentation.feature.player.MediaNotificationController 
          // Shares the same AppScope as the player manager and billing.
          return (T) MediaNotificationModule_ProvideMediaNotificationControllerFactory.provideMediaNotificationController(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), appComponentImpl.appScope.get());

          case 6: // image.GlideManager
          return (T) GlideManagerModule_ProvideGlideManagerFactory.provideGlideManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 7: // repository.VideoSource
          return (T) VideoSourceModule_ProvideVideoSourceFactory.provideVideoSource(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 8: // repository.VideoPlaylistRepository
          return (T) VideoPlaylistModule_ProvideVideoPlaylistRepositoryFactory.provideVideoPlaylistRepository(appComponentImpl.database.get());

          case 9: // storage.DataStoreManager
          // Reads dataStore, so on first use id 10 runs before id 9 even though its id is larger.
          return (T) DataStoreManagerModule_ProvideDataStoreManagerFactory.provideDataStoreManager((DataStore) appComponentImpl.dataStore.get());

          case 10: // androidx.datastore.core.DataStore<Preferences>
          // Built from the application Context alone; every other user of the DataStore reaches it
          // through this one cached instance.
          return (T) DataStoreModule_ProvideDataStoreFactory.provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 11: // com.mobile.common.ui.donate.BillingConnection 
          // Billing needs the Context, the shared AppScope and the shared DataStore, so its first
          // get() may build both of the latter.
          return (T) BillingModule_ProvideBillingConnectionFactory.provideBillingConnection(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), appComponentImpl.appScope.get(), (DataStore) appComponentImpl.dataStore.get());

          case 12: // repository.PlaylistRepository
          // Unlike the other repositories this one takes the Context as well as the cached
          // database.
          return (T) PlaylistRepositoryModule_ProvidePlaylistRepositoryFactory.providePlaylistRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), appComponentImpl.database.get());

          // Reached only if a provider was created with an id that has no case above.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
