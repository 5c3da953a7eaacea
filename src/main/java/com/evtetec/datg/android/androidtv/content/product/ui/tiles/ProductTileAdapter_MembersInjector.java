/*
 * Field setters used by dependency injection. Each static method writes one dependency straight
 * into the matching field of an existing adapter, and together they fill what its binds read.
 */
package com.evtetec.datg.android.androidtv.content.product.ui.tiles;

import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a ProductTileAdapter that has already been built.
 */
public final class ProductTileAdapter_MembersInjector {
  /**
   * The class is never instantiated; it only groups static setters.
   */
  private ProductTileAdapter_MembersInjector() {
  }

  /**
   * The annotation names the field this setter fills.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.product.ui.tiles.ProductTileAdapter.tilePresenter")
  public static void injectTilePresenter(ProductTileAdapter instance, TilePresenter tilePresenter) {
    instance.tilePresenter = tilePresenter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.product.ui.tiles.ProductTileAdapter.continueWatchingRepository")
  public static void injectContinueWatchingRepository(ProductTileAdapter instance, ContinueWatchingRepository continueWatchingRepository) {
    instance.continueWatchingRepository = continueWatchingRepository;
  }
}
