/*
 * Fills an expanded airing of the legacy guide. onBindViewHolder writes the airing's texts and
 * time range, then builds one button for each action buttons() allows; a click on any button runs
 * its action and emits on the dismiss stream. buttons() looks up the channel at the row position
 * through the live view controller and derives lock, access and on-air flags that enable or
 * relabel each button. Instances come from the open Factory, since the constructor is protected.
 */
package com.evtetec.datg.android.androidtv.live.schedule.legacy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.common.extensions.MetadataUtil
import com.evtetec.datg.android.androidtv.live.view.Live
import com.evtetec.datg.nebula.pluto.model.Image
import com.evtetec.dtci.guardians.ui.schedule.legacy.LegacyScheduleItem
import com.evtetec.dtci.guardians.ui.schedule.legacy.recyclerview.LegacyScheduleAdapterCallbacks
import com.evtetec.dtci.guardians.ui.schedule.legacy.recyclerview.LegacyScheduleViewHolder
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.text.DateFormat
import java.util.Date

/**
 * An airing of the legacy guide expanded below its channel row: its title, time and description, and the buttons
 * the airing allows: watch the channel while it is on air, more information on its show, and its video from the
 * start or, off air, its video.
 */
open class ScheduleViewExpandAdapter protected constructor(
    private val context: Context,
    private val liveViewController: Live.ViewController
) : LegacyScheduleAdapterCallbacks {

    /**
     * Emits once per button click; hide() keeps callers from pushing events of their own.
     */
    private val dismissSubject = PublishSubject.create<Unit>()
    /**
     * Short time style of the device locale, for example 9:30 PM in US English.
     */
    private val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)

    override fun dismissObservable(): Observable<Unit> = dismissSubject.hide()

    override fun onCreateViewHolder(viewGroup: ViewGroup): LegacyScheduleViewHolder =
        LegacyScheduleViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.schedule_view_expanded_item, viewGroup, false))

    /** The stand-in grid hands over the airing's row as [position] and the row's channel name as [subtitle]. */
    override fun onBindViewHolder(
        holder: LegacyScheduleViewHolder, scheduleItem: LegacyScheduleItem, position: Int, backgroundColor: Int, textColor: Int,
        view: View?, title: String?, subtitle: String?, description: String?, time: String?, images: List<Image>
    ) {
        val item = scheduleItem.item
        val itemView = holder.itemView
        // The airing's own fields win; the passed texts are used only where the airing has none.
        itemView.findViewById<TextView>(R.id.scheduleViewExpandedTitle)?.text = item.title ?: subtitle
        itemView.findViewById<TextView>(R.id.scheduleViewExpandedSubtitle)?.text = subtitle
        // Start and end are formatted as times only, with no date, for example 9:00 PM - 10:00 PM.
        itemView.findViewById<TextView>(R.id.scheduleViewExpandedInfo)?.text =
            "${timeFormat.format(Date(scheduleItem.startTimeMs))} - ${timeFormat.format(Date(scheduleItem.endTimeMs))}"
        itemView.findViewById<TextView>(R.id.scheduleViewExpandedDescription)?.text = item.description ?: description
        // Without a button container, the texts are still set but no buttons are made.
        val container = itemView.findViewById<ViewGroup>(R.id.scheduleViewExpandedButtonContainer) ?: return
        // Cleared first because a holder can be bound again; without this, buttons from an earlier
        // airing would remain.
        container.removeAllViews()
        buttons(scheduleItem, position).forEach { (text, enabled, action) ->
            val button = LayoutInflater.from(context).inflate(R.layout.schedule_view_expanded_button, container, false) as Button
            button.text = text
            button.isEnabled = enabled
            button.setOnClickListener {
                action()
                dismissSubject.onNext(Unit)
            }
            container.addView(button)
        }
        // Focus goes to the first button whether or not it is enabled; with no buttons, no focus
        // is requested.
        container.getChildAt(0)?.requestFocus()
    }

    /**
     * Returns a label, an enabled flag and a click action for each button, in order: watch first
     * when on air, then one for each show or video link in link order; other link types add
     * nothing. With no channel at the position, the airing counts as locked and not accessible.
     */
    private fun buttons(scheduleItem: LegacyScheduleItem, position: Int): List<Triple<String, Boolean, () -> Unit>> {
        val item = scheduleItem.item
        val channel = liveViewController.findChannelAtIndex(position)
        val messageHandler = liveViewController.messageHandler
        val locked = channel?.let { ContentUtils.isLocked(it, liveViewController.earlyAuthCheck) } ?: true
        val accessible = channel?.let { ContentUtils.isChannelAccessible(it, liveViewController.earlyAuthCheck) } ?: false
        val live = MetadataUtil.isCurrentlyLive(item.startTime, item.duration)
        val buttons = mutableListOf<Triple<String, Boolean, () -> Unit>>()
        if (live) {
            val watch = if (locked) context.getString(R.string.tv_provider_sign_in_button) else messageHandler.liveScheduleExpandedWatchButton
            // A locked channel keeps this button enabled under the sign-in label, so the click
            // still leads to the channel change; an unlocked channel needs access. Example: locked
            // false and accessible false gives a disabled watch button.
            buttons += Triple(watch, locked || accessible, {
                liveViewController.handleChannelChange(channel = channel, moduleType = Live.LiveModuleType.GUIDE, dayOffset = position)
                liveViewController.trackWatchClick(channel?.title, position, channel)
            })
        }
        item.links?.forEach { link ->
            when (link.type) {
                LINK_TYPE_SHOW -> buttons += Triple(messageHandler.liveScheduleExpandedMoreInfoButton, accessible, {
                    // A show link without an id still tracks the click but requests no details.
                    link.id?.let { liveViewController.requestContentDetails(it) }
                    liveViewController.trackScheduleClick(messageHandler.liveScheduleExpandedMoreInfoButton)
                })
                LINK_TYPE_VIDEO -> {
                    // On air, the video button takes the restart label; off air it takes the watch
                    // label, and the click tracking records the same text.
                    val text = if (live) messageHandler.liveScheduleExpandedRestartButton else messageHandler.liveScheduleExpandedWatchButton
                    buttons += Triple(text, accessible, {
                        liveViewController.requestVideo(link.id, position)
                        liveViewController.trackScheduleClick(text)
                    })
                }
            }
        }
        return buttons
    }

    override fun onCollapse() {
        // Collapsing only restarts the controller's fade timer.
        liveViewController.resetAutoFadeTimer()
    }

    /**
     * No clock is shown here, so time updates are ignored.
     */
    override fun updateClockTime(date: Date) = Unit

    /** Factory is open so another factory can be used in its place; instances are made through newInstance. */
    open class Factory {
        open fun newInstance(context: Context, liveViewController: Live.ViewController): ScheduleViewExpandAdapter =
            ScheduleViewExpandAdapter(context, liveViewController)
    }

    private companion object {
        /**
         * Link types are matched against link.type exactly, including case.
         */
        const val LINK_TYPE_SHOW = "show"
        const val LINK_TYPE_VIDEO = "video"
    }
}
