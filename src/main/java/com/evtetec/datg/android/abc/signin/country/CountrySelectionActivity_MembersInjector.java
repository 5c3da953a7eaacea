/*
 * Fills the dependency fields of a CountrySelectionActivity. The messages manager and cast manager
 * fields, which it shares with the base activity, are set through BaseActivity_MembersInjector,
 * and its own presenter field is set here. Each injectMembers call asks each of the three
 * providers captured at construction for one value.
 */
package com.evtetec.datg.android.abc.signin.country;

import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CountrySelectionActivity_MembersInjector implements MembersInjector<CountrySelectionActivity> {
  private final Provider<Messages.Manager> messagesManagerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<CountrySelection.Presenter> presenterProvider;

  public CountrySelectionActivity_MembersInjector(Provider<Messages.Manager> messagesManagerProvider, Provider<CastManager> castManagerProvider, Provider<CountrySelection.Presenter> presenterProvider) {
    this.messagesManagerProvider = messagesManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CountrySelectionActivity> create(Provider<Messages.Manager> messagesManagerProvider, Provider<CastManager> castManagerProvider, Provider<CountrySelection.Presenter> presenterProvider) {
    return new CountrySelectionActivity_MembersInjector(messagesManagerProvider, castManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CountrySelectionActivity instance) {
    BaseActivity_MembersInjector.injectMessagesManager(instance, messagesManagerProvider.get());
    BaseActivity_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must not be private and must stay visible within this
   * package. The annotation records which field this static method targets.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.signin.country.CountrySelectionActivity.presenter")
  public static void injectPresenter(CountrySelectionActivity instance, CountrySelection.Presenter presenter) {
    instance.presenter = presenter;
  }
}
