package com.evtetec.datg.android.abc.player

// Player timings, in milliseconds of playback position.
const val REWIND_INTERVAL_MILLIS = 10000
const val PRESENTING_TIME_DURATION = 15000
const val MAX_UNINTERRUPTED_PLAYBACK_SPAN = 900000
const val SAFE_OFFSET = 1000
