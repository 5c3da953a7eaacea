/*
 * Supplies the AuthenticationManager from six dependencies: an Android Context, the authentication
 * service, the authentication repository, the authorization workflow, the startup service and the
 * distributor repository. All six are passed to ManagerModule.provideAuthenticationManager. The
 * constructor only stores the module and the providers, and each get call resolves the providers
 * once. The static provideAuthenticationManager makes the module call and the null check directly,
 * so the same rule holds whether the factory or another caller builds the manager.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.authentication.repository.AuthenticationRepository;
import com.evtetec.datg.android.abc.authentication.service.AuthenticationService;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.startup.steps.Startup;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideAuthenticationManagerFactory implements Factory<AuthenticationManager> {
  private final ManagerModule module;
  private final Provider<Context> contextProvider;
  private final Provider<AuthenticationService> authenticationServiceProvider;
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<AuthorizationWorkflow> authorizationWorkflowProvider;
  private final Provider<Startup.Service> startupServiceProvider;
  private final Provider<DistributorRepository> distributorRepositoryProvider;
  /**
   * The providers are held unresolved here. Calling get on them in the constructor would build
   * dependencies before anything had asked for an AuthenticationManager.
   */
  public ManagerModule_ProvideAuthenticationManagerFactory(ManagerModule module,
      Provider<Context> contextProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AuthorizationWorkflow> authorizationWorkflowProvider,
      Provider<Startup.Service> startupServiceProvider,
      Provider<DistributorRepository> distributorRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.authorizationWorkflowProvider = authorizationWorkflowProvider;
    this.startupServiceProvider = startupServiceProvider;
    this.distributorRepositoryProvider = distributorRepositoryProvider;
  }

  @Override
  public AuthenticationManager get() {
    // Each provider is asked in parameter order, left to right. With six calls, a failure in the
    // fourth (the authorization workflow) leaves the first three already resolved and the last two
    // never called.
    return provideAuthenticationManager(module, contextProvider.get(), authenticationServiceProvider.get(), authenticationRepositoryProvider.get(), authorizationWorkflowProvider.get(), startupServiceProvider.get(), distributorRepositoryProvider.get());
  }

  public static ManagerModule_ProvideAuthenticationManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AuthorizationWorkflow> authorizationWorkflowProvider,
      Provider<Startup.Service> startupServiceProvider,
      Provider<DistributorRepository> distributorRepositoryProvider) {
    return new ManagerModule_ProvideAuthenticationManagerFactory(module, contextProvider, authenticationServiceProvider, authenticationRepositoryProvider, authorizationWorkflowProvider, startupServiceProvider, distributorRepositoryProvider);
  }

  public static AuthenticationManager provideAuthenticationManager(ManagerModule instance,
      Context context, AuthenticationService authenticationService,
      AuthenticationRepository authenticationRepository,
      AuthorizationWorkflow authorizationWorkflow, Startup.Service startupService,
      DistributorRepository distributorRepository) {
    // A null from the module method raises a NullPointerException with this message, because the
    // binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideAuthenticationManager(context, authenticationService, authenticationRepository, authorizationWorkflow, startupService, distributorRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
