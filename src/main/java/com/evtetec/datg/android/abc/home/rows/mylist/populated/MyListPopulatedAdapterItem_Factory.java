/*
 * Supplies MyListPopulatedAdapterItem instances to Dagger, each built around a
 * MyListPopulated.Presenter taken from the injected Provider.
 */
package com.evtetec.datg.android.abc.home.rows.mylist.populated;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyListPopulatedAdapterItem_Factory implements Factory<MyListPopulatedAdapterItem> {
  private final Provider<MyListPopulated.Presenter> presenterProvider;

  public MyListPopulatedAdapterItem_Factory(Provider<MyListPopulated.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MyListPopulatedAdapterItem_Factory create(
      Provider<MyListPopulated.Presenter> presenterProvider) {
    return new MyListPopulatedAdapterItem_Factory(presenterProvider);
  }

  /**
   * Direct construction path for callers that already have a presenter.
   */
  public static MyListPopulatedAdapterItem newInstance(MyListPopulated.Presenter presenter) {
    return new MyListPopulatedAdapterItem(presenter);
  }

  /**
   * Each call makes a new item and asks the provider again, so items share a presenter only when
   * the provider is scoped.
   */
  @Override
  public MyListPopulatedAdapterItem get() {
    return newInstance(presenterProvider.get());
  }
}
