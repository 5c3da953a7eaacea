/*
 * Fills the presenter field and the newRelicId field of a SplashScreenActivity from two providers.
 * The static inject methods write the fields directly, so those fields have to stay visible within
 * this package.
 */
package com.evtetec.datg.android.abc.startup;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<SplashScreen.Presenter> presenterProvider;

  private final Provider<String> newRelicIdProvider;

  public SplashScreenActivity_MembersInjector(Provider<SplashScreen.Presenter> presenterProvider,
      Provider<String> newRelicIdProvider) {
    this.presenterProvider = presenterProvider;
    this.newRelicIdProvider = newRelicIdProvider;
  }

  /**
   * Returns the result typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<SplashScreenActivity> create(
      Provider<SplashScreen.Presenter> presenterProvider, Provider<String> newRelicIdProvider) {
    return new SplashScreenActivity_MembersInjector(presenterProvider, newRelicIdProvider);
  }

  @Named("newRelicId")
  @InjectedFieldSignature("com.evtetec.datg.android.abc.startup.SplashScreenActivity.newRelicId")
  public static void injectNewRelicId(SplashScreenActivity instance, String newRelicId) {
    instance.newRelicId = newRelicId;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.startup.SplashScreenActivity.presenter")
  public static void injectPresenter(SplashScreenActivity instance, SplashScreen.Presenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Sets the presenter before newRelicId. Each call gets new values from both providers, even if
    // the activity already holds values.
    injectPresenter(instance, presenterProvider.get());
    injectNewRelicId(instance, newRelicIdProvider.get());
  }
}
