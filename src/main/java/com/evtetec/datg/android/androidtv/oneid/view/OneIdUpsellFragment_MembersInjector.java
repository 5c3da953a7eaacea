/*
 * Sets OneIdUpsellFragment's presenter and router from the providers it was built with. Each
 * injectMembers call asks both providers again.
 */
package com.evtetec.datg.android.androidtv.oneid.view;

import com.evtetec.datg.android.androidtv.activation.ActivationRouter;
import com.evtetec.datg.android.androidtv.oneid.OneIdUpsell;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the injected fields of OneIdUpsellFragment, in declaration order.
 */
public final class OneIdUpsellFragment_MembersInjector implements MembersInjector<OneIdUpsellFragment> {
  private final Provider<OneIdUpsell.Presenter> presenterProvider;

  private final Provider<ActivationRouter> activationRouterProvider;

  /**
   * Only stores the providers. Nothing is asked for until injectMembers runs.
   */
  public OneIdUpsellFragment_MembersInjector(Provider<OneIdUpsell.Presenter> presenterProvider, Provider<ActivationRouter> activationRouterProvider) {
    this.presenterProvider = presenterProvider;
    this.activationRouterProvider = activationRouterProvider;
  }

  public static MembersInjector<OneIdUpsellFragment> create(Provider<OneIdUpsell.Presenter> presenterProvider, Provider<ActivationRouter> activationRouterProvider) {
    return new OneIdUpsellFragment_MembersInjector(presenterProvider, activationRouterProvider);
  }

  @Override
  public void injectMembers(OneIdUpsellFragment instance) {
    // The presenter is set first and the router second.
    injectPresenter(instance, presenterProvider.get());
    injectActivationRouter(instance, activationRouterProvider.get());
  }

  /**
   * Names the field this setter fills, so the setter can be matched to it.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.oneid.view.OneIdUpsellFragment.presenter")
  public static void injectPresenter(OneIdUpsellFragment instance, OneIdUpsell.Presenter presenter) {
    // Assigns the fragment's field directly.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.oneid.view.OneIdUpsellFragment.activationRouter")
  public static void injectActivationRouter(OneIdUpsellFragment instance, ActivationRouter activationRouter) {
    // Assigns the fragment's field directly.
    instance.activationRouter = activationRouter;
  }
}
