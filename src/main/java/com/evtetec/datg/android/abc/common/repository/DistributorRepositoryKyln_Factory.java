/*
 * Dagger Factory for DistributorRepositoryKyln, which is built from a Context and a
 * KylnInternalStorage. Each get() resolves both providers and constructs a new repository, and
 * this factory keeps no instance of its own.
 */
package com.evtetec.datg.android.abc.common.repository;

import android.content.Context;

import com.evtetec.datg.kyln.KylnInternalStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistributorRepositoryKyln_Factory implements Factory<DistributorRepositoryKyln> {
  private final Provider<Context> contextProvider;

  private final Provider<KylnInternalStorage> storageProvider;

  public DistributorRepositoryKyln_Factory(Provider<Context> contextProvider, Provider<KylnInternalStorage> storageProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public DistributorRepositoryKyln get() {
    // The Context is resolved before the storage, because Java evaluates arguments left to right,
    // and this matches the constructor's parameter order.
    return newInstance(contextProvider.get(), storageProvider.get());
  }

  public static DistributorRepositoryKyln_Factory create(Provider<Context> contextProvider, Provider<KylnInternalStorage> storageProvider) {
    return new DistributorRepositoryKyln_Factory(contextProvider, storageProvider);
  }

  public static DistributorRepositoryKyln newInstance(Context context, KylnInternalStorage storage) {
    return new DistributorRepositoryKyln(context, storage);
  }
}
