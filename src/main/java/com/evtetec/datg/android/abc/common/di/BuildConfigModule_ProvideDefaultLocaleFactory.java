/*
 * Supplies the default locale, as a String rather than a Locale object, from BuildConfigModule
 * through get() or the static provideDefaultLocale.
 */
package com.evtetec.datg.android.abc.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvideDefaultLocaleFactory implements Factory<String> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideDefaultLocaleFactory(BuildConfigModule module) {
    this.module = module;
  }
  
  @Override
  public String get() {
    return provideDefaultLocale(module);
  }
  
  public static BuildConfigModule_ProvideDefaultLocaleFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideDefaultLocaleFactory(module);
  }
  
  public static String provideDefaultLocale(BuildConfigModule instance) {
    // No parsing or validation happens here; only a null result is rejected, by a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDefaultLocale(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
