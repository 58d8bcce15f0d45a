/*
 * Fragment-level component for the Hilt runtime. It supplies a fragment's view model factories and
 * injects the fields of each listed fragment type through that type's own injectFragment overload.
 * The concrete methods at the end forward injector-interface calls to those overloads, so both
 * entry names lead to the same injection. Instances come from FragmentComponentBuilder.build, and
 * ActivityComponent.fragmentComponentBuilder hands out that builder, so each fragment's component
 * is built under its activity's component.
 */
package app.di;

import app.history.view.VideoHistoryFragment;
import app.player.ui.PlayerSettingFragment;
import app.playlist.dialog.SelectPlaylistDialogFragment;
import app.playlist.manage.ManagePlaylistDialogFragment;

import com.mobile.common.ui.donate.DonateFragment;
import com.mobile.oneui.presentation.feature.dashboard.DashboardFragment;
import com.mobile.oneui.presentation.feature.dashboard.DashboardFragmentInjector;
import com.mobile.oneui.presentation.feature.dashboard.VideoListFragmentInjector;
import com.mobile.oneui.presentation.feature.dashboard.VideoListFragment;
import com.mobile.oneui.presentation.feature.history.HistoryFragment;
import com.mobile.oneui.presentation.feature.history.HistoryFragmentInjector;
import com.mobile.oneui.presentation.feature.player.FlvPlayerFragment;
import com.mobile.oneui.presentation.feature.player.FlvPlayerFragmentInjector;
import com.mobile.oneui.presentation.feature.playlist.PlayListFragment;
import com.mobile.oneui.presentation.feature.playlist.PlayListFragmentInjector;
import com.mobile.oneui.presentation.feature.playlist.VideoPlaylistFragment;
import com.mobile.oneui.presentation.feature.playlist.VideoPlaylistFragmentInjector;
import com.mobile.oneui.presentation.feature.playlist.add.AddPlaylistFragment;
import com.mobile.oneui.presentation.feature.playlist.add.AddPlaylistFragmentInjector;
import com.mobile.oneui.presentation.feature.playlist.remove.RemovePlaylistFragment;
import com.mobile.oneui.presentation.feature.playlist.remove.RemovePlaylistFragmentInjector;
import com.mobile.oneui.presentation.feature.privatefolder.PrivateFolderFragment;
import com.mobile.oneui.presentation.feature.privatefolder.PrivateFolderFragmentInjector;
import com.mobile.oneui.presentation.feature.search.SearchVideoFragment;
import com.mobile.oneui.presentation.feature.search.SearchVideoFragmentInjector;
import com.mobile.oneui.presentation.feature.settings.LargeFolderFragment;
import com.mobile.oneui.presentation.feature.settings.LargeFolderFragmentInjector;
import com.mobile.oneui.presentation.feature.settings.SettingsFragment;
import com.mobile.oneui.presentation.feature.settings.SettingsFragmentInjector;
import com.mobile.oneui.presentation.feature.settings.subtitle.SubtitleFragment;
import com.mobile.oneui.presentation.feature.welcome.WelcomeFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import extract.ExtractFragment;
import menu.SimpleFragment;
import review.ReviewDialogFragment;
import ui.dialog.TextInputDialog;

/**
 * The fragment component. The fragment bases cast it to their injector interfaces, and the
 * fragments with a plain base reach it through their own cast, so each fragment has one
 * injectFragment.
 */
public abstract class FragmentComponent implements GeneratedComponent,
    dagger.hilt.android.components.FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    DashboardFragmentInjector, VideoListFragmentInjector, HistoryFragmentInjector,
    FlvPlayerFragmentInjector, PlayListFragmentInjector, VideoPlaylistFragmentInjector,
    AddPlaylistFragmentInjector, RemovePlaylistFragmentInjector, PrivateFolderFragmentInjector,
    SearchVideoFragmentInjector, LargeFolderFragmentInjector, SettingsFragmentInjector {
  /**
   * The Hilt runtime uses this to build a fragment's default view model factory, so fragments here
   * get their view models from this component's bindings.
   */
  @Override
  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

  /**
   * Each overload takes one exact fragment type, and Java picks among them by the caller's static
   * type. A caller that holds a subclass typed as one of the listed types therefore reaches that
   * type's overload.
   */
  public abstract void injectFragment(DonateFragment fragment);

  public abstract void injectFragment(SettingsFragment fragment);

  public abstract void injectFragment(DashboardFragment fragment);

  public abstract void injectFragment(AddPlaylistFragment fragment);

  public abstract void injectFragment(SearchVideoFragment fragment);

  public abstract void injectFragment(RemovePlaylistFragment fragment);

  public abstract void injectFragment(LargeFolderFragment fragment);

  public abstract void injectFragment(WelcomeFragment fragment);

  public abstract void injectFragment(VideoHistoryFragment fragment);

  public abstract void injectFragment(ExtractFragment fragment);

  public abstract void injectFragment(HistoryFragment fragment);

  public abstract void injectFragment(TextInputDialog fragment);

  public abstract void injectFragment(SimpleFragment fragment);

  public abstract void injectFragment(VideoListFragment fragment);

  public abstract void injectFragment(FlvPlayerFragment fragment);

  public abstract void injectFragment(PrivateFolderFragment fragment);

  public abstract void injectFragment(ManagePlaylistDialogFragment fragment);

  public abstract void injectFragment(SelectPlaylistDialogFragment fragment);

  public abstract void injectFragment(VideoPlaylistFragment fragment);

  public abstract void injectFragment(PlayerSettingFragment fragment);

  public abstract void injectFragment(ReviewDialogFragment fragment);

  public abstract void injectFragment(SubtitleFragment fragment);

  /**
   * A new fragment type needs its own overload here. A type with neither its own overload nor a
   * listed supertype has no injectFragment it can be passed to.
   */
  public abstract void injectFragment(PlayListFragment fragment);

  // The names some fragment bases call the same injection by.
  @Override
  public void inject(PlayListFragment fragment) {
    // This resolves to injectFragment(PlayListFragment) because that is the parameter's static
    // type. With a wider parameter type, Java would pick another overload or none at all.
    injectFragment(fragment);
  }

  @Override
  public void inject(VideoPlaylistFragment fragment) {
    // Same forwarding for VideoPlaylistFragmentInjector; the call binds to the
    // VideoPlaylistFragment overload.
    injectFragment(fragment);
  }

  @Override
  public void inject(AddPlaylistFragment fragment) {
    // Same forwarding; the call binds to the AddPlaylistFragment overload.
    injectFragment(fragment);
  }

  @Override
  public void inject(RemovePlaylistFragment fragment) {
    // Same forwarding; the call binds to the RemovePlaylistFragment overload.
    injectFragment(fragment);
  }

  @Override
  public void injectPrivateFolderFragment(PrivateFolderFragment fragment) {
    // PrivateFolderFragmentInjector names its method injectPrivateFolderFragment, yet the call
    // ends in the same overload as the other entry paths.
    injectFragment(fragment);
  }
}
