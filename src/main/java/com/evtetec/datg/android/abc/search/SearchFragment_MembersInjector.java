/*
 * Fills the three injectable fields of a SearchFragment from Dagger providers: the
 * recent-suggestions store, the search presenter and the adapter item factory. injectMembers asks
 * each provider for a value at call time and passes it to a static setter, so the fragment holds
 * new values only after injection runs. The static setters assign the fields directly, so those
 * fields must stay non-private and visible from this package.
 */
package com.evtetec.datg.android.abc.search;

import android.provider.SearchRecentSuggestions;

import com.evtetec.datg.android.abc.common.adapter.AdapterItem;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchRecentSuggestions> suggestionsProvider;

  private final Provider<Search.Presenter> presenterProvider;

  private final Provider<AdapterItem.Factory> factoryProvider;

  public SearchFragment_MembersInjector(Provider<SearchRecentSuggestions> suggestionsProvider,
      Provider<Search.Presenter> presenterProvider, Provider<AdapterItem.Factory> factoryProvider) {
    this.suggestionsProvider = suggestionsProvider;
    this.presenterProvider = presenterProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchRecentSuggestions> suggestionsProvider, Provider<Search.Presenter> presenterProvider,
      Provider<AdapterItem.Factory> factoryProvider) {
    return new SearchFragment_MembersInjector(suggestionsProvider, presenterProvider,
        factoryProvider);
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.search.SearchFragment.factory")
  public static void injectFactory(SearchFragment instance, AdapterItem.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.search.SearchFragment.presenter")
  public static void injectPresenter(SearchFragment instance, Search.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.search.SearchFragment.suggestions")
  public static void injectSuggestions(SearchFragment instance,
      SearchRecentSuggestions suggestions) {
    instance.suggestions = suggestions;
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // The providers are read in this order: suggestions, then presenter, then factory. The tile
    // factory also takes a presenter when it is built, and each get() may return a fresh object.
    // So the factory shares the fragment's presenter only if Search.Presenter is bound as one
    // instance.
    injectSuggestions(instance, suggestionsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFactory(instance, factoryProvider.get());
  }
}
