/*
 * Supplies the expanded detail panel for a live schedule item: its action buttons, an adjusted
 * item for generic programming, and rating and Ancine details on top of the base binding.
 * getButtons reads the channel's lock and access state from the Live.ViewController and turns the
 * live state and each link into buttons ordered by priority. onBindViewHolder rewrites the item if
 * needed, lets ScheduleExpandAdapter bind it, then calls setupRatingInfo, which fills the
 * mandatory-content block through setAncineMandatoryContent. onCreateViewHolder returns
 * LiveScheduleExpandViewHolder, so that extra step has the rating views it needs.
 */
package com.evtetec.datg.android.androidtv.live.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.common.extensions.MetadataUtil
import com.evtetec.datg.android.androidtv.live.view.Live
import com.evtetec.datg.nebula.pluto.model.Image
import com.evtetec.datg.nebula.pluto.model.Program
import com.evtetec.dtci.guardians.ui.schedule.ScheduleButton
import com.evtetec.dtci.guardians.ui.schedule.ScheduleConfiguration
import com.evtetec.dtci.guardians.ui.schedule.ScheduleItem
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ExpandModalViewHolder
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleExpandAdapter
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleExpandViewIds
import com.evtetec.dtci.guardians.ui.schedule.util.isGenericProgramming
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class ScheduleViewExpandAdapter protected constructor(
    private val context: Context,
    private val liveViewController: Live.ViewController,
    private val itemHeightMax: Int,
    configuration: ScheduleConfiguration,
    val displayRatingFeatureFlag: Boolean,
    private val earlyAuthCheck: EarlyAuthCheck
) : ScheduleExpandAdapter(R.layout.schedule_view_expanded_item, R.layout.schedule_view_expanded_button, android.R.color.transparent,
    ScheduleExpandViewIds(
        R.id.scheduleViewExpandedTitle,
        R.id.scheduleViewExpandedSubtitle,
        R.id.scheduleViewExpandedDescription,
        R.id.scheduleViewExpandedInfo,
        R.id.scheduleViewExpandedImage,
        R.id.scheduleViewExpandedButtonContainer
    ), configuration = configuration) {

    /**
     * The button positions are sort keys in getButtons, lowest first. The link types are compared
     * with each link's type string, and the two patterns format the Ancine date and times.
     */
    companion object {
        private const val SCHEDULE_BUTTON_POSITION_FIRST = 1
        private const val SCHEDULE_BUTTON_POSITION_SECOND = 2
        private const val SCHEDULE_BUTTON_POSITION_THIRD = 3

        private const val SCHEDULE_LINK_TYPE_SHOW = "show"
        private const val SCHEDULE_LINK_TYPE_VIDEO = "video"

        private const val SCHEDULE_ANCINE_HOUR_FORMAT = "HH:mm"
        private const val SCHEDULE_ANCINE_DATE_FORMAT = "dd/MM/yyyy"
    }


    private val normalHeight: Int = context.resources
        .getDimensionPixelSize(R.dimen.live_controls_schedule_item_expanded_height)

    private val normalImageMarginBottom: Int = (context.resources
        .getDimensionPixelSize(R.dimen.live_controls_schedule_item_expanded_image_margin))

    /**
     * Fills the six mandatory-content text views from the item. The end is startTime plus
     * duration, and both go to Date, so they are read as epoch milliseconds; a 20:00 start with
     * duration 5,400,000 gives an end of 21:30. Formatting uses the default time zone and a Locale
     * built from the repository's language code. A missing classification, year or country becomes
     * an empty string in its template.
     */
    private fun setAncineMandatoryContent(holder: LiveScheduleExpandViewHolder, item: ScheduleItem) {
        val epoch = item.startTime
        val duration = item.duration

        val end = epoch + duration

        val locale = Locale(liveViewController.geoStatusRepository.defaultLanguageLocale)

        holder.viewMandatoryContent.apply {
            resources.let { ancineContents ->
                val date = SimpleDateFormat(SCHEDULE_ANCINE_DATE_FORMAT, locale).format(Date(epoch))
                val startHours = SimpleDateFormat(SCHEDULE_ANCINE_HOUR_FORMAT, locale).format(Date(epoch))
                val endHours = SimpleDateFormat(SCHEDULE_ANCINE_HOUR_FORMAT, locale).format(Date(end))
                findViewById<TextView>(R.id.ancineMandatoryContentDay).text = ancineContents.getString(R.string.ancine_day_text, date)
                findViewById<TextView>(R.id.ancineMandatoryContentStartTime).text = ancineContents.getString(R.string.ancine_hour_begin, startHours)
                findViewById<TextView>(R.id.ancineMandatoryContentEndTime).text = ancineContents.getString(R.string.ancine_hour_ends, endHours)
                findViewById<TextView>(R.id.ancineMandatoryContentClassification).text = ancineContents.getString(R.string.ancine_calification, item.regulationClassification ?: "")
                findViewById<TextView>(R.id.ancineMandatoryContentYearProduction).text = ancineContents.getString(R.string.ancine_production_year, item.productionYear ?: "")
                findViewById<TextView>(R.id.ancineMandatoryContentCountryProduction).text = ancineContents.getString(R.string.ancine_country_origin, item.productionCountry ?: "")
            }
        }
    }

    /**
     * Shows or hides the rating category, rating details and mandatory-content views together, as
     * ContentUtils decides from the country and displayRatingFeatureFlag. Both branches set
     * visibility, so a holder bound earlier to another item does not keep that item's state.
     */
    private fun setupRatingInfo(holder: LiveScheduleExpandViewHolder, item: ScheduleItem) {
        val shouldDisplayAncineRatingIcon =
            ContentUtils.ancineRatingVisibility(liveViewController.geoStatusRepository.country, displayRatingFeatureFlag)

        if (shouldDisplayAncineRatingIcon) {
            val ratingIcon = ContentUtils.getAncineRatingIconResourceId(item)
            var indicativeClassification = item.indicativeClassification ?: ""
            // The generic fallback label is used only when the icon is the fallback and the item
            // has no classification text. A real icon with empty text keeps the empty text.
            if (ratingIcon == ContentUtils.getAncineIconResourceFallback() && indicativeClassification.isEmpty()) {
                indicativeClassification = holder.itemView.resources.getString(R.string.ancine_fallback_classification_indicator)
            }
            holder.viewRatingCategory.visibility = View.VISIBLE
            holder.viewRatingDetails.visibility = View.VISIBLE
            holder.viewMandatoryContent.visibility = View.VISIBLE

            holder.viewRatingCategory
                .findViewById<AppCompatImageView>(R.id.ratingCategoryIcon)
                .setImageResource(ratingIcon)

            holder.viewRatingDetails
                .findViewById<AppCompatImageView>(R.id.ratingDetailsIcon)
                .setImageResource(ratingIcon)

            holder.viewRatingDetails
                .findViewById<TextView>(R.id.ratingDetailsTitle)
                .text = holder.itemView.resources.getString(R.string.ancine_indicative_classification, indicativeClassification)

            // With null descriptors the subtitle gets null text, which a TextView shows as empty.
            holder.viewRatingDetails
                .findViewById<TextView>(R.id.ratingDetailsSubtitle)
                .text = item.tvRatingDescriptors?.joinToString(", ")

            // The expanded image is hidden only in this branch; the other branch leaves it as the
            // base binding set it.
            holder.expandedImageView.visibility = View.GONE
            setAncineMandatoryContent(holder, item)
        } else {
            holder.viewRatingCategory.visibility = View.GONE
            holder.viewRatingDetails.visibility = View.GONE
            holder.viewMandatoryContent.visibility = View.GONE
        }
    }

    /**
     * A missing channel counts as locked and not accessible, so every button is then disabled. A
     * live item gets a watch button at position one. A show link adds more info at position two. A
     * video link adds restart at position three when live, or watch at position one otherwise.
     * Example: a live item with show and video links yields watch, more info, restart.
     */
    override fun getButtons(scheduleItem: ScheduleItem, channelId: Int, position: Int): List<ScheduleButton> {
        val buttons = ArrayList<ScheduleButton>()
        val channel = liveViewController.findChannelAtIndex(channelId)
        val messageHandler = liveViewController.messageHandler
        val locked = if (channel != null) ContentUtils.isLocked(channel, earlyAuthCheck) else true
        val accessible = if (channel != null) ContentUtils.isChannelAccessible(channel, earlyAuthCheck) else false

        if (MetadataUtil.isCurrentlyLive(scheduleItem.startTime, scheduleItem.duration)) {
            // Locked takes precedence, so a locked channel always shows the sign-in title. Only an
            // unlocked but inaccessible channel shows the unavailable message with the brand name.
            val watchButtonTitle = when {
                locked -> context.getString(R.string.tv_provider_sign_in_button)
                accessible -> messageHandler.liveScheduleExpandedWatchButton
                else -> context.getString(R.string.tv_provider_video_thumbnail_unavailable_message, channel?.brand?.displayName)
            }

            val isDisabled = locked || !accessible
            buttons.add(
                ScheduleButton("  $watchButtonTitle", true, isDisabled, {
                    // position is passed on both as the day offset for the channel change and as
                    // the tracking position.
                    liveViewController.handleChannelChange(channel = channel,
                                                           moduleType = Live.LiveModuleType.GUIDE,
                                                           dayOffset = position)
                    liveViewController.trackWatchClick(channel?.title, position, channel)
                }, SCHEDULE_BUTTON_POSITION_FIRST)
            )
        }
        scheduleItem.links?.forEach { link ->
            when (link.type) {
                SCHEDULE_LINK_TYPE_SHOW -> {
                    val moreInfoButtonTitle = messageHandler.liveScheduleExpandedMoreInfoButton

                    val isDisabled = locked || !accessible
                    buttons.add(ScheduleButton(moreInfoButtonTitle, false, isDisabled, {
                        // A link with no id still records the click but requests no details.
                        link.id?.let { liveViewController.requestContentDetails(it) }
                        liveViewController.trackScheduleClick(moreInfoButtonTitle)
                    }, SCHEDULE_BUTTON_POSITION_SECOND))
                }

                SCHEDULE_LINK_TYPE_VIDEO -> {
                    var isRestartButton = false
                    val restartButtonTitle: String
                    val redrawOrder: Int
                    if (MetadataUtil.isCurrentlyLive(scheduleItem.startTime, scheduleItem.duration)) {
                        restartButtonTitle = messageHandler.liveScheduleExpandedRestartButton
                        isRestartButton = false
                        redrawOrder = SCHEDULE_BUTTON_POSITION_THIRD
                    } else {
                        restartButtonTitle = messageHandler.liveScheduleExpandedWatchButton
                        isRestartButton = true
                        redrawOrder = SCHEDULE_BUTTON_POSITION_FIRST
                    }

                    val isDisabled = locked || !accessible
                    buttons.add(
                        ScheduleButton(restartButtonTitle, isRestartButton, isDisabled, {
                            liveViewController.requestVideo(link.id, position)
                            liveViewController.trackScheduleClick(restartButtonTitle)
                        }, redrawOrder)
                    )
                }
            }
        }

        // sortedBy is stable, so buttons with equal priority, such as several links of one type,
        // keep the order in which they were added.
        return buttons.sortedBy { a -> a.priority }
    }

    override fun onBindViewHolder(holder: ExpandModalViewHolder, scheduleItem: ScheduleItem, visibleLeftIndex: Int,
                                  itemHeight: Int, totalHorizontalOffset: Int, trackingView: View?,
                                  focusImageUri: String?, focusImageRequested: String?, channelLogoUri: String?, channelName: String?, images: List<Image>?) {
        var item = scheduleItem

        // A generic-programming item is copied with showId taken from its description, or from
        // channelName when that is null, and with a movie fallback type. This runs before super,
        // so both the base binding and setupRatingInfo see the rewritten item.
        if (item.isGenericProgramming) {
            item = item.copy(
                showId = item.description ?: channelName,
                fallbackType = Program.Type.MOVIE
            )
        }

        super.onBindViewHolder(holder, item, visibleLeftIndex, itemHeight, totalHorizontalOffset,
            trackingView, focusImageUri, focusImageRequested, channelLogoUri, channelName, images)

        // Rating setup needs the extra views of LiveScheduleExpandViewHolder; any other holder
        // type gets only the base binding.
        if (holder is LiveScheduleExpandViewHolder) {
            setupRatingInfo(holder, item)
        }
    }

    /**
     * initializeAccessibilityManager runs on every creation, before inflating. The layout is
     * inflated with attachToRoot false and wrapped with the base adapter's button layout, view ids
     * and button limit.
     */
    override fun onCreateViewHolder(container: ViewGroup): LiveScheduleExpandViewHolder {
        initializeAccessibilityManager(container)
        val v = LayoutInflater.from(container.context)
            .inflate(itemLayout, container, false)
        return LiveScheduleExpandViewHolder(v, buttonLayout, viewIds, buttonCountMax)
    }

    /**
     * The constructor is protected, so code outside subclasses creates instances here. The class
     * is open, so newInstance can be overridden. displayAncineRating becomes
     * displayRatingFeatureFlag.
     */
    open class Factory {
        open fun newInstance(context: Context,
                        liveViewController: Live.ViewController,
                        itemHeightMax: Int, configuration: ScheduleConfiguration,
                        displayAncineRating: Boolean, earlyAuthCheck: EarlyAuthCheck): ScheduleViewExpandAdapter {
            return ScheduleViewExpandAdapter(context,
                    liveViewController,
                    itemHeightMax,
                    configuration,
                    displayAncineRating,
                    earlyAuthCheck)
        }
    }
}
