package com.evtetec.datg.android.abc.chromecast.controller

/**
 * Contract of the cast live controls screen: the base controls, and the channel's image or name.
 */
interface CastControllerLive {
    interface View : CastController.View {
        /** Shows the channel's image, or [channelName] when there is no image. */
        fun updateChannelImage(channelImageUrl: String?, channelName: String)
    }
}
