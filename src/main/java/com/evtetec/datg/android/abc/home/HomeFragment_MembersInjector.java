/*
 * Fills eight fields of a HomeFragment. Two of them, the home presenter and the hero presenter,
 * receive a single instance resolved at injection time. The other six receive the Provider objects
 * themselves, so the fragment can get tile-row presenters, list adapter items and marketing
 * presenters later, as often as it needs. injectMembers reads the providers in a fixed order and
 * passes each write to a static inject method that assigns the matching field.
 */
package com.evtetec.datg.android.abc.home;

import com.evtetec.datg.android.abc.common.rows.TileRow;
import com.evtetec.datg.android.abc.common.rows.marketing.MarketingModulePresenter;
import com.evtetec.datg.android.abc.home.hero.Hero;
import com.evtetec.datg.android.abc.home.rows.eventlist.EventListAdapterItem;
import com.evtetec.datg.android.abc.home.rows.historylist.HistoryListAdapterItem;
import com.evtetec.datg.android.abc.home.rows.mylist.populated.MyListPopulatedAdapterItem;
import com.evtetec.datg.android.abc.home.rows.mylist.unpopulated.MyListUnpopulatedAdapterItem;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Resolved once per injectMembers call; the fragment keeps the resulting presenter, not this
   * provider.
   */
  private final Provider<Home.Presenter> presenterProvider;

  private final Provider<Hero.Presenter> heroPresenterProvider;

  /**
   * Passed through unresolved, so each later get() by the fragment may return a different
   * presenter, depending on how the binding is scoped.
   */
  private final Provider<TileRow.Presenter> tileRowPresenterProvider;

  private final Provider<MyListPopulatedAdapterItem> myListPopulatedAdapterItemProvider;

  private final Provider<MyListUnpopulatedAdapterItem> myListUnpopulatedAdapterItemProvider;

  private final Provider<HistoryListAdapterItem> historyListAdapterItemProvider;

  private final Provider<EventListAdapterItem> eventListAdapterItemProvider;

  private final Provider<MarketingModulePresenter> marketingModulePresenterProvider;

  /**
   * Stores the eight providers without calling them, so no dependency is built until injectMembers
   * runs.
   */
  public HomeFragment_MembersInjector(
      Provider<Home.Presenter> presenterProvider,
      Provider<Hero.Presenter> heroPresenterProvider,
      Provider<TileRow.Presenter> tileRowPresenterProvider,
      Provider<MyListPopulatedAdapterItem> myListPopulatedAdapterItemProvider,
      Provider<MyListUnpopulatedAdapterItem> myListUnpopulatedAdapterItemProvider,
      Provider<HistoryListAdapterItem> historyListAdapterItemProvider,
      Provider<EventListAdapterItem> eventListAdapterItemProvider,
      Provider<MarketingModulePresenter> marketingModulePresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.heroPresenterProvider = heroPresenterProvider;
    this.tileRowPresenterProvider = tileRowPresenterProvider;
    this.myListPopulatedAdapterItemProvider = myListPopulatedAdapterItemProvider;
    this.myListUnpopulatedAdapterItemProvider = myListUnpopulatedAdapterItemProvider;
    this.historyListAdapterItemProvider = historyListAdapterItemProvider;
    this.eventListAdapterItemProvider = eventListAdapterItemProvider;
    this.marketingModulePresenterProvider = marketingModulePresenterProvider;
  }

  /**
   * Static entry point for building the injector; it forwards the providers unchanged to the
   * constructor.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<Home.Presenter> presenterProvider,
      Provider<Hero.Presenter> heroPresenterProvider,
      Provider<TileRow.Presenter> tileRowPresenterProvider,
      Provider<MyListPopulatedAdapterItem> myListPopulatedAdapterItemProvider,
      Provider<MyListUnpopulatedAdapterItem> myListUnpopulatedAdapterItemProvider,
      Provider<HistoryListAdapterItem> historyListAdapterItemProvider,
      Provider<EventListAdapterItem> eventListAdapterItemProvider,
      Provider<MarketingModulePresenter> marketingModulePresenterProvider) {
    return new HomeFragment_MembersInjector(
        presenterProvider,
        heroPresenterProvider,
        tileRowPresenterProvider,
        myListPopulatedAdapterItemProvider,
        myListUnpopulatedAdapterItemProvider,
        historyListAdapterItemProvider,
        eventListAdapterItemProvider,
        marketingModulePresenterProvider);
  }

  /**
   * Example: presenterProvider is consulted once here for each injection, while if the fragment
   * later calls tileRowPresenterProvider.get() three times, that provider is consulted three
   * times.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    // Calling get() here means a failure to build the home or hero presenter shows up during
    // injection rather than when the fragment first uses it.
    injectPresenter(instance, presenterProvider.get());
    injectHeroPresenter(instance, heroPresenterProvider.get());
    // From here on the provider object itself is injected, which defers building these
    // dependencies to the fragment.
    injectTileRowPresenterProvider(instance, tileRowPresenterProvider);
    injectMyListPopulatedAdapterItemProvider(instance,
        myListPopulatedAdapterItemProvider);
    injectMyListUnpopulatedAdapterItemProvider(instance,
        myListUnpopulatedAdapterItemProvider);
    injectHistoryListAdapterItemProvider(instance,
        historyListAdapterItemProvider);
    injectEventListAdapterItemProvider(instance, eventListAdapterItemProvider);
    injectMarketingModulePresenterProvider(instance,
        marketingModulePresenterProvider);
  }

  /**
   * Assigns the field directly, so HomeFragment.presenter must be non-private and visible within
   * this package; null is stored unchanged.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.home.HomeFragment.presenter")
  public static void injectPresenter(HomeFragment instance, Home.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.home.HomeFragment.heroPresenter")
  public static void injectHeroPresenter(HomeFragment instance, Hero.Presenter heroPresenter) {
    instance.heroPresenter = heroPresenter;
  }

  /**
   * Stores the provider, not a presenter; the fragment decides when and how often to call get().
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.home.HomeFragment.tileRowPresenterProvider")
  public static void injectTileRowPresenterProvider(HomeFragment instance,
      Provider<TileRow.Presenter> tileRowPresenterProvider) {
    instance.tileRowPresenterProvider = tileRowPresenterProvider;
  }

  /**
   * Same provider-passing pattern as the tile-row field, here for MyListPopulatedAdapterItem.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.home.HomeFragment.myListPopulatedAdapterItemProvider")
  public static void injectMyListPopulatedAdapterItemProvider(HomeFragment instance,
      Provider<MyListPopulatedAdapterItem> myListPopulatedAdapterItemProvider) {
    instance.myListPopulatedAdapterItemProvider = myListPopulatedAdapterItemProvider;
  }

  /**
   * Counterpart of the previous field for MyListUnpopulatedAdapterItem, injected the same way as a
   * provider the fragment calls on demand.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.home.HomeFragment.myListUnpopulatedAdapterItemProvider")
  public static void injectMyListUnpopulatedAdapterItemProvider(HomeFragment instance,
      Provider<MyListUnpopulatedAdapterItem> myListUnpopulatedAdapterItemProvider) {
    instance.myListUnpopulatedAdapterItemProvider = myListUnpopulatedAdapterItemProvider;
  }

  /**
   * Keeps the HistoryListAdapterItem provider so the fragment can create items on demand.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.home.HomeFragment.historyListAdapterItemProvider")
  public static void injectHistoryListAdapterItemProvider(HomeFragment instance,
      Provider<HistoryListAdapterItem> historyListAdapterItemProvider) {
    instance.historyListAdapterItemProvider = historyListAdapterItemProvider;
  }

  /**
   * Keeps the EventListAdapterItem provider so the fragment can create items on demand.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.home.HomeFragment.eventListAdapterItemProvider")
  public static void injectEventListAdapterItemProvider(HomeFragment instance,
      Provider<EventListAdapterItem> eventListAdapterItemProvider) {
    instance.eventListAdapterItemProvider = eventListAdapterItemProvider;
  }

  /**
   * Keeps the MarketingModulePresenter provider so the fragment can create presenters on demand.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.home.HomeFragment.marketingModulePresenterProvider")
  public static void injectMarketingModulePresenterProvider(HomeFragment instance,
      Provider<MarketingModulePresenter> marketingModulePresenterProvider) {
    instance.marketingModulePresenterProvider = marketingModulePresenterProvider;
  }
}
