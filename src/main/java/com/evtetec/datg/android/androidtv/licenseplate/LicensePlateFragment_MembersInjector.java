package com.evtetec.datg.android.androidtv.licenseplate;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the presenter of the sign-in code screens (TV provider and OneID), declared on LicensePlateFragment.
 */
public final class LicensePlateFragment_MembersInjector implements MembersInjector<LicensePlateFragment> {
  private final Provider<LicensePlate.Presenter> presenterProvider;

  public LicensePlateFragment_MembersInjector(Provider<LicensePlate.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LicensePlateFragment> create(Provider<LicensePlate.Presenter> presenterProvider) {
    return new LicensePlateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LicensePlateFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.licenseplate.LicensePlateFragment.presenter")
  public static void injectPresenter(LicensePlateFragment instance, LicensePlate.Presenter presenter) {
    instance.presenter = presenter;
  }
}
