/*
 * Supplies MyListUnpopulatedAdapterItem instances to Dagger, each wrapping a
 * MyListUnpopulated.Presenter obtained from the injected Provider.
 */
package com.evtetec.datg.android.abc.home.rows.mylist.unpopulated;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyListUnpopulatedAdapterItem_Factory implements Factory<MyListUnpopulatedAdapterItem> {
  private final Provider<MyListUnpopulated.Presenter> presenterProvider;

  public MyListUnpopulatedAdapterItem_Factory(Provider<MyListUnpopulated.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MyListUnpopulatedAdapterItem_Factory create(
      Provider<MyListUnpopulated.Presenter> presenterProvider) {
    return new MyListUnpopulatedAdapterItem_Factory(presenterProvider);
  }

  /**
   * Constructs an item straight from a presenter the caller already holds, with no provider
   * involved.
   */
  public static MyListUnpopulatedAdapterItem newInstance(MyListUnpopulated.Presenter presenter) {
    return new MyListUnpopulatedAdapterItem(presenter);
  }

  /**
   * Every call builds a new item and queries the provider once, so presenter sharing depends
   * entirely on that provider's scoping.
   */
  @Override
  public MyListUnpopulatedAdapterItem get() {
    return newInstance(presenterProvider.get());
  }
}
