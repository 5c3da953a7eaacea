/*
 * Supplies a SearchRecentSuggestions to Dagger by passing a Context and a String from their
 * providers to SearchModule.provideSearchRecentSuggestions. get() resolves both inputs on every
 * call and keeps no instance of its own. Both entry points use the static method, which rejects a
 * null result from the module.
 */
package com.evtetec.datg.android.abc.search;

import android.content.Context;
import android.provider.SearchRecentSuggestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchRecentSuggestionsFactory
    implements Factory<SearchRecentSuggestions> {
  private final SearchModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> searchContentProvider;

  public SearchModule_ProvideSearchRecentSuggestionsFactory(SearchModule module,
      Provider<Context> contextProvider, Provider<String> searchContentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.searchContentProvider = searchContentProvider;
  }

  @Override
  public SearchRecentSuggestions get() {
    // The String is handed to the module unchanged. This class never reads or checks it.
    return provideSearchRecentSuggestions(module, contextProvider.get(), searchContentProvider.get());
  }

  public static SearchModule_ProvideSearchRecentSuggestionsFactory create(SearchModule module,
      Provider<Context> contextProvider, Provider<String> searchContentProvider) {
    return new SearchModule_ProvideSearchRecentSuggestionsFactory(module, contextProvider, searchContentProvider);
  }

  public static SearchRecentSuggestions provideSearchRecentSuggestions(SearchModule instance,
      Context context, String searchContent) {
    // A null from the module method throws a NullPointerException carrying this message, so the
    // search fragment cannot be given a null suggestions store through this path.
    return Preconditions.checkNotNull(instance.provideSearchRecentSuggestions(context, searchContent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
