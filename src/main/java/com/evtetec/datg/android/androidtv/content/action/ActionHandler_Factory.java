/*
 * Supplies ActionHandler to injection; get() and the static newInstance() each construct a new
 * handler, and create() a new factory.
 */
package com.evtetec.datg.android.androidtv.content.action;


import dagger.internal.Factory;

/**
 * Builds ActionHandler through its injected constructor.
 */
public final class ActionHandler_Factory implements Factory<ActionHandler> {
  public ActionHandler_Factory() {
  }

  @Override
  public ActionHandler get() {
    return newInstance();
  }

  public static ActionHandler_Factory create() {
    return new ActionHandler_Factory();
  }

  public static ActionHandler newInstance() {
    return new ActionHandler();
  }
}
