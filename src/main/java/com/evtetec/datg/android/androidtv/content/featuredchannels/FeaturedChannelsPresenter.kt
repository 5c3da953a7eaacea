/*
 * Presents one leanback row that shows a guide item's channels as featured channel tiles and
 * starts live playback of the channel behind a clicked tile. The init block fills the four @Inject
 * fields from the application component, so they are set before any bind runs. Binding maps each
 * channel to a tile, marking it locked or accessible through the early auth check. It then
 * installs a click callback that finds the channel by id, reports the click to analytics and hands
 * the channel to LiveChannelLauncher.
 */
package com.evtetec.datg.android.androidtv.content.featuredchannels

import android.app.Activity
import android.view.ViewGroup
import androidx.leanback.widget.RowPresenter
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.common.extensions.isChannelAccessible
import com.evtetec.datg.android.androidtv.common.extensions.isLocked
import com.evtetec.datg.android.androidtv.content.GuideItem
import com.evtetec.datg.android.androidtv.content.onnow.LiveChannelLauncher
import com.evtetec.datg.android.androidtv.live.featuredchannels.FeaturedChannelsView
import com.evtetec.datg.android.androidtv.live.featuredchannels.toFeaturedChannelTile
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import javax.inject.Inject

/** The featured channels of a page with what they air now; picking one tunes live TV to it. */
class FeaturedChannelsPresenter(private val activity: Activity) : RowPresenter() {

    @Inject lateinit var apiProxy: ApiProxy
    @Inject lateinit var earlyAuthCheck: EarlyAuthCheck
    @Inject lateinit var activationRouter: ActivationRouter
    @Inject lateinit var analyticsTracker: AnalyticsTracker

    init {
        // No header presenter, so the row draws no header of its own; the guide title goes to the
        // view instead.
        headerPresenter = null
        AndroidTvApplication[activity].applicationComponent.inject(this)
    }

    override fun isUsingDefaultSelectEffect() = false

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder =
        ViewHolder(FeaturedChannelsView(parent.context, isLiveLayout = false))

    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any?) {
        super.onBindRowViewHolder(vh, item)
        // A null item or one that is not a GuideItem returns here, leaving the view's tiles as
        // they were.
        val guideItem = item as? GuideItem ?: return
        // A guide with no channels gives an empty tile list instead of failing on null.
        val channels = guideItem.guide.channels.orEmpty()
        val view = vh.view as FeaturedChannelsView
        view.setTiles(channels.map {
            it.toFeaturedChannelTile(activity.resources, it.isLocked(earlyAuthCheck), it.isChannelAccessible(earlyAuthCheck), false)
        }, guideItem.guide.title.orEmpty())
        // The callback closes over this bind's channels list, so a tile whose channelId matches
        // none of them does nothing. The position it receives is reported as the module cluster
        // row index.
        view.setOnFeaturedChannelTileClickCallback { tile, position ->
            channels.firstOrNull { it.id == tile.channelId }?.let { channel ->
                analyticsTracker.trackLiveStreamClick(channel.title, guideItem.layout, guideItem.index, guideItem.guide.title.orEmpty(),
                    channel.title, guideItem.layout?.type.orEmpty(), streamFromModule = true, isLockedContent = tile.isTileLocked,
                    isVideoAccessible = tile.isTileAccessible, moduleClusterRowIndex = position, channel = channel)
                LiveChannelLauncher.open(activity, channel, guideItem.layout, earlyAuthCheck, activationRouter, null)
            }
        }
    }
}
