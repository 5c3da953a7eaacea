/*
 * Supplies the related events paging settings: each get() asks the held module for a new config
 * and throws a NullPointerException rather than return null.
 */
package com.evtetec.datg.android.androidtv.live.liveevent;

import androidx.paging.PagedList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveEventModule_ProvidePaginationConfigFactory implements Factory<PagedList.Config> {
  private final LiveEventModule module;

  public LiveEventModule_ProvidePaginationConfigFactory(LiveEventModule module) {
    this.module = module;
  }

  @Override
  public PagedList.Config get() {
    return providePaginationConfig(module);
  }

  public static LiveEventModule_ProvidePaginationConfigFactory create(LiveEventModule module) {
    return new LiveEventModule_ProvidePaginationConfigFactory(module);
  }

  /**
   * Works without a factory instance; fails with the given message if the module returns null.
   */
  public static PagedList.Config providePaginationConfig(LiveEventModule instance) {
    return Preconditions.checkNotNull(instance.providePaginationConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
