/*
 * Supplies AccessEnablerDistributorProvider instances for Dagger. The provider needs no
 * dependencies, so one shared factory object serves every caller, while each get still builds a
 * new provider.
 */
package com.evtetec.datg.android.abc.startup.steps;

import dagger.internal.Factory;

public final class AccessEnablerDistributorProvider_Factory implements Factory<AccessEnablerDistributorProvider> {
  @Override
  public AccessEnablerDistributorProvider get() {
    return newInstance();
  }

  public static AccessEnablerDistributorProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccessEnablerDistributorProvider newInstance() {
    return new AccessEnablerDistributorProvider();
  }

  /**
   * The holder class delays creating the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final AccessEnablerDistributorProvider_Factory INSTANCE = new AccessEnablerDistributorProvider_Factory();
  }
}
