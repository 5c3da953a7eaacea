/*
 * Fills the logger field of the nested OptionalConfigs.OptionalConfigsBuilder with a Logger taken
 * from a Provider kept since construction. injectMembers is the entry point, and injectLogger does
 * the actual write.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.logging.Logger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OptionalConfigs_OptionalConfigsBuilder_MembersInjector implements MembersInjector<OptionalConfigs.OptionalConfigsBuilder> {
  private final Provider<Logger> loggerProvider;

  public OptionalConfigs_OptionalConfigsBuilder_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<OptionalConfigs.OptionalConfigsBuilder> create(
      Provider<Logger> loggerProvider) {
    return new OptionalConfigs_OptionalConfigsBuilder_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(OptionalConfigs.OptionalConfigsBuilder instance) {
    injectLogger(instance, loggerProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.id.android.OptionalConfigs.OptionalConfigsBuilder.logger")
  public static void injectLogger(OptionalConfigs.OptionalConfigsBuilder instance, Logger logger) {
    // This is a plain field write with no null check, so whatever the provider returned is stored
    // as is. The field must be reachable from this package for the assignment to compile.
    instance.logger = logger;
  }
}
