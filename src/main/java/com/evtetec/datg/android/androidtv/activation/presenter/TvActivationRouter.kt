/*
 * Implements the activation router by launching ActivationActivity for a result, passing it the
 * video info, destination screen and layout as intent extras.
 */
package com.evtetec.datg.android.androidtv.activation.presenter

import android.app.Activity
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.activation.DestinationScreen
import com.evtetec.datg.android.androidtv.activation.view.ActivationActivity
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.nebula.pluto.model.Layout
import javax.inject.Inject
import javax.inject.Singleton

/** Activation by registration code, the TV's own screen; its result comes back to [ActivationActivity.REQUEST_CODE]. */
@Singleton
class TvActivationRouter @Inject constructor() : ActivationRouter {
    override fun startActivationForResult(activity: Activity, videoEventInfo: VideoEventInfo?, destinationScreen: DestinationScreen, layout: Layout?) {
        // The result comes back to the calling activity's onActivityResult under REQUEST_CODE, so
        // only an Activity can start activation this way.
        activity.startActivityForResult(ActivationActivity.newIntent(activity, videoEventInfo, destinationScreen, layout), ActivationActivity.REQUEST_CODE)
    }
}
