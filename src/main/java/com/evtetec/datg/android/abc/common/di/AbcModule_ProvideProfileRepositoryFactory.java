/*
 * Produces a Profile.Repository from AbcModule.provideProfileRepository using a Context taken from
 * the injected provider, and refuses a null result.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.profile.Profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcModule_ProvideProfileRepositoryFactory implements Factory<Profile.Repository> {
  private final AbcModule module;

  private final Provider<Context> contextProvider;

  public AbcModule_ProvideProfileRepositoryFactory(AbcModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Profile.Repository get() {
    // The Context is fetched afresh on every get() and no repository is cached here, so repeated
    // calls each ask the module for a repository.
    return provideProfileRepository(module, contextProvider.get());
  }

  public static AbcModule_ProvideProfileRepositoryFactory create(AbcModule module, Provider<Context> contextProvider) {
    return new AbcModule_ProvideProfileRepositoryFactory(module, contextProvider);
  }

  public static Profile.Repository provideProfileRepository(AbcModule instance, Context context) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProfileRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
