/*
 * Sets the presenter field of a ShowsFragment from a Dagger provider, either through an injector
 * instance or through the static setter, which other injection code can call directly.
 */
package com.evtetec.datg.android.abc.shows;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ShowsFragment_MembersInjector implements MembersInjector<ShowsFragment> {
  private final Provider<Shows.Presenter> presenterProvider;

  public ShowsFragment_MembersInjector(Provider<Shows.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShowsFragment> create(Provider<Shows.Presenter> presenterProvider) {
    return new ShowsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShowsFragment instance) {
    // A fresh get() is made on each injectMembers call, so whether fragments share one presenter
    // depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.shows.ShowsFragment.presenter")
  public static void injectPresenter(ShowsFragment instance, Shows.Presenter presenter) {
    instance.presenter = presenter;
  }
}
