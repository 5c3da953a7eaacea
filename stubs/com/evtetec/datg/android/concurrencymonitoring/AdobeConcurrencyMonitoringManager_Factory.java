// Stand-in for the in-house concurrency monitoring library: the injection factory of AdobeConcurrencyMonitoringManager.
package com.evtetec.datg.android.concurrencymonitoring;

import android.content.Context;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.models.ApplicationPlatform;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdobeConcurrencyMonitoringManager_Factory implements Factory<AdobeConcurrencyMonitoringManager> {
  private final Provider<Context> contextProvider;
  private final Provider<String> applicationIdProvider;
  private final Provider<ApplicationPlatform> applicationPlatformProvider;
  private final Provider<AuthenticationWorkflow> authenticationWorkflowProvider;

  public AdobeConcurrencyMonitoringManager_Factory(Provider<Context> contextProvider, Provider<String> applicationIdProvider,
      Provider<ApplicationPlatform> applicationPlatformProvider, Provider<AuthenticationWorkflow> authenticationWorkflowProvider) {
    this.contextProvider = contextProvider;
    this.applicationIdProvider = applicationIdProvider;
    this.applicationPlatformProvider = applicationPlatformProvider;
    this.authenticationWorkflowProvider = authenticationWorkflowProvider;
  }

  @Override
  public AdobeConcurrencyMonitoringManager get() {
    return new AdobeConcurrencyMonitoringManager(contextProvider.get(), applicationIdProvider.get(), applicationPlatformProvider.get(),
        authenticationWorkflowProvider.get());
  }

  public static AdobeConcurrencyMonitoringManager_Factory create(Provider<Context> contextProvider, Provider<String> applicationIdProvider,
      Provider<ApplicationPlatform> applicationPlatformProvider, Provider<AuthenticationWorkflow> authenticationWorkflowProvider) {
    return new AdobeConcurrencyMonitoringManager_Factory(contextProvider, applicationIdProvider, applicationPlatformProvider,
        authenticationWorkflowProvider);
  }
}
