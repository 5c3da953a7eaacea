/*
 * Turns the top shelf layout into home screen content. The layout's tile groups are flattened into
 * their video tiles, each video becomes a program, and the watch-next pick comes from the progress
 * manager. toProgramContent maps one video, deriving its type, poster, availability, episode
 * numbers and progress. The factory object wraps construction so each get builds a new service.
 */
package tvchannels

import android.content.Context
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.VideoTile
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import com.evtetec.dtci.android.androidtv.channels.models.AvailabilityType
import com.evtetec.dtci.android.androidtv.channels.models.Type
import com.evtetec.dtci.android.androidtv.channels.models.WatchNextType
import dagger.internal.Factory
import io.reactivex.Single
import javax.inject.Provider

/**
 * The channel holds the videos of the top shelf layout; the program to watch next is the one of them started and
 * not finished whose resume point was saved last.
 */
class PlutoAndroidTvChannelsService(
    private val context: Context,
    private val apiProxy: ApiProxy,
    private val authenticationManager: Authentication.Manager,
    private val earlyAuthCheck: EarlyAuthCheck,
    private val videoProgressManager: VideoProgressManager
) : AndroidTvChannelsService {

    private val scheme = context.getString(R.string.deeplink_scheme)

    /**
     * Null modules or tile lists count as empty, and modules that are not tile groups and tiles
     * that are not video tiles are dropped.
     */
    override fun getChannelsContent(): Single<ChannelsContent> = apiProxy.requestTopShelf().map { layout ->
        val videos = layout.modules.orEmpty().filterIsInstance<TileGroup>()
            .flatMap { it.tiles.orEmpty() }.filterIsInstance<VideoTile>().map { it.video }
        val programs = videos.map { it.toProgramContent(null) }
        // Videos with zero progress or that are complete are skipped, and the latest updatedAt
        // wins. For example, A at 5 and B at 9 picks B, and no candidates gives null.
        val watchNext = videos.map { it to videoProgressManager.getVideoProgress(it) }
            .filter { (_, p) -> p.progress > 0 && !p.isComplete() }.maxByOrNull { (_, p) -> p.updatedAt }?.first
        ChannelsContent(
            ChannelContent(layout.title ?: context.getString(R.string.app_name), deepLink = "$scheme://home", programs = programs),
            watchNextProgram = watchNext?.toProgramContent(WatchNextType.CONTINUE)
        )
    }

    /**
     * Show title falls back to the video title when empty. A non-numeric episodeNumber still gives
     * TV_EPISODE but no episode content, and a missing season becomes 0.
     */
    private fun Video.toProgramContent(watchNextType: WatchNextType?) = ProgramContent(
        id = id,
        title = show.title.ifEmpty { title },
        deepLink = "$scheme://video/$id",
        type = if (type == Video.Type.SHORT_FORM) Type.CLIP else if (episodeNumber != null) Type.TV_EPISODE else Type.MOVIE,
        posterImageUrl = images?.images?.firstOrNull()?.assetUrl.orEmpty(),
        watchNextType = watchNextType,
        episodeTitle = title,
        description = description,
        contentRating = tvRating,
        duration = duration,
        availabilityType = when {
            // Checked first, so a video needing no sign-in is available to all even for a
            // signed-in user; only otherwise does sign-in state decide.
            !earlyAuthCheck.requiresAuthN(this) -> AvailabilityType.AVAILABLE_FOR_ALL
            authenticationManager.isAuthenticated -> AvailabilityType.AVAILABLE_AUTHENTICATED
            else -> AvailabilityType.AVAILABLE_REQUIRES_AUTHENTICATION
        },
        episodeContent = episodeNumber?.toIntOrNull()?.let { EpisodeContent(it, seasonNumber?.toIntOrNull() ?: 0) },
        progress = videoProgressManager.getVideoProgress(this).progress * 1000
    )
}

object PlutoAndroidTvChannelsServiceFactory {
    /**
     * Each get on the returned factory calls every provider and builds a new service.
     */
    @JvmStatic fun create(context: Provider<Context>, apiProxy: Provider<ApiProxy>, authenticationManager: Provider<out Authentication.Manager>,
                          earlyAuthCheck: Provider<EarlyAuthCheck>, videoProgressManager: Provider<VideoProgressManager>) =
        Factory { PlutoAndroidTvChannelsService(context.get(), apiProxy.get(), authenticationManager.get(), earlyAuthCheck.get(), videoProgressManager.get()) }
}
