/*
 * Fills one playlist tile from a VideoTile. setupMetadata picks a text layout by the video's
 * category, then sets the title, the lock and status message, and the watch-progress bar.
 * setupThumbnail loads the image through Glide and shows the darken and gradient overlays only
 * after a drawable arrives. setLoadingStates switches between the spinner and the tile content.
 * Every view is looked up as nullable, so a layout lacking a view skips its updates. The presenter
 * supplies playback progress and, for the episode label, the collection name.
 */
package com.evtetec.datg.android.abc.common.ui.playlist

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.extensions.VideoCategory
import com.evtetec.datg.android.abc.common.extensions.formattedSeasonEpisode
import com.evtetec.datg.android.abc.common.extensions.getCategory
import com.evtetec.datg.android.abc.common.extensions.getFormattedDuration
import com.evtetec.datg.android.abc.common.extensions.getFormattedEpisode
import com.evtetec.datg.android.abc.common.extensions.getImage
import com.evtetec.datg.android.abc.common.extensions.getShortDate
import com.evtetec.datg.android.abc.common.extensions.getVisible
import com.evtetec.datg.android.abc.common.extensions.getWeekDay
import com.evtetec.datg.android.abc.common.extensions.getWeekDayWithShortDate
import com.evtetec.datg.android.abc.common.extensions.getYearOnly
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.statusMessage
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.VideoTile
import java.util.Date

/**
 * isTablet widens which descriptions are shown; isSingleShowPlaylist decides whether the title row
 * shows the episode title or the show title, and how air dates are worded.
 */
