/*
 * Extends the schedule list adapter with accessibility and header-click handling for channel rows.
 * Heading flags are set on header views when holders are created. Content descriptions are
 * refreshed on every bind. An optional click callback is attached when headers bind. Descriptions
 * are looked up in the same rows list the base adapter receives, indexed by adapter position. A
 * list view shows expanded content inline, and any other layout shows it as a modal.
 */
package com.evtetec.datg.android.abc.live

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.setIsAccessibilityHeading
import com.evtetec.dtci.guardians.ui.schedule.ScheduleConfiguration
import com.evtetec.dtci.guardians.ui.schedule.ScheduleItemListRow
import com.evtetec.dtci.guardians.ui.schedule.ScheduleRow
import com.evtetec.dtci.guardians.ui.schedule.ScheduleView
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.BaseRowViewHolder
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleAdapterCallbacks
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleListAdapter
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleRowViewHolder

/**
 * rows is kept as a property because the description lookup indexes into it by position.
 */
class HeaderScheduleListAdapter(
    scheduleView: ScheduleView,
    val rows: MutableList<ScheduleRow>,
    configuration: ScheduleConfiguration,
    requestManager: RequestManager,
    rowLayout: Int,
    channelLayout: Int,
    scheduleViewHeaderAdapter: ScheduleAdapterCallbacks?,
    isListView: Boolean,
    val channelClick: ((position: Int) -> Unit)? = null)
    : ScheduleListAdapter(
        scheduleView,
        rows,
        configuration,
        requestManager,
        rowLayout = rowLayout,
        itemLayout = channelLayout,
        expandAdapter = scheduleViewHeaderAdapter,
        expandAsModal = !isListView
    ) {

    override fun onBindHeader(holder: ScheduleRowViewHolder, row: ScheduleItemListRow) {
        super.onBindHeader(holder, row)

        // setup onClick listener if it was passed in
        channelClick?.also { action ->
            val clickListener = View.OnClickListener { action(holder.adapterPosition) }
            // The listener reads adapterPosition at click time, so the callback gets the row's
            // current position rather than the one at bind time.
            holder.logoImage?.setOnClickListener(clickListener)
            holder.titleText?.setOnClickListener(clickListener)
        }
    }

    override fun onBindViewHolder(holder: BaseRowViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        // add content description to the header text
        (holder as? ScheduleRowViewHolder)?.titleText?.also {
            // This runs on every bind, including partial binds with payloads, so the description
            // follows the row's current now-playing and locked state.
            setItemContentDescription(it, position)
        }

        // add content description to the header image
        (holder as? ScheduleRowViewHolder)?.logoImage?.also {
            setItemContentDescription(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRowViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)

        // mark the header image as an accessibility heading
        (viewHolder as? ScheduleRowViewHolder)?.logoImage?.also {
            // Headings are set once per holder because they do not depend on which row is bound.
            it.setIsAccessibilityHeading(true)
        }

        // mark the header text as an accessibility heading
        (viewHolder as? ScheduleRowViewHolder)?.titleText?.also {
            it.setIsAccessibilityHeading(true)
        }

        return viewHolder
    }

    private fun setItemContentDescription(view: View, position: Int) {
        // Rows that are not item rows return here and keep whatever description the recycled view
        // already had.
        val item = rows[position] as? ScheduleItemListRow ?: return
        // Locked takes priority over now-playing. A row that is both now playing and unavailable
        // for the signed-in user gets the locked text.
        val descriptionId = when {
            item.isNowPlaying && !item.isUnavailableForSignedInUser -> R.string.live_stream_now_playing_content_description
            item.isUnavailableForSignedInUser -> R.string.live_stream_locked_content_description
            else -> R.string.live_stream_content_description
        }

        // The arguments are the title, the one-based position, the total row count, and the title
        // again. For example, position 2 in a 10-row list gives 3 and 10. The count includes every
        // row, not only item rows.
        view.contentDescription = view.context.getString(descriptionId, item.title, position + 1, rows.count(), item.title)
    }
}
