/*
 * Lets Dagger fill the tilePresenter and continueWatchingRepository fields of a
 * ContinueWatchingAdapter after it is built. It holds no state and cannot be instantiated, so each
 * field is set by its own static method.
 */
package com.evtetec.datg.android.androidtv.content.product.ui.continuewatching;

import com.evtetec.datg.android.androidtv.content.product.ui.tiles.TilePresenter;
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a ContinueWatchingAdapter that has already been built.
 */
public final class ContinueWatchingAdapter_MembersInjector {
  /**
   * The private constructor limits the class to its static methods.
   */
  private ContinueWatchingAdapter_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingAdapter.tilePresenter")
  public static void injectTilePresenter(ContinueWatchingAdapter instance, TilePresenter tilePresenter) {
    // Each call overwrites whatever the field held.
    instance.tilePresenter = tilePresenter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingAdapter.continueWatchingRepository")
  public static void injectContinueWatchingRepository(ContinueWatchingAdapter instance, ContinueWatchingRepository continueWatchingRepository) {
    instance.continueWatchingRepository = continueWatchingRepository;
  }
}
