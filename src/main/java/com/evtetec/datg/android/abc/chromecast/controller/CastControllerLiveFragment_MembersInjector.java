/*
 * Sets the presenter field of a CastControllerLiveFragment from a Provider. create only wraps the
 * provider. Each injectMembers call asks it for a value with get() and hands that value to the
 * static injectPresenter, which writes the field directly.
 */
package com.evtetec.datg.android.abc.chromecast.controller;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CastControllerLiveFragment_MembersInjector implements MembersInjector<CastControllerLiveFragment> {
  private final Provider<CastController.Presenter> presenterProvider;

  public CastControllerLiveFragment_MembersInjector(
      Provider<CastController.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CastControllerLiveFragment> create(
      Provider<CastController.Presenter> presenterProvider) {
    return new CastControllerLiveFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CastControllerLiveFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.chromecast.controller.CastControllerLiveFragment.presenter")
  public static void injectPresenter(CastControllerLiveFragment instance,
      CastController.Presenter presenter) {
    // A plain field write, so presenter must stay visible to this package. Whatever the provider
    // returned, including null, is stored as given and replaces any earlier presenter.
    instance.presenter = presenter;
  }
}
