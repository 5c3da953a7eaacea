/*
 * Lets Dagger set the continueWatchingRepository field of a ContinueWatchingRowViewHolder that is
 * already built. The field must be set before bind reads it, or the lateinit access throws.
 */
package com.evtetec.datg.android.androidtv.content.product.ui.continuewatching;

import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a ContinueWatchingRowViewHolder that has already been built.
 */
public final class ContinueWatchingRowViewHolder_MembersInjector {
  /**
   * The private constructor limits the class to its static method.
   */
  private ContinueWatchingRowViewHolder_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingRowViewHolder.continueWatchingRepository")
  public static void injectContinueWatchingRepository(ContinueWatchingRowViewHolder instance, ContinueWatchingRepository continueWatchingRepository) {
    instance.continueWatchingRepository = continueWatchingRepository;
  }
}
