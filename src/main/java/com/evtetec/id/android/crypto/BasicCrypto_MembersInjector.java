/*
 * Sets the logger field of an existing BasicCrypto from a provider, fetching a value from it again
 * on each injectMembers call; the static injectLogger can assign a logger directly without any
 * provider.
 */
package com.evtetec.id.android.crypto;

import com.evtetec.id.android.logging.Logger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasicCrypto_MembersInjector implements MembersInjector<BasicCrypto> {
  private final Provider<Logger> loggerProvider;

  public BasicCrypto_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<BasicCrypto> create(Provider<Logger> loggerProvider) {
    return new BasicCrypto_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(BasicCrypto instance) {
    injectLogger(instance, loggerProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.id.android.crypto.BasicCrypto.logger")
  public static void injectLogger(BasicCrypto instance, Logger logger) {
    // Direct field write, so the field must be reachable from this package and must not be final.
    instance.logger = logger;
  }
}
