/*
 * Fills three members of an existing LiveFragment: its Live.Presenter, its Navigator and a
 * LiveScheduleExpandAdapter.Factory, each taken from a Provider captured by create or the
 * constructor. injectMembers resolves the providers in a fixed order, presenter first, then
 * navigator, then the adapter factory, and assigns each straight into the fragment's field. The
 * static inject methods let a caller set one field alone without touching the other providers.
 */
package com.evtetec.datg.android.abc.live;

import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.live.guide.LiveScheduleExpandAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {
  private final Provider<Live.Presenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LiveScheduleExpandAdapter.Factory> liveScheduleExpandAdapterFactoryProvider;

  public LiveFragment_MembersInjector(Provider<Live.Presenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LiveScheduleExpandAdapter.Factory> liveScheduleExpandAdapterFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.liveScheduleExpandAdapterFactoryProvider = liveScheduleExpandAdapterFactoryProvider;
  }

  public static MembersInjector<LiveFragment> create(Provider<Live.Presenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LiveScheduleExpandAdapter.Factory> liveScheduleExpandAdapterFactoryProvider) {
    return new LiveFragment_MembersInjector(presenterProvider, navigatorProvider, liveScheduleExpandAdapterFactoryProvider);
  }

  /**
   * Each static setter writes its field directly, so these fields must stay visible to this
   * package, and each annotation string must follow a field rename.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.live.LiveFragment.liveScheduleExpandAdapterFactory")
  public static void injectLiveScheduleExpandAdapterFactory(LiveFragment instance,
      LiveScheduleExpandAdapter.Factory liveScheduleExpandAdapterFactory) {
    instance.liveScheduleExpandAdapterFactory = liveScheduleExpandAdapterFactory;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.live.LiveFragment.navigator")
  public static void injectNavigator(LiveFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.live.LiveFragment.presenter")
  public static void injectPresenter(LiveFragment instance, Live.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * If a provider throws, the fields set before it keep their new values while the later ones stay
   * unassigned.
   */
  @Override
  public void injectMembers(LiveFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectLiveScheduleExpandAdapterFactory(instance, liveScheduleExpandAdapterFactoryProvider.get());
  }
}
