/*
 * Checked exception type that carries no message or data of its own.
 */
package com.evtetec.datg.android.androidtv.startup.exceptions;

public final class SunsettingNeeded extends Exception {}
