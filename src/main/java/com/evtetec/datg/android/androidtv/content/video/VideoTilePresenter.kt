/*
 * Binds video tiles as cards with a title, a show/season/episode subtitle, watched progress, a
 * lock icon and a 16x9 image. A click builds the video's analytics event info from the tile and
 * its group, then tracks the click. A locked video starts activation with the player as
 * destination; otherwise the player activity starts with that info. The initializer fills all
 * injected fields from the application component.
 */
package com.evtetec.datg.android.androidtv.content.video

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.activation.DestinationScreen
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.event.InitiationType
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.auth.DistributorProvider
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.common.extensions.inflate
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.content.TileGroupItem
import com.evtetec.datg.android.androidtv.videoplayer.view.VideoPlayerActivity
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.pluto.model.VideoTile
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import javax.inject.Inject

/**
 * A video tile with its watched progress and a lock while it needs a TV-provider sign-in; picking it plays the
 * video, or asks for the sign-in first.
 */
class VideoTilePresenter(private val activity: Activity, private val tileGroupItem: TileGroupItem?) : Presenter() {

    @Inject lateinit var authenticationManager: Authentication.Manager
    @Inject lateinit var distributorProvider: DistributorProvider
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var activationRouter: ActivationRouter
    @Inject lateinit var videoProgressManager: VideoProgressManager
    @Inject lateinit var messageHandler: MessageHandler
    @Inject lateinit var earlyAuthCheck: EarlyAuthCheck

    init {
        AndroidTvApplication[activity].applicationComponent.inject(this)
    }

    class TileViewHolder(view: View) : Presenter.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.thumb)
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
        val progress: ProgressBar = view.findViewById(R.id.progress)
        val lock: ImageView = view.findViewById(R.id.lock_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder =
        TileViewHolder(parent.inflate(R.layout.tv_tile))

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        val tile = item as? VideoTile ?: return
        val video = tile.video
        val holder = viewHolder as TileViewHolder
        // The tile's own title wins; the video's title is used when it is null.
        holder.title.text = tile.title ?: video.title
        // Empty show titles and missing numbers are skipped; for example, show "News", season 2
        // and no episode give "News S2".
        holder.subtitle.text = listOfNotNull(video.show.title.takeIf { it.isNotEmpty() },
            video.seasonNumber?.let { "S$it" }, video.episodeNumber?.let { "E$it" }).joinToString(" ")
        val watched = videoProgressManager.getVideoProgress(video)
        // The bar shows only when there is some progress and the duration is positive, so a zero
        // maximum is never displayed.
        holder.progress.setVisible(watched.progress > 0 && video.durationValue > 0)
        holder.progress.max = video.durationValue
        // A completed video shows a full bar even when its saved progress is short of the
        // duration. For example, duration 1200 with progress 1180 marked complete shows 1200.
        holder.progress.progress = if (watched.isComplete()) video.durationValue else watched.progress
        holder.lock.setVisible(isLocked(tile))
        // The tile's images are preferred, falling back to the video's when the tile has none.
        Glide.with(holder.view).load(ContentUtils.getImageUrl(tile.images ?: video.images, "16x9")).centerCrop().into(holder.thumb)
        holder.view.setOnClickListener { onTileClicked(tile, holder.adapterPosition()) }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        viewHolder.view.setOnClickListener(null)
    }

    /**
     * The position in the parent RecyclerView, or 0 when the view is not inside one.
     */
    private fun Presenter.ViewHolder.adapterPosition() =
        (view.parent as? androidx.recyclerview.widget.RecyclerView)?.getChildAdapterPosition(view) ?: 0

    /**
     * Locked means the video needs authentication and the early check finds no access yet; both
     * checks run again on each bind and click.
     */
    private fun isLocked(tile: VideoTile) =
        earlyAuthCheck.requiresAuthN(tile.video) && !earlyAuthCheck.hasAccessAuthN(tile.video)

    private fun onTileClicked(tile: VideoTile, position: Int) {
        // moduleIndex is the group's index among the layout's modules: -1 when the group is
        // absent, null without a tile group item.
        val videoEventInfo = VideoEventInfo(
            initiationType = InitiationType.GENERAL_CLICK,
            brand = tile.video.brand,
            video = tile.video,
            layoutType = tileGroupItem?.layout?.type,
            layoutModuleTitle = tileGroupItem?.tileGroup?.title,
            layoutModuleType = tileGroupItem?.type?.type,
            moduleIndex = tileGroupItem?.layout?.modules?.indexOf(tileGroupItem.tileGroup),
            positionInModule = position,
            playlistId = tileGroupItem?.tileGroup?.playlistId
        )
        analyticsTracker.trackClick(tile.title.orEmpty(), tileGroupItem?.tileGroup?.title.orEmpty(),
            shelfTitle = tileGroupItem?.layout?.title, showPrefix = tile.video.show.showPrefix)
        // The same lock test as the icon decides the route, so a locked tile always goes through
        // activation first.
        if (isLocked(tile)) {
            activationRouter.startActivationForResult(activity, videoEventInfo, DestinationScreen.VideoPlayer, tileGroupItem?.layout)
        } else {
            activity.startActivity(Intent(activity, VideoPlayerActivity::class.java).putExtra("videoEventInfo", videoEventInfo))
        }
    }
}
