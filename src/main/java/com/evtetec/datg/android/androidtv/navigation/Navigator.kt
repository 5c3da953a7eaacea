/*
 * Turns deep links and picked tiles into the screens they lead to. goToLink maps a tile to a
 * DeepLink and passes it to goToDeeplink, except for event tiles, which first load the event's
 * layout and then open its page. goToDeeplink builds the intent through liveIntent, detailsIntent
 * or playerIntent, adds the task flags and starts it. playerIntent can start sign-in and return
 * null instead, and then goToDeeplink starts nothing and finishes nothing. Navigator_Factory
 * builds a new Navigator each time it is asked.
 */
package com.evtetec.datg.android.androidtv.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evtetec.datg.android.androidtv.MainActivity
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.activation.DestinationScreen
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.auth.AuthenticationManager
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.common.extensions.initialLoadSizeShow
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsActivity
import com.evtetec.datg.android.androidtv.deeplinking.DeepLink
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler
import com.evtetec.datg.android.androidtv.home.service.ShowService
import com.evtetec.datg.android.androidtv.live.ChannelRepository
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventActivity
import com.evtetec.datg.android.androidtv.live.view.BaseLiveActivity
import com.evtetec.datg.android.androidtv.live.view.LiveActivity
import com.evtetec.datg.android.androidtv.main.NavigationItem
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.android.androidtv.videoplayer.view.VideoPlayerActivity
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.CollectionTile
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.ShowTile
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.VideoTile
import com.evtetec.datg.nebula.pluto.model.module.EventTile
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Provider

/**
 * Opens the screens that links, tiles and deep links lead to. A video the viewer may not watch yet opens the
 * TV provider's sign-in first, and plays once it succeeds.
 */
