/*
 * Writes a presenter into SignInSuccessActivity's public presenter field. injectMembers asks the
 * provider for one and passes it to the static injectPresenter, which does the assignment and can
 * also be called on its own.
 */
package com.evtetec.datg.android.androidtv.tvprovider.success;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the injected fields of SignInSuccessActivity, in declaration order.
 */
public final class SignInSuccessActivity_MembersInjector implements MembersInjector<SignInSuccessActivity> {
  private final Provider<SignInSuccess.Presenter> presenterProvider;

  public SignInSuccessActivity_MembersInjector(Provider<SignInSuccess.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignInSuccessActivity> create(Provider<SignInSuccess.Presenter> presenterProvider) {
    return new SignInSuccessActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignInSuccessActivity instance) {
    // Each injection calls get() once, so each activity gets whatever the provider returns at that
    // moment.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.tvprovider.success.SignInSuccessActivity.presenter")
  public static void injectPresenter(SignInSuccessActivity instance, SignInSuccess.Presenter presenter) {
    instance.presenter = presenter;
  }
}
