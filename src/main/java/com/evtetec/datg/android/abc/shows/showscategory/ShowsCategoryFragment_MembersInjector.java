/*
 * Fills the presenter and factory fields of a ShowsCategoryFragment from two providers.
 * injectMembers resolves and assigns the presenter first, then the factory. The static setters let
 * other injection code set either field on its own.
 */
package com.evtetec.datg.android.abc.shows.showscategory;

import com.evtetec.datg.android.abc.common.adapter.AdapterItem;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ShowsCategoryFragment_MembersInjector implements MembersInjector<ShowsCategoryFragment> {
  private final Provider<ShowsCategory.Presenter> presenterProvider;

  private final Provider<AdapterItem.Factory> factoryProvider;

  public ShowsCategoryFragment_MembersInjector(Provider<ShowsCategory.Presenter> presenterProvider,
      Provider<AdapterItem.Factory> factoryProvider) {
    this.presenterProvider = presenterProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ShowsCategoryFragment> create(
      Provider<ShowsCategory.Presenter> presenterProvider,
      Provider<AdapterItem.Factory> factoryProvider) {
    return new ShowsCategoryFragment_MembersInjector(presenterProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ShowsCategoryFragment instance) {
    // The presenter is set before the factory provider is called, so if the factory provider
    // fails, the presenter is already assigned.
    injectPresenter(instance, presenterProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryFragment.presenter")
  public static void injectPresenter(ShowsCategoryFragment instance,
      ShowsCategory.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryFragment.factory")
  public static void injectFactory(ShowsCategoryFragment instance, AdapterItem.Factory factory) {
    // The field is assigned directly, so factory must not be private in ShowsCategoryFragment, and
    // that class must be in this package.
    instance.factory = factory;
  }
}
