/*
 * Injects an UpSellPresenter into an UpSellDialogFragment's presenter field, taking a value from
 * the provider once per injectMembers call.
 */
package com.evtetec.datg.android.abc.details.upsell;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UpSellDialogFragment_MembersInjector implements MembersInjector<UpSellDialogFragment> {
  private final Provider<UpSellPresenter> presenterProvider;

  public UpSellDialogFragment_MembersInjector(Provider<UpSellPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpSellDialogFragment> create(
      Provider<UpSellPresenter> presenterProvider) {
    return new UpSellDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpSellDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static so the field can be set without an injector instance; the presenter is
   * assigned as given, with no null check.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.details.upsell.UpSellDialogFragment.presenter")
  public static void injectPresenter(UpSellDialogFragment instance, UpSellPresenter presenter) {
    instance.presenter = presenter;
  }
}
