/*
 * Builds a Messages.Manager by pulling Resources and a Messages.Repository from their providers
 * and passing both to AbcModule.provideMessagesManager. get() repeats this on every call, and a
 * null result from the module is turned into a NullPointerException.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.res.Resources;

import com.evtetec.datg.android.abc.common.messages.Messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcModule_ProvideMessagesManagerFactory implements Factory<Messages.Manager> {
  private final AbcModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Messages.Repository> repositoryProvider;

  public AbcModule_ProvideMessagesManagerFactory(AbcModule module, Provider<Resources> resourcesProvider, Provider<Messages.Repository> repositoryProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Messages.Manager get() {
    // Providers are read left to right, resources before repository, and each call fetches fresh
    // values rather than caching them here.
    return provideMessagesManager(module, resourcesProvider.get(), repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without calling them.
   */
  public static AbcModule_ProvideMessagesManagerFactory create(AbcModule module, Provider<Resources> resourcesProvider, Provider<Messages.Repository> repositoryProvider) {
    return new AbcModule_ProvideMessagesManagerFactory(module, resourcesProvider, repositoryProvider);
  }

  public static Messages.Manager provideMessagesManager(AbcModule instance, Resources resources, Messages.Repository repository) {
    return Preconditions.checkNotNull(instance.provideMessagesManager(resources, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
