/*
 * Starts playback of a chosen live channel. When the early auth check locks the channel, it routes
 * to activation instead, with live TV as the destination and the row's layout passed along.
 */
package com.evtetec.datg.android.androidtv.content.onnow

import android.app.Activity
import android.content.Intent
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.activation.DestinationScreen
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.common.extensions.isLocked
import com.evtetec.datg.android.androidtv.live.ChannelRepository
import com.evtetec.datg.android.androidtv.live.view.BaseLiveActivity
import com.evtetec.datg.android.androidtv.live.view.LiveActivity
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Layout

/** Opens live TV on a channel picked in a row of a page, or the TV-provider sign-in first when the channel needs it. */
internal object LiveChannelLauncher {
    fun open(activity: Activity, channel: Channel, layout: Layout?, earlyAuthCheck: EarlyAuthCheck,
             activationRouter: ActivationRouter, channelRepository: ChannelRepository?) {
        // The id is stored before either branch, so the selection is already recorded when the
        // user goes to activation first. A null repository skips this step.
        channelRepository?.selectedChannelId = channel.id
        if (channel.isLocked(earlyAuthCheck)) {
            // Locked channels never open LiveActivity from here; the second argument is null and
            // only the destination and layout are passed.
            activationRouter.startActivationForResult(activity, null, DestinationScreen.LiveTV, layout)
        } else {
            // Unlocked channels open LiveActivity directly, with the channel id in the
            // SELECTED_CHANNEL_ID extra.
            activity.startActivity(Intent(activity, LiveActivity::class.java).putExtra(BaseLiveActivity.SELECTED_CHANNEL_ID, channel.id))
        }
    }
}
