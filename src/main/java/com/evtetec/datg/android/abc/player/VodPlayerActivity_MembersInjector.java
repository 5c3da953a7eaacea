/*
 * Fills the injectable fields of a VodPlayerActivity that already exists, rather than constructing
 * one. injectMembers pulls one value from each of five providers and writes them in a fixed order.
 * The two inherited fields go first, through BaseActivity_MembersInjector. Then come the
 * activity's own presenter, end-card playlist presenter and geo status repository, through the
 * static inject methods here. Each static method can also be called alone to set just its one
 * field.
 */
package com.evtetec.datg.android.abc.player;

import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class VodPlayerActivity_MembersInjector implements MembersInjector<VodPlayerActivity> {
  /**
   * One provider per injected field. Each is queried afresh on every injectMembers call, so what
   * the activity receives depends on how that provider is bound.
   */
  private final Provider<Messages.Manager> messagesManagerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<VodPlayer.Presenter> presenterProvider;

  private final Provider<VodPlayer.EndCardPlaylistPresenter> endCardPlaylistPresenterProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  public VodPlayerActivity_MembersInjector(Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<VodPlayer.Presenter> presenterProvider,
      Provider<VodPlayer.EndCardPlaylistPresenter> endCardPlaylistPresenterProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    this.messagesManagerProvider = messagesManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.presenterProvider = presenterProvider;
    this.endCardPlaylistPresenterProvider = endCardPlaylistPresenterProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
  }

  public static MembersInjector<VodPlayerActivity> create(
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<VodPlayer.Presenter> presenterProvider,
      Provider<VodPlayer.EndCardPlaylistPresenter> endCardPlaylistPresenterProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    return new VodPlayerActivity_MembersInjector(messagesManagerProvider, castManagerProvider, presenterProvider, endCardPlaylistPresenterProvider, geoStatusRepositoryProvider);
  }

  /**
   * Each provider is resolved and its value assigned before the next one is queried. If a
   * provider's get throws, the earlier fields stay assigned and the later ones stay unset.
   */
  @Override
  public void injectMembers(VodPlayerActivity instance) {
    BaseActivity_MembersInjector.injectMessagesManager(instance, messagesManagerProvider.get());
    BaseActivity_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEndCardPlaylistPresenter(instance, endCardPlaylistPresenterProvider.get());
    injectGeoStatusRepository(instance, geoStatusRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so VodPlayerActivity.presenter must not become private or this
   * will not compile. The annotation records which field this method fills.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.player.VodPlayerActivity.presenter")
  public static void injectPresenter(VodPlayerActivity instance, VodPlayer.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.player.VodPlayerActivity.endCardPlaylistPresenter")
  public static void injectEndCardPlaylistPresenter(VodPlayerActivity instance,
      VodPlayer.EndCardPlaylistPresenter endCardPlaylistPresenter) {
    instance.endCardPlaylistPresenter = endCardPlaylistPresenter;
  }

  /**
   * Same direct assignment as the other inject methods. No null check is made, so a null argument
   * leaves the field null.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.player.VodPlayerActivity.geoStatusRepository")
  public static void injectGeoStatusRepository(VodPlayerActivity instance,
      GeoStatusRepository geoStatusRepository) {
    instance.geoStatusRepository = geoStatusRepository;
  }
}
