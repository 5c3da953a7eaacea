/*
 * Builds a CaptioningRepository for Dagger from a Context and a KylnInternalStorage. Both are
 * resolved from providers and passed, with the stored RepositoryModule, to
 * provideCaptioningRepository. The storage has the same type that
 * RepositoryModule.provideCaptioningKyln supplies. The factory keeps nothing between calls.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.common.repository.CaptioningRepository;
import com.evtetec.datg.kyln.KylnInternalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCaptioningRepositoryFactory implements Factory<CaptioningRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved on every get(), after the Context, because Java evaluates the call's arguments left
   * to right. If the Context provider throws, this provider is never called.
   */
  private final Provider<KylnInternalStorage> captioningKylnProvider;

  public RepositoryModule_ProvideCaptioningRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<KylnInternalStorage> captioningKylnProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.captioningKylnProvider = captioningKylnProvider;
  }

  @Override
  public CaptioningRepository get() {
    return provideCaptioningRepository(module, contextProvider.get(), captioningKylnProvider.get());
  }

  public static RepositoryModule_ProvideCaptioningRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<KylnInternalStorage> captioningKylnProvider) {
    return new RepositoryModule_ProvideCaptioningRepositoryFactory(module, contextProvider, captioningKylnProvider);
  }

  /**
   * Both arguments are forwarded unchanged. A null repository from the module becomes a
   * NullPointerException carrying the message below.
   */
  public static CaptioningRepository provideCaptioningRepository(RepositoryModule instance,
      Context context, KylnInternalStorage captioningKyln) {
    return Preconditions.checkNotNull(instance.provideCaptioningRepository(context, captioningKyln), "Cannot return null from a non-@Nullable @Provides method");
  }
}
