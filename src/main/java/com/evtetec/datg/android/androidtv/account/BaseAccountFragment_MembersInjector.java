/*
 * Puts an Account.Presenter into a BaseAccountFragment's presenter field. Each injectMembers call
 * takes one presenter from the provider and passes it to injectPresenter, which assigns the field
 * directly.
 */
package com.evtetec.datg.android.androidtv.account;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the account page's presenter; the account fragments are injected through it.
 */
public final class BaseAccountFragment_MembersInjector implements MembersInjector<BaseAccountFragment> {
  private final Provider<Account.Presenter> presenterProvider;

  public BaseAccountFragment_MembersInjector(Provider<Account.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseAccountFragment> create(Provider<Account.Presenter> presenterProvider) {
    return new BaseAccountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BaseAccountFragment instance) {
    // The provider is asked again on each call, so whether two fragments share a presenter depends
    // on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.account.BaseAccountFragment.presenter")
  public static void injectPresenter(BaseAccountFragment instance, Account.Presenter presenter) {
    instance.presenter = presenter;
  }
}
