/*
 * Initialization lifecycle states: in progress, ready, or permanently failed.
 */
package com.evtetec.id.android;

public enum OneIDState {
    Initializing,
    Ready,
    PermanentFailure;
}
