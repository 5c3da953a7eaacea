/*
 * Wraps AbcModule.provideMessagesRepository, which takes no dependencies, so get() only forwards
 * to the module and checks the result.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.common.messages.Messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AbcModule_ProvideMessagesRepositoryFactory implements Factory<Messages.Repository> {
  private final AbcModule module;

  public AbcModule_ProvideMessagesRepositoryFactory(AbcModule module) {
    this.module = module;
  }

  @Override
  public Messages.Repository get() {
    // Nothing is cached here: every call asks the module again.
    return provideMessagesRepository(module);
  }

  public static AbcModule_ProvideMessagesRepositoryFactory create(AbcModule module) {
    return new AbcModule_ProvideMessagesRepositoryFactory(module);
  }

  public static Messages.Repository provideMessagesRepository(AbcModule instance) {
    // A null from the module raises NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideMessagesRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
