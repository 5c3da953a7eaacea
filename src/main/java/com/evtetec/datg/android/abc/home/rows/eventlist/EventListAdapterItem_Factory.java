/*
 * Supplies EventListAdapterItem instances to Dagger, each built around a presenter pulled from the
 * injected Provider.
 */
package com.evtetec.datg.android.abc.home.rows.eventlist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventListAdapterItem_Factory implements Factory<EventListAdapterItem> {
  private final Provider<EventList.Presenter> presenterProvider;

  public EventListAdapterItem_Factory(Provider<EventList.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static EventListAdapterItem_Factory create(
      Provider<EventList.Presenter> presenterProvider) {
    return new EventListAdapterItem_Factory(presenterProvider);
  }

  public static EventListAdapterItem newInstance(EventList.Presenter presenter) {
    return new EventListAdapterItem(presenter);
  }

  /**
   * A new adapter item is made on every call, and it shares a presenter with earlier items only if
   * the provider returns the same one.
   */
  @Override
  public EventListAdapterItem get() {
    return newInstance(presenterProvider.get());
  }
}
