/*
 * Dagger factory whose get() builds a new MediaPlayerRepository each time; the repository takes no
 * dependencies, so no providers are held.
 */
package com.evtetec.datg.android.androidtv.playermanager;

import dagger.internal.Factory;

public final class MediaPlayerRepository_Factory implements Factory<MediaPlayerRepository> {
  public MediaPlayerRepository_Factory() {
  }

  @Override
  public MediaPlayerRepository get() {
    return new MediaPlayerRepository();
  }

  public static MediaPlayerRepository_Factory create() {
    return new MediaPlayerRepository_Factory();
  }
}
