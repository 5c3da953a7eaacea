/*
 * Builds the channel buttons of the shows page in container and reports each pick through
 * onChannelSelected. setChannels rebuilds the row from a list of tile groups and marks the first
 * button activated. After each click only that button stays activated. errorMessage supplies the
 * page's error text from messageHandler.
 */
package com.evtetec.datg.android.androidtv.shows

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import javax.inject.Inject

/** The channels of the shows page: one button per tile group of the shows layout; picking one shows its shows. */
class ShowsChannelsViewController(
    private val context: Context,
    private val container: LinearLayout,
    private val onChannelSelected: (TileGroup) -> Unit
) {
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var messageHandler: MessageHandler

    init {
        // Injected in the constructor, so both fields are set before setChannels or errorMessage
        // runs.
        AndroidTvApplication[context].applicationComponent.inject(this)
    }

    fun setChannels(layout: Layout, groups: List<TileGroup>) {
        container.removeAllViews()
        // A single group needs no choice.
        if (groups.size < 2) return
        groups.forEach { group ->
            val button = Button(context, null, 0, R.style.TvContentButton).apply {
                text = group.title
                setOnClickListener {
                    analyticsTracker.trackClick(group.title.orEmpty(), layout.title, shelfTitle = group.title)
                    // Only the clicked button stays activated; every other button in the row is
                    // cleared.
                    container.children().forEach { it.isActivated = it === this }
                    onChannelSelected(group)
                }
            }
            container.addView(button)
        }
        // The first button starts activated; with 3 groups, buttons 1 and 2 start off.
        container.getChildAt(0)?.isActivated = true
    }

    /** Why the shows page is empty. */
    fun errorMessage(): String = messageHandler.genericErrorMessage

    private fun LinearLayout.children() = (0 until childCount).map { getChildAt(it) }
}
