/*
 * Injects a ProviderSelectionActivity in two stages: first the base-activity fields through
 * BaseActivity_MembersInjector, then the activity's own presenter through injectPresenter. The
 * three providers are stored at construction and resolved again on every injectMembers call.
 */
package com.evtetec.datg.android.abc.signin;

import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProviderSelectionActivity_MembersInjector implements MembersInjector<ProviderSelectionActivity> {
  private final Provider<Messages.Manager> messagesManagerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ProviderSelection.Presenter> presenterProvider;

  public ProviderSelectionActivity_MembersInjector(
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<ProviderSelection.Presenter> presenterProvider) {
    this.messagesManagerProvider = messagesManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProviderSelectionActivity> create(
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<ProviderSelection.Presenter> presenterProvider) {
    return new ProviderSelectionActivity_MembersInjector(messagesManagerProvider, castManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProviderSelectionActivity instance) {
    // The messages manager and then the cast manager are assigned through the base injector's
    // static setters, in the same order used for MoreProvidersActivity.
    BaseActivity_MembersInjector.injectMessagesManager(instance, messagesManagerProvider.get());
    BaseActivity_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    // The presenter is set last, after both base fields, so if the presenter provider fails, the
    // base fields are already assigned.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.signin.ProviderSelectionActivity.presenter")
  public static void injectPresenter(ProviderSelectionActivity instance,
      ProviderSelection.Presenter presenter) {
    // This is a plain field write, so presenter must be non-private and visible in this package
    // for this to compile.
    instance.presenter = presenter;
  }
}
