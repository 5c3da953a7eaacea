/*
 * Dagger members injector that sets the presenter field of ParentalControlDialogFragment.
 * injectMembers gets one presenter from the provider on each call and hands it to the static
 * injectPresenter. Code can also call injectPresenter directly with a presenter it already has.
 */
package com.evtetec.datg.android.abc.common.ui.player.parentalcontrol;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ParentalControlDialogFragment_MembersInjector
    implements MembersInjector<ParentalControlDialogFragment> {
  private final Provider<ParentalControl.Presenter> presenterProvider;

  public ParentalControlDialogFragment_MembersInjector(
      Provider<ParentalControl.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParentalControlDialogFragment> create(
      Provider<ParentalControl.Presenter> presenterProvider) {
    return new ParentalControlDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ParentalControlDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's presenter field must not be private. This method
   * does not check the value for null.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlDialogFragment.presenter")
  public static void injectPresenter(ParentalControlDialogFragment instance,
      ParentalControl.Presenter presenter) {
    instance.presenter = presenter;
  }
}
