/*
 * Turns schedule items into expandable rows for the live guide. onCreateViewHolder inflates the
 * item layout into a LiveScheduleExpandViewHolder. getButtons builds up to three action buttons
 * whose clicks call the presenter, and onBindViewHolder lets the base class bind the common fields
 * before filling the rating and mandatory-content panels. Those panels appear only when
 * ancineRatingVisibility accepts the presenter's country and displayRatingFeatureFlag. Otherwise
 * they are hidden, so a recycled row never shows another item's ratings. The presenter also
 * supplies the locale used to format dates and hours.
 */
package com.evtetec.datg.android.abc.live.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.ancineRatingVisibility
import com.evtetec.datg.android.abc.common.extensions.getAncineIconResourceFallback
import com.evtetec.datg.android.abc.common.extensions.getAncineRatingIconResourceId
import com.evtetec.datg.android.abc.live.Live
import com.evtetec.datg.nebula.pluto.model.Image
import com.evtetec.dtci.guardians.ui.schedule.ScheduleButton
import com.evtetec.dtci.guardians.ui.schedule.ScheduleConfiguration
import com.evtetec.dtci.guardians.ui.schedule.ScheduleItem
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleExpandAdapter
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ExpandModalViewHolder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The constructor is protected, so code outside the class hierarchy creates instances through
 * Factory.newInstance.
 */
