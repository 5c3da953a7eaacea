/*
 * Binds one video tile in a RecyclerView row: it fills the title, description, metadata line and
 * spoken text according to the video's category, then sets the lock and status badging, the key
 * art and an optional brand logo. setupMetadata picks one of four category setups and then calls
 * setupBadging. The setups share formatMetadata, which joins the non-empty pieces with " | ", and
 * getAuthContentDescription, which adds an access note to the spoken duration text. Views are
 * looked up once and reused each time the holder is bound, so each setup path sets the visibility
 * of every view it uses. loadKeyArt and setupBrandLogo are public and are called separately from
 * setupMetadata.
 */
package com.evtetec.datg.android.abc.common.rows.video

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.extensions.VideoCategory
import com.evtetec.datg.android.abc.common.extensions.episodeTitleContentDescription
import com.evtetec.datg.android.abc.common.extensions.formattedEpisodeTitle
import com.evtetec.datg.android.abc.common.extensions.getCategory
import com.evtetec.datg.android.abc.common.extensions.getDurationContentDescription
import com.evtetec.datg.android.abc.common.extensions.getFormattedDuration
import com.evtetec.datg.android.abc.common.extensions.getImage
import com.evtetec.datg.android.abc.common.extensions.getShortDate
import com.evtetec.datg.android.abc.common.extensions.getShortDateWithFullYear
import com.evtetec.datg.android.abc.common.extensions.getTileNetworkLogoEnabled
import com.evtetec.datg.android.abc.common.extensions.getVisible
import com.evtetec.datg.android.abc.common.extensions.getWeekDayWithFullDate
import com.evtetec.datg.android.abc.common.extensions.contentBrandOrNull
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.statusMessage
import com.evtetec.datg.android.abc.common.extensions.unavailableMessage
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgress

/**
 * parentType is the layout of the row that holds this tile; in this class it only decides whether
 * access notes are added to the spoken text.
 */
