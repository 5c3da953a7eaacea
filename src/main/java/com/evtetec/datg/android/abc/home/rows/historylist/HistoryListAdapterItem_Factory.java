/*
 * Supplies HistoryListAdapterItem instances to Dagger, each wrapping a HistoryListPresenter taken
 * from the injected Provider.
 */
package com.evtetec.datg.android.abc.home.rows.historylist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryListAdapterItem_Factory implements Factory<HistoryListAdapterItem> {
  private final Provider<HistoryListPresenter> presenterProvider;

  public HistoryListAdapterItem_Factory(Provider<HistoryListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static HistoryListAdapterItem_Factory create(
      Provider<HistoryListPresenter> presenterProvider) {
    return new HistoryListAdapterItem_Factory(presenterProvider);
  }

  /**
   * Builds an item directly when the caller already holds a presenter, bypassing the provider.
   */
  public static HistoryListAdapterItem newInstance(HistoryListPresenter presenter) {
    return new HistoryListAdapterItem(presenter);
  }

  /**
   * Calls the provider once per request, so the item's presenter is fresh or shared according to
   * that provider's scoping.
   */
  @Override
  public HistoryListAdapterItem get() {
    return newInstance(presenterProvider.get());
  }
}
