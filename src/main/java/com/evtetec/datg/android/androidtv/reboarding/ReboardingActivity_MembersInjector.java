/*
 * Sets ReboardingActivity's two lateinit fields from Dagger providers. injectMembers asks the
 * presenter provider, then the router provider, once each per call. It hands each value to a
 * static setter that writes the field directly. The static setters can also be called on their
 * own, and the annotation on each names the field it writes.
 */
package com.evtetec.datg.android.androidtv.reboarding;

import com.evtetec.datg.android.androidtv.activation.ActivationRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the injected fields of ReboardingActivity, in declaration order.
 */
public final class ReboardingActivity_MembersInjector implements MembersInjector<ReboardingActivity> {
  /**
   * Asked once per injectMembers call; whether it returns a new presenter each time depends on the
   * provider it was built with.
   */
  private final Provider<Reboarding.Presenter> reboardingPresenterProvider;

  private final Provider<ActivationRouter> activationRouterProvider;

  public ReboardingActivity_MembersInjector(Provider<Reboarding.Presenter> reboardingPresenterProvider, Provider<ActivationRouter> activationRouterProvider) {
    this.reboardingPresenterProvider = reboardingPresenterProvider;
    this.activationRouterProvider = activationRouterProvider;
  }

  /**
   * A static entry point equal to the constructor.
   */
  public static MembersInjector<ReboardingActivity> create(Provider<Reboarding.Presenter> reboardingPresenterProvider, Provider<ActivationRouter> activationRouterProvider) {
    return new ReboardingActivity_MembersInjector(reboardingPresenterProvider, activationRouterProvider);
  }

  @Override
  public void injectMembers(ReboardingActivity instance) {
    injectReboardingPresenter(instance, reboardingPresenterProvider.get());
    injectActivationRouter(instance, activationRouterProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.reboarding.ReboardingActivity.reboardingPresenter")
  public static void injectReboardingPresenter(ReboardingActivity instance, Reboarding.Presenter reboardingPresenter) {
    instance.reboardingPresenter = reboardingPresenter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.reboarding.ReboardingActivity.activationRouter")
  public static void injectActivationRouter(ReboardingActivity instance, ActivationRouter activationRouter) {
    instance.activationRouter = activationRouter;
  }
}
