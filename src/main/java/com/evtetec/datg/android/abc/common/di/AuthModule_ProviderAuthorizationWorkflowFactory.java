/*
 * Supplies an AuthorizationWorkflow from AuthModule.providerAuthorizationWorkflow, a no-argument
 * module method, so only the module is stored.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_ProviderAuthorizationWorkflowFactory implements Factory<AuthorizationWorkflow> {
  private final AuthModule module;

  public AuthModule_ProviderAuthorizationWorkflowFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public AuthorizationWorkflow get() {
    return providerAuthorizationWorkflow(module);
  }

  public static AuthModule_ProviderAuthorizationWorkflowFactory create(AuthModule module) {
    return new AuthModule_ProviderAuthorizationWorkflowFactory(module);
  }

  /**
   * Each call reaches the module afresh; a null result raises NullPointerException.
   */
  public static AuthorizationWorkflow providerAuthorizationWorkflow(AuthModule instance) {
    return Preconditions.checkNotNull(instance.providerAuthorizationWorkflow(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
