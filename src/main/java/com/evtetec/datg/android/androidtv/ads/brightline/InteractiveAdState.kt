package com.evtetec.datg.android.androidtv.ads.brightline

/** What an interactive ad is doing, as [InteractiveAdsManager.handleInteractiveAdsState] reports it. */
enum class InteractiveAdState { SHOWING, DISMISSED }
