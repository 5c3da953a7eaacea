/*
 * Declares file-private constants for a debounce interval and a log tag.
 */
package com.evtetec.datg.android.abc.common

private const val DEBOUNCE_TIME = 300L
private const val TAG = "AbcNavigator"
