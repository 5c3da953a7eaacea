/*
 * Supplies the AdapterItem.Factory used for show tiles by passing a Context and a Search.Presenter
 * to SearchModule.provideShowTileFactory. get() resolves both inputs on each call. The static
 * method holds the null check shared by both entry points.
 */
package com.evtetec.datg.android.abc.search;

import android.content.Context;

import com.evtetec.datg.android.abc.common.adapter.AdapterItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideShowTileFactoryFactory
    implements Factory<AdapterItem.Factory> {
  private final SearchModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Search.Presenter> presenterProvider;

  public SearchModule_ProvideShowTileFactoryFactory(SearchModule module,
      Provider<Context> contextProvider, Provider<Search.Presenter> presenterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AdapterItem.Factory get() {
    // This presenter is requested separately from the one injected into SearchFragment. The tiles
    // and the fragment talk to the same presenter only when Search.Presenter resolves to one
    // instance within the component.
    return provideShowTileFactory(module, contextProvider.get(), presenterProvider.get());
  }

  public static SearchModule_ProvideShowTileFactoryFactory create(SearchModule module,
      Provider<Context> contextProvider, Provider<Search.Presenter> presenterProvider) {
    return new SearchModule_ProvideShowTileFactoryFactory(module, contextProvider, presenterProvider);
  }

  public static AdapterItem.Factory provideShowTileFactory(SearchModule instance,
      Context context, Search.Presenter presenter) {
    return Preconditions.checkNotNull(instance.provideShowTileFactory(context, presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
