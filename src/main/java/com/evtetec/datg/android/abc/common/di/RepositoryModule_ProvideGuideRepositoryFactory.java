/*
 * Supplies GuideRepository objects to Dagger by calling RepositoryModule.provideGuideRepository.
 * That method takes no arguments, so the factory holds only the module.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.live.guide.GuideRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideGuideRepositoryFactory implements Factory<GuideRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideGuideRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public GuideRepository get() {
    return provideGuideRepository(module);
  }

  public static RepositoryModule_ProvideGuideRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideGuideRepositoryFactory(module);
  }

  /**
   * Rejects a null module result with NullPointerException. Each call reaches the module again,
   * because no instance is kept here.
   */
  public static GuideRepository provideGuideRepository(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideGuideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
