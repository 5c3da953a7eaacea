/*
 * Fills the injectable fields of a LiveEventActivity from Dagger providers: first the two
 * base-activity fields through the base injector, then the presenter and the event-list item
 * provider. The providers are fixed at construction, and injectMembers has to run before the
 * activity reads any of these fields, or it finds them unset.
 */
package com.evtetec.datg.android.abc.live.liveevent;

import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;
import com.evtetec.datg.android.abc.home.rows.eventlist.EventListAdapterItem;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LiveEventActivity_MembersInjector implements MembersInjector<LiveEventActivity> {
  private final Provider<Messages.Manager> messagesManagerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<LiveEvent.Presenter> presenterProvider;

  private final Provider<EventListAdapterItem> eventListAdapterItemProvider;

  public LiveEventActivity_MembersInjector(
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<LiveEvent.Presenter> presenterProvider,
      Provider<EventListAdapterItem> eventListAdapterItemProvider) {
    this.messagesManagerProvider = messagesManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.presenterProvider = presenterProvider;
    this.eventListAdapterItemProvider = eventListAdapterItemProvider;
  }

  public static MembersInjector<LiveEventActivity> create(
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<LiveEvent.Presenter> presenterProvider,
      Provider<EventListAdapterItem> eventListAdapterItemProvider) {
    return new LiveEventActivity_MembersInjector(messagesManagerProvider, castManagerProvider, presenterProvider, eventListAdapterItemProvider);
  }

  /**
   * Base-class fields are assigned first, through the base injector's static helpers, then the
   * subclass fields. Each get() here resolves an instance at injection time, so an exception from
   * any provider stops injection partway.
   */
  @Override
  public void injectMembers(LiveEventActivity instance) {
    BaseActivity_MembersInjector.injectMessagesManager(instance, messagesManagerProvider.get());
    BaseActivity_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // The provider itself is stored, not an instance, so the activity resolves items later with
    // its own get() calls; what each call returns depends on how the binding is scoped.
    injectEventListAdapterItemProvider(instance, eventListAdapterItemProvider);
  }

  /**
   * Static and public so a caller can set the field without building an injector; the value is
   * assigned directly with no null check.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.live.liveevent.LiveEventActivity.presenter")
  public static void injectPresenter(LiveEventActivity instance, LiveEvent.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.live.liveevent.LiveEventActivity.eventListAdapterItemProvider")
  public static void injectEventListAdapterItemProvider(LiveEventActivity instance, Provider<EventListAdapterItem> eventListAdapterItemProvider) {
    instance.eventListAdapterItemProvider = eventListAdapterItemProvider;
  }
}
