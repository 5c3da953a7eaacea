/*
 * Dagger members injector for ProfileFragment that sets two fields: the profile presenter and a
 * debug flag. Each injectMembers call takes one value from each provider and assigns it through
 * the static inject methods, presenter first.
 */
package com.evtetec.datg.android.abc.more;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<Profile.Presenter> presenterProvider;

  /**
   * Supplies a boxed Boolean that is unboxed when it is passed to injectIsDebug, so a null from
   * this provider would throw NullPointerException.
   */
  private final Provider<Boolean> isDebugProvider;

  public ProfileFragment_MembersInjector(Provider<Profile.Presenter> presenterProvider,
      Provider<Boolean> isDebugProvider) {
    this.presenterProvider = presenterProvider;
    this.isDebugProvider = isDebugProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<Profile.Presenter> presenterProvider, Provider<Boolean> isDebugProvider) {
    return new ProfileFragment_MembersInjector(presenterProvider, isDebugProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // Unboxing happens here, before the field is written.
    injectIsDebug(instance, isDebugProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.more.ProfileFragment.presenter")
  public static void injectPresenter(ProfileFragment instance, Profile.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.more.ProfileFragment.isDebug")
  @Named(value = "isDebug")
  public static void injectIsDebug(ProfileFragment instance, boolean isDebug) {
    // Plain field write with no null check; the field must be reachable from this package.
    instance.isDebug = isDebug;
  }
}
