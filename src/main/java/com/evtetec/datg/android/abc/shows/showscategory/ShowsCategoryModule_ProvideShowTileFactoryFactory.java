/*
 * Supplies the AdapterItem.Factory that ShowsCategoryModule.provideShowTileFactory builds from a
 * Context and a ShowsCategory.Presenter. get() resolves both providers and passes them through the
 * static provideShowTileFactory, which rejects a null result.
 */
package com.evtetec.datg.android.abc.shows.showscategory;

import android.content.Context;

import com.evtetec.datg.android.abc.common.adapter.AdapterItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowsCategoryModule_ProvideShowTileFactoryFactory implements Factory<AdapterItem.Factory> {
  private final ShowsCategoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ShowsCategory.Presenter> presenterProvider;

  public ShowsCategoryModule_ProvideShowTileFactoryFactory(ShowsCategoryModule module,
      Provider<Context> contextProvider, Provider<ShowsCategory.Presenter> presenterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AdapterItem.Factory get() {
    // The Context is resolved before the presenter, and both are fetched again on every get()
    // call.
    return provideShowTileFactory(module, contextProvider.get(), presenterProvider.get());
  }

  public static ShowsCategoryModule_ProvideShowTileFactoryFactory create(
      ShowsCategoryModule module, Provider<Context> contextProvider,
      Provider<ShowsCategory.Presenter> presenterProvider) {
    return new ShowsCategoryModule_ProvideShowTileFactoryFactory(module, contextProvider, presenterProvider);
  }

  public static AdapterItem.Factory provideShowTileFactory(ShowsCategoryModule instance,
      Context context, ShowsCategory.Presenter presenter) {
    // checkNotNull turns a null from the module into an exception with this message, so consumers
    // of this factory never receive null.
    return Preconditions.checkNotNull(instance.provideShowTileFactory(context, presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
