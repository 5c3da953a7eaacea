/*
 * Sets the authenticationManager of ActivationActivity from its provider. injectMembers asks the
 * provider once per call and hands the value to injectAuthenticationManager. That static method
 * writes the field directly, so a component can also call it with a value it already holds.
 */
package com.evtetec.datg.android.androidtv.activation.view;

import com.evtetec.datg.android.androidtv.auth.AuthenticationManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the authentication manager of ActivationActivity; the component sets the BaseActivity members first.
 */
public final class ActivationActivity_MembersInjector implements MembersInjector<ActivationActivity> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public ActivationActivity_MembersInjector(Provider<AuthenticationManager> authenticationManagerProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  public static MembersInjector<ActivationActivity> create(Provider<AuthenticationManager> authenticationManagerProvider) {
    return new ActivationActivity_MembersInjector(authenticationManagerProvider);
  }

  @Override
  public void injectMembers(ActivationActivity instance) {
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.activation.view.ActivationActivity.authenticationManager")
  public static void injectAuthenticationManager(ActivationActivity instance, AuthenticationManager authenticationManager) {
    // A direct write to the lateinit property's field, which Kotlin exposes with the property's
    // visibility; that is why this Java class can reach it.
    instance.authenticationManager = authenticationManager;
  }
}
