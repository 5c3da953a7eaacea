// Stand-in for the schedule library's row models: category rows, channel rows of schedule items, category tabs and expand buttons
package com.evtetec.dtci.guardians.ui.schedule

import android.view.View
import com.evtetec.datg.nebula.pluto.model.ImageBundle
import com.evtetec.dtci.guardians.ui.schedule.util.ScheduleItemType

typealias ScheduleRow = ScheduleHelper

/** A channel's row of [items] between [startTime] and [endTime], as the earlier row constructor took it. */
fun ScheduleRow(items: List<ScheduleItem>, startTime: Long, endTime: Long, logoUrl: String?, title: String?,
                subtitle: String?, description: String?, imageBundle: ImageBundle?) =
    ScheduleItemListRow(items, startTime, endTime, logoUrl, title, subtitle, description, imageBundle)

class ScheduleCategoryRow(val id: String, val title: String) : ScheduleHelper() {
    val categoryId get() = id
}

class ScheduleItemListRow(
    items: List<ScheduleItem>,
    var startTime: Long,
    var endTime: Long,
    val logoUrl: String?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val imageBundle: ImageBundle?
) : ScheduleHelper() {
    val items = items.toMutableList()
    var isNowPlaying = false
    var isCollapsible = false
    var isUnavailableForSignedInUser = false
    /** Item types whose rating the cells show; empty for all. */
    var displayOptions = emptyArray<ScheduleItemType>()
    private var opacity: Float? = null
    val alpha get() = opacity ?: if (isUnavailableForSignedInUser) UNAVAILABLE_ALPHA else 1f

    /** Earlier name of [isUnavailableForSignedInUser]. */
    fun setLive(unavailable: Boolean) {
        isUnavailableForSignedInUser = unavailable
    }

    /** Overrides the [alpha] that unavailability gives. */
    fun setOpacity(alpha: Float) {
        opacity = alpha
    }
    val headerImageFallback get() = title

    /** Appends the items after the last one held; an airing already held is not added again. */
    fun addFutureItems(newItems: List<ScheduleItem>, previousEndTime: Long, currentEndTime: Long) {
        val last = items.lastOrNull()?.startTime ?: Long.MIN_VALUE
        items += newItems.filter { it.startTime > last }
        endTime = currentEndTime
    }

    /** Inserts the items before the first one held; an airing already held is not added again. */
    fun addPastItems(newItems: List<ScheduleItem>, previousEndTime: Long, currentEndTime: Long) {
        val first = items.firstOrNull()?.startTime ?: Long.MAX_VALUE
        items.addAll(0, newItems.filter { it.startTime < first })
        startTime = previousEndTime
    }

    /** Drops the items that end at or before [startTime]. */
    fun updateStartTime(startTime: Long) {
        items.removeAll { it.startTime + it.duration <= startTime }
        this.startTime = startTime
    }

    private companion object {
        const val UNAVAILABLE_ALPHA = 0.6f
    }
}

data class CategoryItem(val id: String, val name: String) {
    val categoryId get() = id
}

class ScheduleButton(
    val text: String,
    val isActive: Boolean,
    val hasIcon: Boolean,
    val onClick: View.OnClickListener,
    val priority: Int
)