open class PlaylistViewHolder(
    view: View,
    private val isTablet: Boolean,
    private val presenter: BasePlaylist.Presenter,
    private val serverTime: Date,
    private val isSingleShowPlaylist: Boolean,
    private val requestManager: RequestManager,
    private val earlyAuthCheck: EarlyAuthCheck
) : RecyclerView.ViewHolder(view) {

    /**
     * Public so callers can reach the spinner that setLoadingStates toggles.
     */
    val progressIndicator: View? = itemView.findViewById(R.id.progressIndicator)
    protected val videoProgressBar: ProgressBar? = itemView.findViewById(R.id.videoProgress)
    private val videoThumbnail: ImageView? = itemView.findViewById(R.id.videoThumbnail)
    private val darkenOverlay: View? = itemView.findViewById(R.id.darkenOverlay)
    private val thumbnailStates: View? = itemView.findViewById(R.id.thumbnailStates)
    private val lockIcon: ImageView? = itemView.findViewById(R.id.lockIcon)
    private val videoStatusMessage: TextView? = itemView.findViewById(R.id.videoStatusMessage)
    private val videoStatusMessageWithIcon: TextView? = itemView.findViewById(R.id.videoStatusMessageWithIcon)
    private val mainText: TextView? = itemView.findViewById(R.id.mainText)
    private val title: TextView? = itemView.findViewById(R.id.title)
    private val description: TextView? = itemView.findViewById(R.id.description)
    private val tileMetadata: TextView? = itemView.findViewById(R.id.tileMetadata)
    private val gradientOverlay: View? = itemView.findViewById(R.id.gradientOverlay)

    /**
     * A video is locked when earlyAuthCheck denies access; exactly one of the two status views is
     * visible, and both get the same text so whichever is shown has it.
     */
    private fun setupThumbnailStates(video: Video) {
        val isLocked = !earlyAuthCheck.hasAccessAuthN(video)
        lockIcon?.setVisible(isLocked)
        videoStatusMessageWithIcon?.setVisible(isLocked)
        videoStatusMessage?.setVisible(isLocked.not())

        val statusMessage = video.statusMessage(itemView.context, serverTime)

        videoStatusMessage?.text = statusMessage
        videoStatusMessageWithIcon?.text = statusMessage

        // playback progress
        val videoProgress = presenter.readVideoProgress(video)

        // The bar stays hidden at zero progress. Max is the duration so progress shares its units;
        // a finished video fills the bar even if its stored progress is short, e.g. duration 1800
        // with progress 1750 marked complete gives 1800.
        videoProgressBar?.setVisible(videoProgress.progress > NO_PROGRESS)
        videoProgressBar?.max = video.duration
        if (videoProgress.isComplete)
            videoProgressBar?.progress = video.duration
        else
            videoProgressBar?.progress = videoProgress.progress
    }

    private fun setupTypicalShow(video: Video) {
        mainText?.setVisible(true)
        title?.setVisible(true)
        description?.setVisible(isTablet)
        description?.text = video.description
        // Only the bare episode label is used when the list is single-show, the presenter is a
        // PlaylistPresenter and its collection name is null or empty; otherwise season and episode
        // are shown. The is check smart-casts presenter for getCollectionName.
        mainText?.text = if (isSingleShowPlaylist && presenter is PlaylistPresenter && presenter.getCollectionName().isNullOrEmpty()) {
            video.getFormattedEpisode()
        } else video.formattedSeasonEpisode(itemView.context)
        // Joins rating, short air date and duration, dropping any that are null or empty.
        tileMetadata?.text = formatMetadata(video.rating?.value, video.displayAirTime?.getShortDate(), video.getFormattedDuration())
    }

    private fun setupDailyShow(video: Video) {
        mainText?.setVisible(true)
        title?.setVisible(!isSingleShowPlaylist)
        description?.setVisible(isSingleShowPlaylist || isTablet)
        description?.text = video.description
        // With no air time, mainText gets null and its text is cleared.
        mainText?.text = video.displayAirTime?.let {
            if (isSingleShowPlaylist) it.getWeekDay() else it.getWeekDayWithShortDate()
        }
        // The short date is passed only in a single-show list; elsewhere null drops that field
        // from the metadata.
        tileMetadata?.text = formatMetadata(video.rating?.value, if(isSingleShowPlaylist) video.displayAirTime?.getShortDate() else null, video.getFormattedDuration())
    }

    private fun setupSpecialOrMovie(video: Video) {
        mainText?.setVisible(false)
        title?.setVisible(!isSingleShowPlaylist)
        description?.setVisible(isSingleShowPlaylist || isTablet)
        description?.text = video.description
        // Specials and movies show only the air year, and mainText stays hidden.
        tileMetadata?.text = formatMetadata(video.rating?.value, video.displayAirTime?.let { it.getYearOnly() }, video.getFormattedDuration())
    }

    private fun setupClip(video: Video) {
        mainText?.setVisible(false)
        title?.setVisible(!isSingleShowPlaylist)
        description?.setVisible(true)
        // Clips put the video title in the description view, which is always visible.
        description?.text = video.title
        tileMetadata?.text = formatMetadata(video.rating?.value, video.getFormattedDuration())
    }

    private fun setupCommonUi(video: Video) {
        // In a single-show list the show name would repeat on every tile, so the video title is
        // used; otherwise the show title, or null if the video has no show.
        title?.text = if(isSingleShowPlaylist) video.title else video.show?.title
    }

    /**
     * On tablets mainText and title are toggled too; other layouts leave them as the metadata
     * setup set them.
     */
    fun setLoadingStates(isLoading: Boolean){
        progressIndicator?.setVisible(isLoading)
        thumbnailStates?.setVisible(!isLoading)
        if(isTablet){
            mainText?.setVisible(!isLoading)
            title?.setVisible(!isLoading)
        }
    }

    fun setupMetadata(videoTile: VideoTile) {
        val video = videoTile.video
        // Other categories leave the category-specific views in whatever state they already had.
        when (video.getCategory()) {
            VideoCategory.TYPICAL_SHOW -> setupTypicalShow(video)
            VideoCategory.DAILY_SHOW -> setupDailyShow(video)
            VideoCategory.SPECIAL_MOVIE -> setupSpecialOrMovie(video)
            VideoCategory.CLIP -> setupClip(video)
            else -> {
                // no-op
            }
        }

        // The title and thumbnail states are set for every category, including unmatched ones.
        setupCommonUi(video)
        setupThumbnailStates(video)
    }

    fun setupThumbnail(videoTile: VideoTile) {
        // Overlays are hidden before loading so the placeholder or error drawable shows without
        // them.
        darkenOverlay?.setVisible(false)
        gradientOverlay?.setVisible(false)
        requestManager.load(videoTile.getImage()?.assetUrl)
            .placeholder(R.drawable.tile_fallback_background)
            .error(R.drawable.tile_fallback_background)
            .into(object : DrawableImageViewTarget(videoThumbnail) {
                // Runs only on a successful load, so on error the overlays stay hidden.
                override fun onResourceReady(resource: Drawable, loadFrom: Transition<in Drawable>?) {
                    super.onResourceReady(resource, loadFrom)

                    darkenOverlay?.setVisible(true)
                    gradientOverlay?.run {
                        // The gradient shows only when text is visible over the image, so it reads
                        // mainText and title visibility as they stand when the image arrives.
                        setVisible(mainText?.getVisible() == true || title?.getVisible() == true)
                    }
                }
            })
    }

    /**
     * Null and empty fields are skipped, e.g. ("TV-PG", null, "22 min") gives "TV-PG  |  22 min";
     * all empty gives an empty string.
     */
    private fun formatMetadata(vararg fields: String?) =
        fields.filter { !it.isNullOrEmpty() }.joinToString(separator = "  |  ")

    companion object {
        // Progress at or below this keeps the progress bar hidden.
        private const val NO_PROGRESS = 0
    }
}
