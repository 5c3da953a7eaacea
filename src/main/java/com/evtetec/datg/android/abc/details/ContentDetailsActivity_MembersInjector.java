/*
 * Fills the injectable fields of a ContentDetailsActivity from five providers given at
 * construction. injectMembers first sets the two fields inherited from the base activity through
 * BaseActivity_MembersInjector. It then assigns the presenter as a resolved instance, and the tile
 * row and marketing presenters as the providers themselves. Each static inject method writes one
 * field and can be called on its own; its annotation names the field it targets.
 */
package com.evtetec.datg.android.abc.details;

import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.rows.TileRow;
import com.evtetec.datg.android.abc.common.rows.marketing.MarketingModulePresenter;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ContentDetailsActivity_MembersInjector implements MembersInjector<ContentDetailsActivity> {
  private final Provider<Messages.Manager> messagesManagerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ContentDetails.Presenter> presenterProvider;

  private final Provider<TileRow.Presenter> tileRowPresenterProvider;

  private final Provider<MarketingModulePresenter> marketingModulePresenterProvider;

  public ContentDetailsActivity_MembersInjector(
      Provider<Messages.Manager> messagesManagerProvider, Provider<CastManager> castManagerProvider,
      Provider<ContentDetails.Presenter> presenterProvider,
      Provider<TileRow.Presenter> tileRowPresenterProvider,
      Provider<MarketingModulePresenter> marketingModulePresenterProvider) {
    this.messagesManagerProvider = messagesManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.presenterProvider = presenterProvider;
    this.tileRowPresenterProvider = tileRowPresenterProvider;
    this.marketingModulePresenterProvider = marketingModulePresenterProvider;
  }

  /**
   * Static creation path equal to the constructor; it only stores the providers and calls no get,
   * so nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<ContentDetailsActivity> create(
      Provider<Messages.Manager> messagesManagerProvider, Provider<CastManager> castManagerProvider,
      Provider<ContentDetails.Presenter> presenterProvider,
      Provider<TileRow.Presenter> tileRowPresenterProvider,
      Provider<MarketingModulePresenter> marketingModulePresenterProvider) {
    return new ContentDetailsActivity_MembersInjector(messagesManagerProvider, castManagerProvider, presenterProvider, tileRowPresenterProvider, marketingModulePresenterProvider);
  }

  @Override
  public void injectMembers(ContentDetailsActivity instance) {
    // Base-class fields are set first, through the base injector; each get here resolves its value
    // at injection time.
    BaseActivity_MembersInjector.injectMessagesManager(instance, messagesManagerProvider.get());
    BaseActivity_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // Unlike the presenter above, these two hand over the Provider itself, so the activity decides
    // when, and how often, to call get on it.
    injectTileRowPresenterProvider(instance, tileRowPresenterProvider);
    injectMarketingModulePresenterProvider(instance, marketingModulePresenterProvider);
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.details.ContentDetailsActivity.presenter")
  public static void injectPresenter(ContentDetailsActivity instance,
      ContentDetails.Presenter presenter) {
    // Plain field assignment with no null check, so whatever the provider returned is stored as
    // is.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.details.ContentDetailsActivity.tileRowPresenterProvider")
  public static void injectTileRowPresenterProvider(ContentDetailsActivity instance,
      Provider<TileRow.Presenter> tileRowPresenterProvider) {
    instance.tileRowPresenterProvider = tileRowPresenterProvider;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.details.ContentDetailsActivity.marketingModulePresenterProvider")
  public static void injectMarketingModulePresenterProvider(ContentDetailsActivity instance,
      Provider<MarketingModulePresenter> marketingModulePresenterProvider) {
    instance.marketingModulePresenterProvider = marketingModulePresenterProvider;
  }
}
