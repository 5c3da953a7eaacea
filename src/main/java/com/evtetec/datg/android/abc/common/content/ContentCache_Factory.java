/*
 * Supplies ContentCache objects. create always returns one shared factory, kept in a holder class
 * that loads lazily. get and newInstance build a new ContentCache on every call.
 */
package com.evtetec.datg.android.abc.common.content;

import dagger.internal.Factory;

public final class ContentCache_Factory implements Factory<ContentCache> {
  @Override
  public ContentCache get() {
    return newInstance();
  }

  public static ContentCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentCache newInstance() {
    return new ContentCache();
  }

  private static final class InstanceHolder {
    private static final ContentCache_Factory INSTANCE = new ContentCache_Factory();
  }
}
