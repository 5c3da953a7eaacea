/*
 * Fills OneIdAccountFragment's two injected properties for Dagger from one provider each.
 * injectMembers fetches a presenter and then a router and hands them to the static setters, which
 * assign the fields directly; Java can do this because a Kotlin lateinit property's backing field
 * shares the property's public visibility.
 */
package com.evtetec.datg.android.androidtv.account.oneid;

import com.evtetec.datg.android.androidtv.activation.ActivationRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the injected fields of OneIdAccountFragment, in declaration order.
 */
public final class OneIdAccountFragment_MembersInjector implements MembersInjector<OneIdAccountFragment> {
  /**
   * Providers are asked anew on each injectMembers call, so each injected fragment gets whatever
   * instance the binding yields at that moment.
   */
  private final Provider<OneIdAccount.Presenter> presenterProvider;

  private final Provider<ActivationRouter> activationRouterProvider;

  public OneIdAccountFragment_MembersInjector(Provider<OneIdAccount.Presenter> presenterProvider, Provider<ActivationRouter> activationRouterProvider) {
    this.presenterProvider = presenterProvider;
    this.activationRouterProvider = activationRouterProvider;
  }

  public static MembersInjector<OneIdAccountFragment> create(Provider<OneIdAccount.Presenter> presenterProvider, Provider<ActivationRouter> activationRouterProvider) {
    return new OneIdAccountFragment_MembersInjector(presenterProvider, activationRouterProvider);
  }

  @Override
  public void injectMembers(OneIdAccountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectActivationRouter(instance, activationRouterProvider.get());
  }

  /**
   * The annotation records the Kotlin property this setter fills.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.account.oneid.OneIdAccountFragment.presenter")
  public static void injectPresenter(OneIdAccountFragment instance, OneIdAccount.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.account.oneid.OneIdAccountFragment.activationRouter")
  public static void injectActivationRouter(OneIdAccountFragment instance, ActivationRouter activationRouter) {
    instance.activationRouter = activationRouter;
  }
}
