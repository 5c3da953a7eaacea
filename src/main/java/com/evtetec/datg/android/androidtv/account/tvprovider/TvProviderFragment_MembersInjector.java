/*
 * Copies one Presenter from its provider into the presenter field of TvProviderFragment. The
 * component calls injectMembers with a fragment it has already built. The static injectPresenter
 * lets other generated code set the field with a presenter it already holds.
 */
package com.evtetec.datg.android.androidtv.account.tvprovider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the injected fields of TvProviderFragment, in declaration order.
 */
public final class TvProviderFragment_MembersInjector implements MembersInjector<TvProviderFragment> {
  private final Provider<TvProvider.Presenter> presenterProvider;

  public TvProviderFragment_MembersInjector(Provider<TvProvider.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TvProviderFragment> create(Provider<TvProvider.Presenter> presenterProvider) {
    return new TvProviderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TvProviderFragment instance) {
    // Each injection asks the provider again, so each fragment gets whatever the provider returns
    // at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.account.tvprovider.TvProviderFragment.presenter")
  public static void injectPresenter(TvProviderFragment instance, TvProvider.Presenter presenter) {
    instance.presenter = presenter;
  }
}
