/*
 * Puts a CastButton.Presenter into a CastButtonView's castButtonPresenter field. injectMembers
 * pulls one from the stored provider and hands it to the static injectCastButtonPresenter, which
 * assigns the field directly.
 */
package com.evtetec.datg.android.abc.chromecast;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CastButtonView_MembersInjector implements MembersInjector<CastButtonView> {
  private final Provider<CastButton.Presenter> castButtonPresenterProvider;

  public CastButtonView_MembersInjector(
      Provider<CastButton.Presenter> castButtonPresenterProvider) {
    this.castButtonPresenterProvider = castButtonPresenterProvider;
  }

  public static MembersInjector<CastButtonView> create(
      Provider<CastButton.Presenter> castButtonPresenterProvider) {
    return new CastButtonView_MembersInjector(castButtonPresenterProvider);
  }

  @Override
  public void injectMembers(CastButtonView instance) {
    injectCastButtonPresenter(instance, castButtonPresenterProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.chromecast.CastButtonView.castButtonPresenter")
  public static void injectCastButtonPresenter(
      CastButtonView instance, CastButton.Presenter castButtonPresenter) {
    // Plain assignment from another class means castButtonPresenter cannot be private. The
    // InjectedFieldSignature annotation above names that exact field.
    instance.castButtonPresenter = castButtonPresenter;
  }
}
