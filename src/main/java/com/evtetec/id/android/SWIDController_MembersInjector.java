/*
 * Gives a SWIDController the LocalStorage it keeps in its storage field, drawing it from a
 * Provider kept since construction each time injectMembers is called.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.localdata.LocalStorage;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SWIDController_MembersInjector implements MembersInjector<SWIDController> {
  private final Provider<LocalStorage> storageProvider;

  public SWIDController_MembersInjector(Provider<LocalStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<SWIDController> create(Provider<LocalStorage> storageProvider) {
    return new SWIDController_MembersInjector(storageProvider);
  }

  @Override
  public void injectMembers(SWIDController instance) {
    // The storage value is fetched from the provider at this point, not when the injector is
    // created, so the provider only needs to be ready by the first injection.
    injectStorage(instance, storageProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.id.android.SWIDController.storage")
  public static void injectStorage(SWIDController instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