open class LiveScheduleExpandAdapter protected constructor(
    private val presenter: Live.Presenter,
    private val watchButtonText: String,
    private val restartButtonText: String,
    private val moreButtonText: String,
    scheduleConfiguration: ScheduleConfiguration,
    val displayRatingFeatureFlag: Boolean
) :
    ScheduleExpandAdapter(
        itemLayout = R.layout.schedule_view_expand_item,
        buttonLayout = R.layout.schedule_view_button,
        placeholderColorId = android.R.color.transparent,
        configuration = scheduleConfiguration
    ) {

    /**
     * Both bounds are inclusive, so an item counts as live from startTime through startTime + duration, using
     * device time.
     */
    private fun isCurrentLive(scheduleItem: ScheduleItem): Boolean {
        val currentTime = Calendar.getInstance().timeInMillis
        return scheduleItem.startTime.let { time ->
            val endTime = time + scheduleItem.duration
            (time <= currentTime) && (endTime >= currentTime)
        }
    }

    /**
     * Factory and newInstance are open, so a subclass factory can return a subclass adapter with
     * the same arguments.
     */
    open class Factory {
        open fun newInstance(
            presenter: Live.Presenter,
            watchButtonText: String,
            restartButtonText: String,
            moreButtonText: String,
            scheduleConfiguration: ScheduleConfiguration,
            country: String = "",
            displayRatingFeatureFlag: Boolean
        ) = LiveScheduleExpandAdapter(
            presenter,
            watchButtonText,
            restartButtonText,
            moreButtonText,
            scheduleConfiguration,
            displayRatingFeatureFlag
        )
    }

    override fun getButtons(
        scheduleItem: ScheduleItem,
        position: Int,
        column: Int
    ): List<ScheduleButton> {
        // Buttons are gathered as text and listener pairs so that each pair's final index can
        // become its priority in the return statement.
        val buttons = mutableListOf<Pair<String, View.OnClickListener>>()
        val currentLive = isCurrentLive(scheduleItem)

        // While the item is airing, the first button switches channel, passing the row position to
        // changeChannel.
        if (currentLive) {
            val clickListener = View.OnClickListener {
                presenter.changeChannel(position)
            }
            buttons.add(watchButtonText to clickListener)
        }

        // Only display watch now / restart button if there is an associated video ID
        scheduleItem.videoId?.let { videoId ->
            if (videoId.isNotEmpty()) {
                // When live, the Watch text is already used by the channel switch, so the video
                // button reads Restart. For example, a live item with a videoId gives [Watch,
                // Restart], and an item not airing gives [Watch] only.
                val buttonText = if (currentLive) restartButtonText else watchButtonText
                val clickListener = View.OnClickListener { presenter.watchNow(videoId) }
                buttons.add(buttonText to clickListener)
            }
        }

        // More needs both a non-empty showId and a non-null show; either missing means no button.
        scheduleItem.showId?.let { showName ->
            if (showName.isNotEmpty()) {
                val associatedShow = scheduleItem.show
                associatedShow?.let { show ->
                    val clickListener = View.OnClickListener { presenter.goToShowDetails(show) }
                    buttons.add(moreButtonText to clickListener)
                }
            }
        }

        // Insertion order sets priority, and only index 0 passes true as the second argument. For
        // example, [Watch, Restart, More] gets priorities 0, 1 and 2. If nothing was added, the
        // result is an empty list.
        return buttons.mapIndexed { priority, (text, onClick) -> ScheduleButton(text, priority == 0, false, onClick, priority) }
    }

    override fun onBindViewHolder(
        holder: ExpandModalViewHolder,
        scheduleItem: ScheduleItem,
        position: Int,
        frameHeight: Int,
        frameWidth: Int,
        frame: View?,
        text1: String?,
        text2: String?,
        text3: String?,
        text4: String?,
        images: List<Image>?) {
        super.onBindViewHolder(holder, scheduleItem, position, frameHeight, frameWidth, frame, text1, text2, text3, text4, images)
        // Only holders of this subclass have the rating views, and onCreateViewHolder here always
        // makes them; any other holder type gets only the base binding.
        if (holder is LiveScheduleExpandViewHolder) {
            setupRatingInfo(holder, scheduleItem)
        }
    }

    private fun setAncineMandatoryContent(
        holder: LiveScheduleExpandViewHolder,
        scheduleItem: ScheduleItem
    ) {
        // Start and duration are both in epoch milliseconds, as Date expects. For example, a 20:00
        // start with a duration of 5,400,000 ms ends at 21:30.
        val scheduleEndTimeMillis = scheduleItem.startTime + scheduleItem.duration

        // The presenter's string is used only as the language, so the Locale has no country part.
        val scheduleListAdapterLocale = Locale(presenter.getLocale())

        val scheduleItemView = holder.viewMandatoryContent
        with(scheduleItemView) {
            val resources = scheduleItemView.resources

            // New formatters are made on every bind and use the default time zone, so the day and
            // hours show in device-local time.
            val scheduleDateFormat = SimpleDateFormat(SCHEDULE_ANCINE_DATE_FORMAT, scheduleListAdapterLocale)

            val formattedDate = scheduleDateFormat.format(Date(scheduleItem.startTime))

            val hourFormatter = SimpleDateFormat(SCHEDULE_ANCINE_HOUR_FORMAT, scheduleListAdapterLocale)
            // HH is the 24-hour clock, so a 9:30 pm start shows as 21:30.
            val startTime = hourFormatter.format(Date(scheduleItem.startTime))
            val endTime = hourFormatter.format(Date(scheduleEndTimeMillis))

            findViewById<TextView>(R.id.ancineMandatoryContentDay).text =
                resources.getString(R.string.ancine_day_text, formattedDate)

            findViewById<TextView>(R.id.ancineMandatoryContentStartTime).text =
                resources.getString(R.string.ancine_hour_begin, startTime)

            findViewById<TextView>(R.id.ancineMandatoryContentEndTime).text =
                resources.getString(R.string.ancine_hour_ends, endTime)

            // A null regulationClassification, productionYear or productionCountry fills the template with an empty string, not "null".
            findViewById<TextView>(R.id.ancineMandatoryContentClassification).text =
                resources.getString(R.string.ancine_calification, scheduleItem.regulationClassification.orEmpty())

            findViewById<TextView>(R.id.ancineMandatoryContentYearProduction).text =
                resources.getString(R.string.ancine_production_year, scheduleItem.productionYear.orEmpty())

            findViewById<TextView>(R.id.ancineMandatoryContentCountryProduction).text =
                resources.getString(R.string.ancine_country_origin, scheduleItem.productionCountry.orEmpty())
        }
    }

    private fun setupRatingInfo(holder: LiveScheduleExpandViewHolder, scheduleItem: ScheduleItem) {
        // The presenter's country and the feature flag together decide whether any of the three
        // panels is shown.
        if (ancineRatingVisibility(presenter.getCountry(), displayRatingFeatureFlag)) {

            val ratingIcon = getAncineRatingIconResourceId(scheduleItem)

            // The fallback text is used only when the icon fell back and indicativeClassification is empty; a real indicativeClassification
            // is shown even with the fallback icon.
            val indicativeClassification = if (ratingIcon == getAncineIconResourceFallback() && scheduleItem.indicativeClassification.isNullOrEmpty()) {
                holder.itemView.resources.getString(R.string.ancine_fallback_classification_indicator)
            } else {
                scheduleItem.indicativeClassification.orEmpty()
            }

            // All three panels are made visible on every bind, undoing the GONE a recycled row may
            // have received on the else branch.
            holder.viewRatingCategory.visibility = View.VISIBLE
            holder.viewRatingDetails.visibility = View.VISIBLE
            holder.viewMandatoryContent.visibility = View.VISIBLE

            // The same icon resource goes to both the category panel and the details panel.
            holder.viewRatingCategory
                .findViewById<AppCompatImageView>(R.id.ratingCategoryIcon)
                .setImageResource(ratingIcon)

            holder.viewRatingDetails
                .findViewById<AppCompatImageView>(R.id.ratingDetailsIcon)
                .setImageResource(ratingIcon)

            holder.viewRatingDetails.findViewById<TextView>(R.id.ratingDetailsTitle).text =
                holder.itemView.resources.getString(
                    R.string.ancine_indicative_classification, indicativeClassification
                )

            // A null tvRatingDescriptors sets null text, which clears any text left from a recycled row.
            holder.viewRatingDetails.findViewById<TextView>(R.id.ratingDetailsSubtitle).text =
                scheduleItem.tvRatingDescriptors?.joinToString(", ")

            // Date, hours and production details are filled only on this branch. On the hidden
            // branch the old text stays in place but is not shown.
            setAncineMandatoryContent(holder, scheduleItem)
        } else {
            // All three panels are hidden together, so no part of the rating block shows without
            // the others.
            holder.viewRatingCategory.visibility = View.GONE
            holder.viewRatingDetails.visibility = View.GONE
            holder.viewMandatoryContent.visibility = View.GONE
        }
    }

    companion object {
        private const val SCHEDULE_ANCINE_DATE_FORMAT = "dd/MM/yyyy"
        private const val SCHEDULE_ANCINE_HOUR_FORMAT = "HH:mm"
    }

    /**
     * Every holder comes from this method, which keeps the type check in onBindViewHolder true for
     * rows this adapter creates.
     */
    override fun onCreateViewHolder(container: ViewGroup): LiveScheduleExpandViewHolder {
        initializeAccessibilityManager(container)
        val view =
            LayoutInflater.from(container.context).inflate(itemLayout, container, false)
        return LiveScheduleExpandViewHolder(
            view,
            buttonLayout,
            viewIds,
            buttonCountMax
        )
    }
}