class VideoViewHolder(itemView: View, private val parentType: LayoutType) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * One Glide request manager tied to itemView, shared by the key-art and logo loads and used to
     * clear a previous logo load.
     */
    private val requestManager = Glide.with(itemView)
    private val videoImageView: ImageView = itemView.findViewById(R.id.videoImageView)
    val videoLayout: ConstraintLayout = itemView.findViewById(R.id.videoTileParent)
    val progressIndicator: View = itemView.findViewById(R.id.loadingIndicator)
    private val videoTitleTextView: TextView = itemView.findViewById(R.id.videoTitleTextView)
    private val videoDescriptionTextView: TextView =
            itemView.findViewById(R.id.videoDescriptionTextView)
    private val videoDateTextView: TextView = itemView.findViewById(R.id.videoDateTextView)
    private val videoDurationTextView: TextView = itemView.findViewById(R.id.videoDurationTextView)
    private val videoProgressBar: ProgressBar = itemView.findViewById(R.id.videoProgress)
    private val videoStatusMessage: TextView = itemView.findViewById(R.id.videoStatusMessage)
    private val lockIcon: ImageView = itemView.findViewById(R.id.lockIcon)
    private val videoBadgingLayout: LinearLayout = itemView.findViewById(R.id.videoBadging)
    private val videoRegularFlag: ImageView = itemView.findViewById(R.id.videoRegularFlag)
    private val brandImageView: ImageView = itemView.findViewById(R.id.brandImageView)
    private val gradientImage: View = itemView.findViewById(R.id.gradientImageOverlay)

    /**
     * Drops null and empty entries and joins the rest with " | ", so ("TV-14", "", "22 min") gives
     * "TV-14 | 22 min" and all-empty input gives "". Entries made only of spaces are kept, because
     * only isEmpty is checked.
     */
    private fun formatMetadata(vararg metadataElements: String?): String {

        val metadataString = ArrayList<CharSequence>()
        metadataElements.forEach {
            // Evaluates to true only for a non-null, non-empty value; null makes the left side
            // null, which is not equal to false.
            if (it?.isEmpty() == false) {
                metadataString.add(it)
            }
        }
        var metadataOutputString = ""
        metadataString.forEachIndexed { i: Int, charSequence: CharSequence ->
            metadataOutputString += charSequence
            // The separator goes only between entries, so the result never ends with " | ".
            if (i != metadataString.lastIndex) {
                metadataOutputString += " | "
            }
        }
        return metadataOutputString
    }

    /**
     * Returns "" unless the parent row is a COLLECTION. Authentication is checked before
     * authorization, so a video that fails both gets the unauthenticated text, and a video that
     * passes both gets "".
     */
    private fun getAuthContentDescription(video: Video, earlyAuthCheck: EarlyAuthCheck): String {
        var accessibilityString = ""
        if (parentType == LayoutType.COLLECTION) {
            val context = itemView.context
            val authNeeded = earlyAuthCheck.hasAccessAuthN(video)
            val authorized = earlyAuthCheck.hasAccessAuthZ(video)
            when {
                !authNeeded -> {
                    accessibilityString = context.getString(
                        R.string.tile_unauthenticated_content_description
                    )
                }
                !authorized -> {
                    accessibilityString = context.getString(
                        R.string.tile_unauthorized_content_description,
                        video.contentBrandOrNull()?.displayName ?: ""
                    )
                }
            }
        }
        return accessibilityString
    }

    /**
     * Shows the show's title when the tile asks for it and no override is set, and falls back to
     * the video title when the show or its title is null. Otherwise it shows the formatted episode
     * title if isSpecial is set, or the plain video title if not.
     */
    private fun setVideoTitle(
        videoRowTile: VideoRowTile,
        isSpecial: Boolean = false,
        alwaysOverrideWithVideoTitle: Boolean = false
    ) {
        videoTitleTextView.setVisible(true)
        val video = videoRowTile.video
        if (videoRowTile.shouldDisplayShowTitle && !alwaysOverrideWithVideoTitle) {
            videoTitleTextView.text = video.show?.title ?: video.title
        } else {
            videoTitleTextView.text =
                    if (isSpecial) video.formattedEpisodeTitle(itemView.context) else video.title
        }
    }

    /**
     * The lock shows when either access check fails. The status text is the unavailable message
     * when the user is authenticated but not entitled, the server-time status on content-details
     * tiles that are unlocked, and empty otherwise. For example, authN true and authZ false gives
     * a visible lock, the unavailable message, a black strip and a hidden flag.
     */
    private fun setupBadging(videoRowTile: VideoRowTile, earlyAuthCheck: EarlyAuthCheck) {
        val meetsRequirements = earlyAuthCheck.hasAccessAuthN(videoRowTile.video)
        val hasEntitlement = earlyAuthCheck.hasAccessAuthZ(videoRowTile.video)
        lockIcon.setVisible(!meetsRequirements || !hasEntitlement)
        videoStatusMessage.text =
                when {
                    meetsRequirements && !hasEntitlement -> {
                        videoRowTile.video.unavailableMessage(itemView.context)
                    }
                    // Reads the lock visibility set just above, so this branch applies only when
                    // both checks pass; the lock must be set before this point.
                    videoRowTile.isContentDetails && !lockIcon.getVisible() -> {
                        videoRowTile.video.statusMessage(itemView.context, videoRowTile.serverTime)
                    }
                    else -> ""
                }
        // A non-blank message gets a black backing strip, and the regular flag appears only when a
        // message is shown without the lock.
        val colorInt = if (videoStatusMessage.text.isNotBlank()) Color.BLACK else Color.TRANSPARENT
        videoRegularFlag.setVisible(videoStatusMessage.text.isNotBlank() && !lockIcon.getVisible())
        videoBadgingLayout.setBackgroundColor(colorInt)
    }

    /**
     * Clip tiles never show the separate date view or the progress bar. With a show title, the
     * title gets two lines and a description is shown; without one, the video title gets three
     * lines and no description.
     */
    private fun setupClip(videoRowTile: VideoRowTile, earlyAuthCheck: EarlyAuthCheck) {
        val video = videoRowTile.video
        if (videoRowTile.shouldDisplayShowTitle) {
            videoTitleTextView.maxLines = 2
            setVideoTitle(videoRowTile)
            videoDescriptionTextView.setVisible(true)
            videoDescriptionTextView.text = video.description
        } else {
            videoTitleTextView.setVisible(true)
            videoTitleTextView.maxLines = 3
            videoTitleTextView.text = video.title
            videoDescriptionTextView.setVisible(false)
        }

        videoDateTextView.setVisible(false)

        val releasedDate = video.displayAirTime?.let { getShortDate(it) } ?: ""
        val fullReleasedDate = video.displayAirTime?.let { getShortDateWithFullYear(it) } ?: ""
        val ratingString = video.rating?.value ?: ""

        // With no air time the line is only the duration. Otherwise it is rating, short date and
        // duration, with an empty rating dropped, for example "TV-PG | <date> | 3 min".
        val durationString = if (releasedDate.isEmpty()) {
            video.getFormattedDuration()
        } else {
            formatMetadata(
                    ratingString,
                    releasedDate,
                    video.getFormattedDuration()
            )
        }

        // The spoken version uses the date with the full year and the spoken duration.
        var durationContentDescription = if (fullReleasedDate.isEmpty()) {
            video.getDurationContentDescription()
        } else {
            formatMetadata(
                    ratingString,
                    fullReleasedDate,
                    video.getDurationContentDescription()
            )
        }

        // The access note is added directly after the text, with no separator.
        durationContentDescription += getAuthContentDescription(video, earlyAuthCheck)

        videoDurationTextView.setVisible(true)
        videoDurationTextView.text = durationString
        videoDurationTextView.contentDescription = durationContentDescription

        videoProgressBar.setVisible(false)
    }

    /**
     * Daily-show tiles are titled by the show name, or by the weekday and full date when the show
     * title is not wanted; progress is shown by setupProgress.
     */
    private fun setupDailyShow(videoRowTile: VideoRowTile, earlyAuthCheck: EarlyAuthCheck) {
        videoTitleTextView.setVisible(true)
        videoTitleTextView.maxLines = 2
        val video = videoRowTile.video
        val airTime = video.displayAirTime
        val ratingString = video.rating?.value ?: ""
        val shouldDisplayShowTitle = videoRowTile.shouldDisplayShowTitle

        if (shouldDisplayShowTitle) {
            videoTitleTextView.text = video.show?.title
        } else {
            videoTitleTextView.text = video.displayAirTime?.let { getWeekDayWithFullDate(it) }
        }

        // When there is no description but the show title is used, the description line shows the
        // weekday and date, so the air date still appears on the tile.
        if (video.description.isNullOrEmpty()) {
            if (!shouldDisplayShowTitle) {
                videoDescriptionTextView.setVisible(false)
            } else {
                videoDescriptionTextView.text = video.displayAirTime?.let {
                    getWeekDayWithFullDate(it)
                }
                videoDescriptionTextView.setVisible(true)
            }
        } else {
            videoDescriptionTextView.text = video.description
            videoDescriptionTextView.setVisible(true)
        }

        // combinedString only decides which branch below builds the visible line; the visible line
        // never includes the aired date.
        val airedDate = airTime?.let { getShortDate(it) } ?: ""
        val combinedString = formatMetadata(ratingString, airedDate)
        val formattedDuration = video.getFormattedDuration()

        videoDurationTextView.setVisible(true)

        // The result is rating and duration, or the duration alone when neither a rating nor an
        // aired date exists.
        videoDurationTextView.text = if (!shouldDisplayShowTitle) {
            formatMetadata(ratingString, formattedDuration)
        } else if (combinedString.isEmpty()) {
            formattedDuration
        } else {
            formatMetadata(ratingString, formattedDuration)
        }

        val fullAiredDate = airTime?.let { getShortDateWithFullYear(it) } ?: ""

        // The full-year air date is spoken only when the show title is displayed; otherwise only
        // the rating and the spoken duration are included.
        var durationContentDescription = when {
            !shouldDisplayShowTitle -> {
                formatMetadata(
                        ratingString,
                        video.getDurationContentDescription()
                )
            }
            formatMetadata(ratingString, fullAiredDate).isEmpty() -> {
                video.getDurationContentDescription()
            }
            else -> {
                // The nested join gives rating | full date | spoken duration, with empty parts
                // left out.
                formatMetadata(
                        formatMetadata(ratingString, fullAiredDate),
                        video.getDurationContentDescription()
                )
            }
        }

        durationContentDescription += getAuthContentDescription(video, earlyAuthCheck)

        videoDurationTextView.contentDescription = durationContentDescription
        videoDateTextView.setVisible(false)
        setupProgress(video, videoRowTile.videoProgress)
    }

    /**
     * The bar shows only for videos that are started but not complete, and it is scaled to
     * video.duration, so progress must use the same unit. For example, duration 1800 and progress
     * 600 fill one third; progress 0 hides the bar.
     */
    private fun setupProgress(video: Video, videoProgress: VideoProgress) {
        if (videoProgress.progress > 0 && !videoProgress.isComplete) {
            videoProgressBar.setVisible(true)
            videoProgressBar.max = video.duration
            videoProgressBar.progress = videoProgress.progress
        } else {
            videoProgressBar.setVisible(false)
        }
    }

    /**
     * Specials and movies always show the video's own title, with a description only when one
     * exists.
     */
    private fun setupSpecialOrMovie(videoRowTile: VideoRowTile, earlyAuthCheck: EarlyAuthCheck) {
        videoTitleTextView.maxLines = 2
        videoDateTextView.setVisible(false)
        setVideoTitle(videoRowTile, alwaysOverrideWithVideoTitle = true)
        val video = videoRowTile.video
        if (video.description.isNullOrEmpty()) {
            videoDescriptionTextView.setVisible(false)
        } else {
            videoDescriptionTextView.text = video.description
            videoDescriptionTextView.setVisible(true)
        }
        val ratingString = video.rating?.value ?: ""
        val durationString = formatMetadata(ratingString, video.getFormattedDuration())
        // The spoken text joins rating, duration and access note with ". " by plain string
        // templates, so the separators stay even when a part is empty.
        val durationContentDescription = "$ratingString. ${video.getDurationContentDescription()}. ${
        getAuthContentDescription(video, earlyAuthCheck)
        }"
        videoDurationTextView.setVisible(true)
        videoDurationTextView.text = durationString
        videoDurationTextView.contentDescription = durationContentDescription
        setupProgress(video, videoRowTile.videoProgress)
    }

    /**
     * Passing true as isSpecial makes the fallback title the formatted episode title. The
     * description shows the episode title when the show title is used, the video description on
     * content-details tiles, and is hidden otherwise.
     */
    private fun setupTypicalShow(videoRowTile: VideoRowTile, earlyAuthCheck: EarlyAuthCheck) {
        videoTitleTextView.maxLines = 2
        setVideoTitle(videoRowTile, true)
        videoDescriptionTextView.setVisible(true)
        val video = videoRowTile.video
        val airTime = video.displayAirTime
        when {
            videoRowTile.shouldDisplayShowTitle -> {
                videoDescriptionTextView.text = video.formattedEpisodeTitle(itemView.context)
                videoDescriptionTextView.contentDescription = video.episodeTitleContentDescription(itemView.context)
            }
            videoRowTile.isContentDetails -> {
                if (!video.description.isNullOrEmpty()) {
                    videoDescriptionTextView.text = video.description
                } else {
                    videoDescriptionTextView.setVisible(false)
                }
            }
            else -> {
                videoDescriptionTextView.setVisible(false)
            }
        }
        val ratingString = video.rating?.value ?: ""
        val aired = airTime?.let { getShortDate(it) } ?: ""
        // A zero duration gives an empty line. The FOX_PLAY_LATAM brand shows only the duration.
        // Other brands show rating | aired | duration, or just the duration when both rating and
        // date are empty.
        val durationString = when {
            video.duration == 0 -> ""
            Guardians.brand == Brand.FOX_PLAY_LATAM -> video.getFormattedDuration()
            formatMetadata(ratingString, aired).isEmpty() -> video.getFormattedDuration()
            else -> formatMetadata(ratingString, aired, video.getFormattedDuration())
        }
        val fullAired = airTime?.let { getShortDateWithFullYear(it) } ?: ""
        // For the FOX_PLAY_LATAM brand the spoken text is only the duration, with no access note;
        // other brands add the note after ". ".
        val durationContentDescription = when {
            Guardians.brand == Brand.FOX_PLAY_LATAM -> video.getDurationContentDescription()
            formatMetadata(ratingString, fullAired).isEmpty() -> video.getDurationContentDescription() + "." +
                " ${getAuthContentDescription(video, earlyAuthCheck)}"
            else -> {
                "$ratingString. $fullAired. ${video.getDurationContentDescription()}. ${
                getAuthContentDescription(video, earlyAuthCheck)
                }"
            }
        }
        videoDateTextView.setVisible(false)
        videoDurationTextView.setVisible(true)
        videoDurationTextView.text = durationString
        videoDurationTextView.contentDescription = durationContentDescription
        setupProgress(video, videoRowTile.videoProgress)
    }

    /**
     * Uses the same fallback drawable while the image loads and when the load fails;
     * DiskCacheStrategy.DATA caches the source data rather than the resized result.
     */
    fun loadKeyArt(tile: Tile) {
        requestManager
                .load(tile.getImage()?.assetUrl)
                .placeholder(R.drawable.tile_fallback_background)
                .error(R.drawable.tile_fallback_background)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(videoImageView)
    }

    /**
     * The clear call cancels any earlier logo load on this reused view and hides the logo and
     * gradient. Both become visible only in onResourceReady, so a failed or skipped load leaves
     * them hidden. A logo is requested only when the network-logo setting is on, a URL is given
     * and the row type is not SHOW.
     */
    fun setupBrandLogo(logoUrl: String?, showType: LayoutType) {
        requestManager.clear(brandImageView)
        brandImageView.setVisible(false)
        gradientImage.setVisible(false)
        if (Guardians.getTileNetworkLogoEnabled() && logoUrl != null && showType != LayoutType.SHOW) {
            requestManager
                    .load(logoUrl)
                    .into(object : DrawableImageViewTarget(brandImageView) {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            super.onResourceReady(resource, transition)
                            brandImageView.setVisible(true)
                            gradientImage.setVisible(true)
                        }
                    })
        }
    }

    /**
     * The when has no else branch, so it covers every VideoCategory value. Badging runs after the
     * category setup and sets the lock, status text and badging strip by itself.
     */
    fun setupMetadata(videoRowTile: VideoRowTile, earlyAuthCheck: EarlyAuthCheck) {
        when (videoRowTile.video.getCategory()) {
            VideoCategory.TYPICAL_SHOW -> setupTypicalShow(videoRowTile, earlyAuthCheck)
            VideoCategory.DAILY_SHOW -> setupDailyShow(videoRowTile, earlyAuthCheck)
            VideoCategory.SPECIAL_MOVIE -> setupSpecialOrMovie(videoRowTile, earlyAuthCheck)
            VideoCategory.CLIP -> setupClip(videoRowTile, earlyAuthCheck)
        }
        setupBadging(videoRowTile, earlyAuthCheck)
    }
}
