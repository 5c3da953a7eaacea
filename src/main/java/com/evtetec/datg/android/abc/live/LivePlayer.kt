package com.evtetec.datg.android.abc.live

import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControl

interface LivePlayer {
    interface View : BaseLivePlayer.View, ParentalControl.InputPresenter, ParentalControl.ViewListener {
        fun showFallback(errorId: String?)
        /**
         * Takes the rating system id as an Int, while setupRatingInfo receives it as a nullable
         * String.
         */
        fun showContentRating(ratingSystemId: Int)
        fun hideContentRating()
        fun displayUserAccessMessaging(message: String)
        fun dismissUserAccessMessaging()
        fun restartChannel()
        /**
         * Rating and advisory arrive as pairs, and either half may be null. The background click
         * callback is invoked by the view, not the presenter.
         */
        fun showVideoMetadata(isOnLive: Boolean,
                              title: String?,
                              description: String?,
                              networkLogoUrl: String?,
                              timeText: String?,
                              rating: Pair<CharSequence?, CharSequence?>,
                              duration: String?,
                              advisory: Pair<CharSequence?, CharSequence?>,
                              itemType: String?,
                              channelLogoUrl: String?,
                              onBackgroundClickAction: () -> (Unit),
                              actionText: String?,
                              description2: String?)
    }

    interface Presenter : BaseLivePlayer.Presenter {
        /**
         * When isContentBlocked is true, the rating info is set up for content the viewer cannot
         * currently watch.
         */
        fun setupRatingInfo(rating: String?, ratingSystemId: String?, isContentBlocked: Boolean)
        fun getCountry(): String?
        fun onFadeOutAnimationEnded()
    }
}
