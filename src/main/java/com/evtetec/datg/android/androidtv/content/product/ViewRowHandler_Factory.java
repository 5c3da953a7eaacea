/*
 * Creates ViewRowHandler instances. The constructor takes no arguments, so the factory holds no
 * state and each get call builds a new handler.
 */
package com.evtetec.datg.android.androidtv.content.product;


import dagger.internal.Factory;

/**
 * Builds ViewRowHandler through its injected constructor.
 */
public final class ViewRowHandler_Factory implements Factory<ViewRowHandler> {
  public ViewRowHandler_Factory() {
  }

  @Override
  public ViewRowHandler get() {
    return newInstance();
  }

  public static ViewRowHandler_Factory create() {
    return new ViewRowHandler_Factory();
  }

  public static ViewRowHandler newInstance() {
    return new ViewRowHandler();
  }
}
