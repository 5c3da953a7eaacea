/*
 * Dagger members injector for OneIDRecoveryContext: it keeps a Provider of LocalStorage, and when
 * injectMembers runs on an already built context it fetches a storage from that provider and
 * writes it into the storage field through the static injectStorage.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.localdata.LocalStorage;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OneIDRecoveryContext_MembersInjector implements MembersInjector<OneIDRecoveryContext> {
    private final Provider<LocalStorage> storageProvider;

    public OneIDRecoveryContext_MembersInjector(Provider<LocalStorage> provider) {
        this.storageProvider = provider;
    }

    public static MembersInjector<OneIDRecoveryContext> create(Provider<LocalStorage> provider) {
        return new OneIDRecoveryContext_MembersInjector(provider);
    }

    @InjectedFieldSignature("com.evtetec.id.android.OneIDRecoveryContext.storage")
    public static void injectStorage(OneIDRecoveryContext oneIDRecoveryContext, LocalStorage localStorage) {
        oneIDRecoveryContext.storage = localStorage;
    }

    @Override
    public void injectMembers(OneIDRecoveryContext oneIDRecoveryContext) {
        // get runs once per call, so whether separate contexts share one storage depends on how
        // the provider is scoped.
        injectStorage(oneIDRecoveryContext, this.storageProvider.get());
    }
}
