/*
 * Supplies the String from the module's provideSearchContentProvider; both get() and the static
 * method end in that same module call.
 */
package com.evtetec.datg.android.abc.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvideSearchContentProviderFactory implements Factory<String> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideSearchContentProviderFactory(BuildConfigModule module) {
    this.module = module;
  }
  
  @Override
  public String get() {
    return provideSearchContentProvider(module);
  }
  
  public static BuildConfigModule_ProvideSearchContentProviderFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideSearchContentProviderFactory(module);
  }
  
  public static String provideSearchContentProvider(BuildConfigModule instance) {
    // Fails with NullPointerException on a null module result; otherwise the string is passed
    // through without any other check.
    return Preconditions.checkNotNull(instance.provideSearchContentProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
