/*
 * Produces the Cast.LiveLoader by handing five dependencies to
 * AbcModule.provideCastLiveLoadingManager. The constructor and create only store the module and
 * the providers; nothing is resolved until get(). get() calls each provider once, in this order:
 * context, brand, content manager, affiliates manager, user config repository. The static method
 * then calls the module and turns a null result into a NullPointerException, so callers always
 * receive a non-null loader.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.chromecast.Cast;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.live.multipleaffiliates.AffiliatesManager;
import com.evtetec.datg.nebula.config.model.Brand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcModule_ProvideCastLiveLoadingManagerFactory implements Factory<Cast.LiveLoader> {
  private final AbcModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Brand> appBrandProvider;

  private final Provider<Content.Manager> contentManagerProvider;

  /**
   * Its value reaches the module under the parameter name localizedLiveManager. Only the name
   * differs; the object passed is the same AffiliatesManager.
   */
  private final Provider<AffiliatesManager> affiliatesManagerProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  public AbcModule_ProvideCastLiveLoadingManagerFactory(AbcModule module,
      Provider<Context> contextProvider, Provider<Brand> appBrandProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<AffiliatesManager> affiliatesManagerProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appBrandProvider = appBrandProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.affiliatesManagerProvider = affiliatesManagerProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
  }

  @Override
  public Cast.LiveLoader get() {
    // Each get() call pulls fresh values from all five providers and calls the module again.
    // Whether one loader is shared therefore rests on how the module and the providers hand out
    // objects, not on this class.
    return provideCastLiveLoadingManager(module, contextProvider.get(), appBrandProvider.get(), contentManagerProvider.get(), affiliatesManagerProvider.get(), userConfigRepositoryProvider.get());
  }

  public static AbcModule_ProvideCastLiveLoadingManagerFactory create(AbcModule module,
      Provider<Context> contextProvider, Provider<Brand> appBrandProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<AffiliatesManager> affiliatesManagerProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider) {
    return new AbcModule_ProvideCastLiveLoadingManagerFactory(module, contextProvider, appBrandProvider, contentManagerProvider, affiliatesManagerProvider, userConfigRepositoryProvider);
  }

  /**
   * Static, so the same construction can run with values already in hand, without wrapping them in
   * providers.
   */
  public static Cast.LiveLoader provideCastLiveLoadingManager(AbcModule instance, Context context,
      Brand appBrand, Content.Manager contentManager, AffiliatesManager localizedLiveManager,
      UserConfigRepository userConfigRepository) {
    return Preconditions.checkNotNull(instance.provideCastLiveLoadingManager(context, appBrand, contentManager, localizedLiveManager, userConfigRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
