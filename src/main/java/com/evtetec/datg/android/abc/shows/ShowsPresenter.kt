/*
 * Drives the shows screen by loading a page layout on an IO thread, keeping its tile-group modules
 * as the channel list, and reporting loading, success and failure back to the view on the main
 * thread. Analytics calls go alongside each outcome. The channel list survives recreation through
 * the bundle key "channels". Subscriptions are collected so that destroy can cancel them and clear
 * the cached channel content.
 */
package com.evtetec.datg.android.abc.shows

import android.os.Bundle

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.TileGroup

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

class ShowsPresenter(
    private val contentManager: Content.Manager,
    override val view: Shows.View,
    private val navigator: Navigator,
    private val messagesManager: Messages.Manager,
    override val analyticsTracker: AnalyticsTracker
) : Shows.Presenter {

    override var shouldTrackPageView: Boolean = true

    override var layout: Layout? = null
    /**
     * Disposed only in destroy. Once disposed, a CompositeDisposable disposes anything added to it
     * at once, so loading after destroy delivers nothing.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override var channels: List<TileGroup> = listOf()

    override fun cancelPendingNavigation() {
        navigator.cancelPendingOperations()
    }

    override fun destroy() {
        disposables.dispose()
        contentManager.clearChannelContentSingles()
    }

    /**
     * Throws for an out-of-range index or a channel whose title is null.
     */
    override fun getChannelTitle(index: Int): String = channels[index].title!!

    override fun getChannelCount() = channels.count()

    // Position of the channel with the given id, or 0 when no channel has it.
    override fun getChannelIndex(specifiedChannelId: String): Int {
        channels.forEachIndexed { index, channel ->
            if (channel.id == specifiedChannelId) {
                return index
            }
        }
        return 0
    }

    override fun loadChannels() {
        view.showChannelsLoading()

        // Each call adds one more page-exit subscription.
        disposables.add(subscribeToPageExitEvents())

        val subscription = contentManager.loadShows()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ layout ->
                view.hideChannelsLoadingAnimation()
                this.layout = layout
                // When the layout or its modules are null, channels keeps its previous value, such
                // as a list restored from the bundle.
                layout?.modules?.let { modules ->
                    channels = modules.filterIsInstance<TileGroup>()
                }
                // The page view is tracked before the view is told, and the first channel is
                // always selected.
                onChannelsLoaded(0)
            },
                { err ->
                    Groot.error("ShowPresenter", "error loading channels", err)
                    view.hideChannelsLoadingAnimation()
                    analyticsTracker.trackPageError(err)

                    view.onErrorLoadingChannels(
                        messagesManager.showsFallbackHeader,
                        messagesManager.showsFallbackCopy,
                        (err as? Oops)?.instrumentationCode()
                    )
                })

        disposables.add(subscription)
    }

    private fun onChannelsLoaded(currentPosition: Int) {
        trackPageView()
        view.onChannelsLoaded(currentPosition)
    }

    override fun onTrackPageView() {
        analyticsTracker.trackShowsPageView()
    }

    override fun onTrackPageExit() {
        analyticsTracker.trackShowsPageExit()
    }

    override fun trackChannelClicked(index: Int) =
        analyticsTracker.trackShowsAzClick(getChannelTitle(index))

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        super.restoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            // A bundle without the key gives an empty list rather than keeping the old one.
            channels =
                savedInstanceState.getParcelableArrayList<TileGroup>("channels") ?: listOf()
        }
    }

    override fun saveInstanceState(outState: Bundle?) {
        super.saveInstanceState(outState)
        // The list is copied because the bundle call takes an ArrayList.
        outState?.putParcelableArrayList("channels", ArrayList(channels))
    }
}
