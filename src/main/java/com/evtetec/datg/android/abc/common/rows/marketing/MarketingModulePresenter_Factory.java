/*
 * Dagger factory that builds a MarketingModulePresenter from a Navigator provider. Each get call
 * asks the provider for a Navigator and passes it through newInstance, so every call returns a new
 * presenter.
 */
package com.evtetec.datg.android.abc.common.rows.marketing;

import com.evtetec.datg.android.abc.common.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingModulePresenter_Factory implements Factory<MarketingModulePresenter> {
  private final Provider<Navigator> navigatorProvider;

  public MarketingModulePresenter_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MarketingModulePresenter get() {
    return newInstance(navigatorProvider.get());
  }

  public static MarketingModulePresenter_Factory create(Provider<Navigator> navigatorProvider) {
    return new MarketingModulePresenter_Factory(navigatorProvider);
  }

  /**
   * Lets a caller build a presenter from a Navigator it already has, without going through a
   * provider.
   */
  public static MarketingModulePresenter newInstance(Navigator navigator) {
    return new MarketingModulePresenter(navigator);
  }
}
