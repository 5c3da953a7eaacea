package com.evtetec.datg.android.androidtv.live.view

/**
 * Live TV: the playing channel with its controls and guide, opened from the navigation bar or a deep link (the
 * channel to open in [BaseLiveActivity.SELECTED_CHANNEL_ID]).
 */
class LiveActivity : BaseLiveActivity()
