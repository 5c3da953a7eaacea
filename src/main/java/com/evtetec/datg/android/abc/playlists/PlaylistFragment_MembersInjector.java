/*
 * Fills a PlaylistFragment's presenter and geo status repository fields with values taken from two
 * providers. Callers either pass the whole fragment to injectMembers, which asks each provider for
 * a value on every call, or call the static inject methods with values they already hold. Only the
 * providers are stored, so one injector can serve any number of fragments.
 */
package com.evtetec.datg.android.abc.playlists;

import com.evtetec.datg.android.abc.common.ui.playlist.Playlist;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PlaylistFragment_MembersInjector implements MembersInjector<PlaylistFragment> {
  private final Provider<Playlist.Presenter> presenterProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  public PlaylistFragment_MembersInjector(
      Provider<Playlist.Presenter> presenterProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
  }

  public static MembersInjector<PlaylistFragment> create(
      Provider<Playlist.Presenter> presenterProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    return new PlaylistFragment_MembersInjector(presenterProvider, geoStatusRepositoryProvider);
  }

  @Override
  public void injectMembers(PlaylistFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectGeoStatusRepository(instance, geoStatusRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.playlists.PlaylistFragment.presenter")
  public static void injectPresenter(PlaylistFragment instance, Playlist.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.playlists.PlaylistFragment.geoStatusRepository")
  public static void injectGeoStatusRepository(PlaylistFragment instance, GeoStatusRepository geoStatusRepository) {
    instance.geoStatusRepository = geoStatusRepository;
  }
}
