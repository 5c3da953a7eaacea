/*
 * Exception whose message is always the same fixed text.
 */
package com.evtetec.datg.android.abc.common.content

class NotConnectedToInternetException : Exception("Not connected to the internet")
