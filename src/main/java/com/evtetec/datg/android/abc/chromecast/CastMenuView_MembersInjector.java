/*
 * Puts a CastMenu.Presenter into a CastMenuView's castPresenter field. injectMembers takes one
 * from the stored provider and passes it to the static injectCastPresenter, which assigns the
 * field.
 */
package com.evtetec.datg.android.abc.chromecast;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CastMenuView_MembersInjector implements MembersInjector<CastMenuView> {
  private final Provider<CastMenu.Presenter> castPresenterProvider;

  public CastMenuView_MembersInjector(Provider<CastMenu.Presenter> castPresenterProvider) {
    this.castPresenterProvider = castPresenterProvider;
  }

  public static MembersInjector<CastMenuView> create(
      Provider<CastMenu.Presenter> castPresenterProvider) {
    return new CastMenuView_MembersInjector(castPresenterProvider);
  }

  @Override
  public void injectMembers(CastMenuView instance) {
    injectCastPresenter(instance, castPresenterProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.chromecast.CastMenuView.castPresenter")
  public static void injectCastPresenter(
      CastMenuView instance, CastMenu.Presenter castPresenter) {
    // This assignment from outside the view requires castPresenter to be non-private. The
    // annotation above records the exact field name.
    instance.castPresenter = castPresenter;
  }
}
