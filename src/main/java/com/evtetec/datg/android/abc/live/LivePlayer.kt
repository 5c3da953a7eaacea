/*
 * Declares the live player's view and presenter contracts on top of the base live player ones. The
 * view also takes on the parental control input and listener roles. The presenter adds rating
 * setup, a country value and a callback for when the fade-out animation ends.
 */
package com.evtetec.datg.android.abc.live

import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControl

interface LivePlayer {
    interface View : BaseLivePlayer.View, ParentalControl.InputPresenter, ParentalControl.ViewListener {
        fun showFallback(channelFallbackUrl: String)
        /**
         * Receives the rating system as an Int, while setupRatingInfo receives it as a nullable
         * String.
         */
        fun showContentRating(ratingSystemId: Int)
        fun hideContentRating()
        fun displayUserAccessMessaging(message: String)
        fun dismissUserAccessMessaging()
        fun restartChannel()
        /**
         * The episode and date lines arrive as their text and its spoken form. The button's action
         * is invoked by the view, not the presenter.
         */
        fun showVideoMetadata(showTuningMessage: Boolean,
                              parentBrandName: String?,
                              logoUrl: String?,
                              channelName: String?,
                              title: String?,
                              separator: Pair<CharSequence, CharSequence?>?,
                              runtime: String?,
                              info: Pair<CharSequence, CharSequence>?,
                              networkName: String?,
                              watchButtonText: String?,
                              buttonAction: () -> (Unit),
                              rating: String?,
                              indicativeRating: String?)
    }

    interface Presenter : BaseLivePlayer.Presenter {
        fun setupRatingInfo(rating: String?, ratingSystemId: String?, isContentBlocked: Boolean)
        /**
         * Nullable here, unlike the non-null country from Live.Presenter.
         */
        val country: String?
        fun onFadeOutAnimationEnded()
    }
}
