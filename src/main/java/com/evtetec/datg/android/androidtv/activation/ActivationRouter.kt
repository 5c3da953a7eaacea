package com.evtetec.datg.android.androidtv.activation

import android.app.Activity
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.nebula.pluto.model.Layout

/** The screen a viewer returns to once signed in with a TV provider. */
enum class DestinationScreen { LiveTV, VideoPlayer }

/** Opens TV-provider activation for a result, remembering where to go afterwards. */
interface ActivationRouter {
    fun startActivationForResult(activity: Activity, videoEventInfo: VideoEventInfo?, destinationScreen: DestinationScreen, layout: Layout?)
}