class Navigator @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val showService: ShowService,
    private val earlyAuthCheck: EarlyAuthCheck,
    private val channelRepository: ChannelRepository,
    private val activationRouter: ActivationRouter,
    private val apiProxy: ApiProxy,
    private val authenticationManager: AuthenticationManager
) {

    /** Opens [deepLink]'s screen from [context]; with [clearTop] over the app's other screens, with [finishActivity] in place of [context]. */
    fun goToDeeplink(context: Context, deepLink: DeepLink, videoEventInfo: VideoEventInfo?, clearTop: Boolean, finishActivity: Boolean) {
        // Only the Player branch can yield null: a video the viewer may not watch yet. Returning
        // early then skips the flags, the start and the finish below, so the calling screen stays
        // open while sign-in runs.
        val intent = when (deepLink) {
            is DeepLink.Section -> if (deepLink.type == NavigationItem.NavigationItemType.LIVE) liveIntent(context, null)
                else Intent(context, MainActivity::class.java).putExtra(MainActivity.EXTRA_DESTINATION, deepLink.type)
            is DeepLink.Live -> liveIntent(context, deepLink.channelId)
            is DeepLink.Details -> detailsIntent(context, deepLink.id, deepLink.layoutType)
            is DeepLink.Player -> playerIntent(context, deepLink.video, videoEventInfo)
        } ?: return
        // With CLEAR_TOP, if the target screen is already in the task, the screens above it are
        // closed and it comes to the front. Without it, a new copy goes on top.
        if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // Activity, such as the application context. Without it, startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The new screen is started before the caller finishes, so the task is never left without
        // a screen between the two steps.
        context.startActivity(intent)
        // A context that is not an Activity has nothing to finish, so the safe cast skips it.
        if (finishActivity) (context as? Activity)?.finish()
    }

    /**
     * What a tile opens when it is picked: a show's or a collection's details, its video, an event's page, or the section
     * of the main screen that its link names. The caller puts the focus back on the tile once this completes, when
     * [shouldRefocusTile].
     */
    fun goToLink(activity: Activity, tile: Tile, shouldRefocusTile: Boolean): Completable = if (tile is EventTile) goToEvent(activity, tile) else Completable.fromAction {
        // This mapping runs only when the returned Completable is subscribed. The typed tiles are
        // matched before the generic link type is read. A CollectionTile with no collection id
        // yields null, so picking it opens nothing.
        val deepLink = when (tile) {
            is ShowTile -> DeepLink.Details(tile.show.id, LayoutType.SHOW)
            is CollectionTile -> tile.collection?.id?.let { DeepLink.Details(it, LayoutType.COLLECTION) }
            is VideoTile -> DeepLink.Player(tile.video)
            else -> when (tile.link.type) {
                // A generic tile whose link type equals SHOW's type string opens that show's
                // details, with link.value as the id. For example, a link of type SHOW with value
                // "42" opens details for id "42".
                LayoutType.SHOW.type -> DeepLink.Details(tile.link.value, LayoutType.SHOW)
                // A LIVE link uses link.id as the channel to select on the live screen.
                LayoutType.LIVE.type -> DeepLink.Live(tile.link.id)
                else -> DeeplinkHandler.section(tile.link.type)
            }
        }
        // Tile picks never clear the task or finish the current screen. Passing null event info
        // lets playerIntent create a fresh VideoEventInfo.
        deepLink?.let { goToDeeplink(activity, it, null, false, false) }
    }

    /** An event's page, with its layout. */
    private fun goToEvent(activity: Activity, tile: EventTile) =
        apiProxy.requestLiveEventLayout(tile.event?.id ?: tile.id.orEmpty(), 0, Guardians.initialLoadSizeShow)
            .doOnSuccess { activity.startActivity(LiveEventActivity.newIntent(activity, it)) }.ignoreElement()

    /**
     * The LIVE section passes a null channel id, so the link itself names no channel.
     */
    private fun liveIntent(context: Context, channelId: String?) =
        Intent(context, LiveActivity::class.java).putExtra(BaseLiveActivity.SELECTED_CHANNEL_ID, channelId)

    /**
     * ContentDetailsActivity must read these same "ID_KEY" and "TYPE_KEY" extra names.
     */
    private fun detailsIntent(context: Context, id: String, layoutType: LayoutType) =
        Intent(context, ContentDetailsActivity::class.java).putExtra("ID_KEY", id).putExtra("TYPE_KEY", layoutType)

    /** The player for a video the viewer may watch; otherwise sign-in first, from an activity, and nothing else. */
    private fun playerIntent(context: Context, video: Video, videoEventInfo: VideoEventInfo?): Intent? {
        // The caller's VideoEventInfo is changed in place to carry the video. A new one is created
        // only when none was given.
        val info = (videoEventInfo ?: VideoEventInfo()).also { it.video = video }
        // With access, the player receives the info under "videoEventInfo". The player screen must
        // use that same key.
        if (earlyAuthCheck.hasAccessAuthN(video)) return Intent(context, VideoPlayerActivity::class.java).putExtra("videoEventInfo", info)
        (context as? Activity)?.let { activationRouter.startActivationForResult(it, info, DestinationScreen.VideoPlayer, null) }
        // Null is returned both after sign-in starts and when the context is not an Activity. In
        // the second case nothing opens at all.
        return null
    }
}

/**
 * Each get() reads every provider again and builds a new Navigator.
 */
object Navigator_Factory {
    /**
     * The providers come in the same order as the constructor's parameters.
     */
    @JvmStatic fun create(
        analyticsTracker: Provider<AnalyticsTracker>, showService: Provider<ShowService>, earlyAuthCheck: Provider<EarlyAuthCheck>,
        channelRepository: Provider<ChannelRepository>, activationRouter: Provider<ActivationRouter>, apiProxy: Provider<ApiProxy>,
        authenticationManager: Provider<AuthenticationManager>
    ) = dagger.internal.Factory {
        Navigator(analyticsTracker.get(), showService.get(), earlyAuthCheck.get(), channelRepository.get(), activationRouter.get(),
            apiProxy.get(), authenticationManager.get())
    }
}
