/*
 * Builds the KylnInternalStorage used for Omniture configuration by taking a Context from its
 * provider and handing it to AnalyticsModule.provideOmnitureConfigKyln. The Context is looked up
 * again on each get(), and the factory stores only the module and that provider.
 */
package com.evtetec.datg.android.abc.analytics;

import android.content.Context;

import com.evtetec.datg.kyln.KylnInternalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideOmnitureConfigKylnFactory implements Factory<KylnInternalStorage> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideOmnitureConfigKylnFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KylnInternalStorage get() {
    // The Context is resolved here and not in the constructor, so creating this factory does not
    // need the Context to exist yet.
    return provideOmnitureConfigKyln(module, contextProvider.get());
  }

  public static AnalyticsModule_ProvideOmnitureConfigKylnFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideOmnitureConfigKylnFactory(module, contextProvider);
  }

  public static KylnInternalStorage provideOmnitureConfigKyln(AnalyticsModule instance,
      Context context) {
    // A null result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideOmnitureConfigKyln(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
