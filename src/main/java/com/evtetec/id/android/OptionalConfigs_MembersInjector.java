/*
 * Supplies an OptionalConfigs object with its Logger: the constructor keeps a Provider, and
 * injectMembers asks it for one Logger and writes it straight into the object's logger field.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.logging.Logger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OptionalConfigs_MembersInjector implements MembersInjector<OptionalConfigs> {
  private final Provider<Logger> loggerProvider;

  public OptionalConfigs_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<OptionalConfigs> create(Provider<Logger> loggerProvider) {
    return new OptionalConfigs_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(OptionalConfigs instance) {
    // The provider is asked on every call, so each injection fetches a Logger instead of reusing
    // one held by this injector.
    injectLogger(instance, loggerProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.id.android.OptionalConfigs.logger")
  public static void injectLogger(OptionalConfigs instance, Logger logger) {
    instance.logger = logger;
  }
}
