/*
 * Fills the injectable fields of a ContentDetailsAboutActivity from three Dagger providers. The
 * messages manager and the cast manager are handed to BaseActivity_MembersInjector's static
 * setters, and the presenter is written straight into the activity's own presenter field. Each
 * injectMembers call asks every provider for a value again, so whether instances are shared
 * depends only on the providers passed in.
 */
package com.evtetec.datg.android.abc.details.about;

import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ContentDetailsAboutActivity_MembersInjector implements MembersInjector<ContentDetailsAboutActivity> {
  private final Provider<Messages.Manager> messagesManagerProvider;
  private final Provider<CastManager> castManagerProvider;
  private final Provider<ContentDetailsAbout.Presenter> presenterProvider;

  public ContentDetailsAboutActivity_MembersInjector(
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<ContentDetailsAbout.Presenter> presenterProvider) {
    this.messagesManagerProvider = messagesManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContentDetailsAboutActivity> create(
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<ContentDetailsAbout.Presenter> presenterProvider) {
    return new ContentDetailsAboutActivity_MembersInjector(
        messagesManagerProvider, castManagerProvider, presenterProvider);
  }

  /**
   * Base-class fields are set first and the presenter last; each value comes from its provider at
   * this moment, not when the injector was built.
   */
  @Override
  public void injectMembers(ContentDetailsAboutActivity instance) {
    BaseActivity_MembersInjector.injectMessagesManager(instance, messagesManagerProvider.get());
    BaseActivity_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static so this one field can be set without an injector instance; whatever is
   * passed, null included, is stored unchecked.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.details.about.ContentDetailsAboutActivity.presenter")
  public static void injectPresenter(ContentDetailsAboutActivity instance,
      ContentDetailsAbout.Presenter presenter) {
    instance.presenter = presenter;
  }
}
