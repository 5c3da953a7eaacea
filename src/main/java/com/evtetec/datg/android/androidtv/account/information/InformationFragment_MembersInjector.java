/*
 * Injects a fragment's presenter and marketing privacy fields. injectMembers pulls one value from
 * each provider and hands it to a static setter that writes the field directly, so both fields
 * must stay non-private and keep the names recorded in the signature annotations.
 */
package com.evtetec.datg.android.androidtv.account.information;

import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InformationFragment_MembersInjector implements MembersInjector<InformationFragment> {
  private final Provider<Information.Presenter> presenterProvider;

  private final Provider<MarketingPrivacy> marketingPrivacyProvider;

  /**
   * Providers are only stored here; nothing is fetched from them until injectMembers runs.
   */
  public InformationFragment_MembersInjector(Provider<Information.Presenter> presenterProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider) {
    this.presenterProvider = presenterProvider;
    this.marketingPrivacyProvider = marketingPrivacyProvider;
  }

  public static MembersInjector<InformationFragment> create(
      Provider<Information.Presenter> presenterProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider) {
    return new InformationFragment_MembersInjector(presenterProvider, marketingPrivacyProvider);
  }

  /**
   * The presenter is assigned before marketing privacy, and each call asks both providers again,
   * so injecting the same fragment twice overwrites both fields.
   */
  @Override
  public void injectMembers(InformationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMarketingPrivacy(instance, marketingPrivacyProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.account.information.InformationFragment.marketingPrivacy")
  public static void injectMarketingPrivacy(InformationFragment instance,
      MarketingPrivacy marketingPrivacy) {
    instance.marketingPrivacy = marketingPrivacy;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.account.information.InformationFragment.presenter")
  public static void injectPresenter(InformationFragment instance, Information.Presenter presenter) {
    instance.presenter = presenter;
  }
}
