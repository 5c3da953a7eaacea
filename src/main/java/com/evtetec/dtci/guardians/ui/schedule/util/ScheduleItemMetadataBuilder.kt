package com.evtetec.dtci.guardians.ui.schedule.util

import android.content.Context
import com.evtetec.dtci.guardians.ui.schedule.ScheduleItem
import com.evtetec.dtci.guardians.ui.schedule.ScheduleStrings
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Utility class to encapsulate the building of metadata information for a [ScheduleItem].
 */
class ScheduleItemMetadataBuilder(
    private val scheduleItem: ScheduleItem,
    context: Context,
    separator: CharSequence
) : ScheduleItemTextBuilder(context, separator) {

    companion object {
        /**
         * 604,800,000 ms. Items lasting this long or longer get no duration or time-remaining
         * metadata.
         */
        private val SEVEN_DAYS_MILLIS = TimeUnit.DAYS.toMillis(7)
        
        /**
         * Gets the maximum duration in milliseconds for which certain metadata is displayed.
         * @return Maximum duration of 7 days (as defined by SEVEN_DAYS_MILLIS).
         */
        fun getMaxDurationMillis(): Long = SEVEN_DAYS_MILLIS
    }

    private val itemType = scheduleItem.itemType

    private val dateFormatter: SimpleDateFormat by lazy { SimpleDateFormat("M/d/yy", Locale.getDefault()) }
    private val dateFormatterSpoken: SimpleDateFormat by lazy { SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()) }

    /**
     * Appends the duration of the [scheduleItem] to the text this builder will create.
     * @return The builder after the changes have been made.
     */
    fun appendDuration() = apply {
        // Neither text nor content description is appended for such items, so no separator portion
        // is added either.
        if (scheduleItem.duration >= SEVEN_DAYS_MILLIS) {
            return@apply
        }
        
        val duration = scheduleItem.duration
        val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(duration)
        appendText(String.format(Locale.getDefault(), "%d:%02d", totalMinutes / 60, totalMinutes % 60))

        val durationHours = TimeUnit.MILLISECONDS.toHours(duration)

        if (durationHours > 0) {
            // Whole hours are removed from the total minutes. For 5,400,000 ms, that is 1 hour and
            // 90 - 60 = 30 minutes. Leftover seconds are truncated.
            val minutes =
                TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(durationHours)
            appendContentDescription(
                formatText(
                    ScheduleStrings.durationHoursMinutes,
                    durationHours,
                    minutes
                )
            )
        } else {
            // Under an hour, the hour count is omitted. For 1,800,000 ms this gives 30 minutes,
            // and a zero duration gives 0.
            val minutes =
                TimeUnit.MILLISECONDS.toMinutes(duration)
            appendContentDescription(
                formatText(
                    ScheduleStrings.durationMinutes,
                    minutes
                )
            )
        }
    }

    /**
     * Appends the original air date of the [scheduleItem] to the text this builder will create IF the [ScheduleItem]
     * type is one of [inclusiveTypes] (or always, when no types are given).
     * @param inclusiveTypes The types for which the metadata is added.
     * @return The builder after the changes have been made.
     */
    fun appendAirDate(vararg inclusiveTypes: ScheduleItemType) = apply {
        val airDate = scheduleItem.originalAirDate

        // An empty inclusiveTypes applies the air date to every type.
        if (inclusiveTypes.isEmpty() || inclusiveTypes.contains(itemType)) {
            // A missing air date appends nothing, even for an included type.
            airDate?.let {
                appendText(dateFormatter.format(it))
                appendContentDescription(dateFormatterSpoken.format(it))
            }
        }
    }

    /**
     * Appends additional episode info (such as season and episode #) of the [scheduleItem].
     * @param inclusiveTypes The types for which the metadata is added.
     * @return The builder after the changes have been made.
     */
    fun appendEpisodeInfo(vararg inclusiveTypes: ScheduleItemType) = apply {
        if (inclusiveTypes.isEmpty() || inclusiveTypes.contains(itemType)) {
            // Season and episode are appended only together. If either is null, both are skipped.
            scheduleItem.season?.let { season ->
                scheduleItem.episode?.let { episode ->
                    appendText(
                        formatText(
                            ScheduleStrings.episodeInfo,
                            season,
                            episode
                        )
                    )
                    appendContentDescription(
                        formatText(
                            ScheduleStrings.spokenEpisodeInfo,
                            season,
                            episode
                        )
                    )
                }
            }
        }
    }

    /**
     * Appends the title of the [scheduleItem] as its description for daily shows and standard episodes.
     * @return The builder after the changes have been made.
     */
    @Suppress("DEPRECATION")
    fun appendDescription() = apply {
        // Movies, specials and generic programming get no description here. For these two types,
        // appendTitle uses the show title instead of this one.
        if (scheduleItem.itemType == ScheduleItemType.DAILY_SHOW || scheduleItem.itemType == ScheduleItemType.STANDARD_EPISODE) {
            appendText(scheduleItem.title)
            appendContentDescription(scheduleItem.title)
        }
    }

    /**
     * Appends the time remaining from [currentTime] on the [scheduleItem].
     * @return The builder after the changes have been made.
     */
    fun appendTimeRemaining(currentTime: Long) = apply {
        if (scheduleItem.duration >= SEVEN_DAYS_MILLIS) {
            return@apply
        }
        
        val endTime = scheduleItem.startTime + scheduleItem.duration
        // toMinutes truncates, so 90,000 ms left reads as 1 minute and anything under a minute
        // reads as 0. appendTimeStatus only calls this while the item is airing, so there the
        // value is never negative.
        val remainingTimeInMinutes = TimeUnit.MILLISECONDS.toMinutes(endTime - currentTime)

        appendText(
            formatText(
                ScheduleStrings.timeRemaining,
                remainingTimeInMinutes
            )
        )
        appendContentDescription(
            formatText(
                ScheduleStrings.spokenTimeRemaining,
                remainingTimeInMinutes
            )
        )
    }

    /**
     * Appends the status of the [scheduleItem] based on the [currentTime]/current time to the metadata. If the
     * [scheduleItem] is currently airing, the time remaining will be added. If it is not yet airing, the total duration
     * will be added.
     * @return The builder after the changes have been made.
     */
    fun appendTimeStatus(currentTime: Long) = apply {
        // Both branches skip such items themselves. Returning here keeps the airing check from
        // running for them.
        if (scheduleItem.duration >= SEVEN_DAYS_MILLIS) {
            return@apply
        }
        
        val startTime = scheduleItem.startTime
        val endTime = startTime + scheduleItem.duration

        // Both bounds are inclusive. At exactly the end time the item counts as airing and shows 0
        // minutes remaining rather than its duration.
        if (startTime <= currentTime && endTime >= currentTime) {
            appendTimeRemaining(currentTime)
        } else {
            appendDuration()
        }
    }

    /**
     * Appends the main title/header of the [scheduleItem] to the metadata, or [defaultTitle] if none is available.
     * @return The builder after the changes have been made.
     */
    @Suppress("DEPRECATION")
    fun appendTitle(defaultTitle: String) = apply {
        // Null or blank results from every chain fall back to defaultTitle. The when covers every
        // type, so adding a type forces a branch here.
        val title = when (scheduleItem.itemType) {
            ScheduleItemType.STANDARD_EPISODE,
            ScheduleItemType.DAILY_SHOW -> scheduleItem.show?.title ?: scheduleItem.fallbackShowTitle
            ScheduleItemType.MOVIE_OR_SPECIAL,
            ScheduleItemType.GENERIC_PROGRAMMING -> scheduleItem.show?.title ?: scheduleItem.title ?: scheduleItem.fallbackShowTitle
        }.let { if (it.isNullOrBlank()) defaultTitle else it }
        appendText(title)
        appendContentDescription(title)
    }

    /**
     * Appends the subtitle of the [scheduleItem] to the metadata.
     * @return The builder after the changes have been made.
     */
    @Suppress("DEPRECATION")
    fun appendSubtitle(vararg inclusiveTypes: ScheduleItemType) = apply {
        // The TV rating is what this method appends as the subtitle. An empty inclusiveTypes
        // applies it to every type.
        if (inclusiveTypes.isEmpty() || inclusiveTypes.contains(itemType)) {
            val subtitle = scheduleItem.tvRating
            appendText(subtitle)
            appendContentDescription(subtitle)
        }
    }
}
