package com.evtetec.datg.android.androidtv.util.ttl.view

import com.evtetec.datg.android.androidtv.activation.DestinationScreen
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo

/** Shown when the TV-provider sign-in has expired ("time to live"): the viewer is sent to activation. */
interface TimeToLiveView {
    fun showTimeToLiveDialog(destinationScreen: DestinationScreen, videoEventInfo: VideoEventInfo?, distributorLogo: String?)
    fun startActivation(destinationScreen: DestinationScreen, currentPlay: VideoEventInfo?)
}
