/*
 * Holds one OneIDStateCallback and reports OneIDState changes through it.
 */
package com.evtetec.id.android;

public interface InitializationCallbackHolder {

    OneIDStateCallback getStateCallback();

    void reportState(final OneIDState oneIDState);

    void setStateCallback(final OneIDStateCallback stateCallback);
}
