/*
 * Gives a PasswordScore its Logger: the Provider passed to the constructor or to create is asked
 * once per injectMembers call, and the result goes into the instance's logger field.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.logging.Logger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PasswordScore_MembersInjector implements MembersInjector<PasswordScore> {
  private final Provider<Logger> loggerProvider;

  public PasswordScore_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<PasswordScore> create(Provider<Logger> loggerProvider) {
    return new PasswordScore_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(PasswordScore instance) {
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Because it is static, a caller that already holds a Logger can set the field directly and skip
   * the Provider.
   */
  @InjectedFieldSignature("com.evtetec.id.android.PasswordScore.logger")
  public static void injectLogger(PasswordScore instance, Logger logger) {
    instance.logger = logger;
  }
}
