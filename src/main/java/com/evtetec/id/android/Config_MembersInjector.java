/*
 * Dagger members injector that fills the logger field of an already built Config; injectMembers
 * takes a value from the held Provider on every call and hands it to the static injectLogger,
 * which only assigns the field and can also be called alone.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.logging.Logger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class Config_MembersInjector implements MembersInjector<Config> {
    private final Provider<Logger> loggerProvider;

    public Config_MembersInjector(Provider<Logger> provider) {
        this.loggerProvider = provider;
    }

    public static MembersInjector<Config> create(Provider<Logger> provider) {
        return new Config_MembersInjector(provider);
    }

    @InjectedFieldSignature("com.evtetec.id.android.Config.logger")
    public static void injectLogger(Config config, Logger logger) {
        config.logger = logger;
    }

    @Override
    public void injectMembers(Config config) {
        injectLogger(config, this.loggerProvider.get());
    }
}
