// Stand-in for the milano OneID library's error for a value not found in its preferences.
package com.evtetec.datg.milano.auth.oneid.data

class OneIdPreferencesException : Exception("Not stored")
