/*
 * Gives page presenters shared default behaviour for analytics and errors. A single
 * shouldTrackPageView flag gates page-view reporting: a view is reported once, and an exit re-arms
 * the flag. That flag is written to and read back from a Bundle so it survives recreation. Page
 * exits come from the tracker's observable, and the caller keeps the returned Disposable. Loading
 * errors go to the tracker first and then to the view, which shows either a no-internet screen or
 * a generic dialog.
 */
package com.evtetec.datg.android.abc.common.ui

import android.os.Bundle
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.content.NotConnectedToInternetException
import com.evtetec.datg.nebula.pluto.model.MenuItem
import io.reactivex.disposables.Disposable

interface PagePresenter {

    val analyticsTracker: AnalyticsTracker
    val view: PageView

    var shouldTrackPageView: Boolean
    /**
     * Derived entirely from the flag, so it holds no state of its own.
     */
    val hasTrackedPageView: Boolean
        get() = !shouldTrackPageView

    /*
     * Tracking
     */

    fun onTrackModuleView(moduleTitle: String, menuItem: MenuItem) {}

    fun trackClick(ctaText: String) {}

    fun onTrackPageView() {}

    /**
     * The hook runs and then the flag clears, so repeated calls report only the first view until
     * something sets the flag back to true.
     */
    fun trackPageView() {
        if (shouldTrackPageView) {
            onTrackPageView()
            shouldTrackPageView = false
        }
    }

    fun onTrackPageExit() {}

    fun trackPageExit() {
        // An exit is only reported for a page whose view was reported, and once: reporting it
        // tells every page of it, this one included, so the flag is re-armed first.
        if (hasTrackedPageView) {
            shouldTrackPageView = true
            onTrackPageExit()
        }
    }

    /**
     * The default handler ignores the emitted Boolean and leaves the flag armed, so the next
     * trackPageView reports again.
     */
    fun subscribeToPageExitEvents(onPageExit: (Boolean) -> Unit = {
        trackPageExit()
        shouldTrackPageView = true
    }): Disposable {
        // Subscribes on the io scheduler. Exits keep arriving until the caller disposes the
        // result.
        return analyticsTracker.pageExitObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe { onPageExit(it) }
    }

    /*
     * State saving
     */

    fun restoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Bundle.getBoolean returns false for a missing key, so a bundle without it disarms
            // page-view tracking.
            shouldTrackPageView = it.getBoolean(KEY_SHOULD_TRACK_PAGE_VIEW)
        }
    }

    fun saveInstanceState(outState: Bundle?) {
        outState?.let {
            it.putBoolean(KEY_SHOULD_TRACK_PAGE_VIEW, shouldTrackPageView)
        }
    }

    /*
     * Error Handling
     */

    fun handlePageLoadingError(throwable: Throwable) {
        analyticsTracker.trackPageError(throwable)
        // The error is tracked before it is shown.
        showError(throwable)
    }

    fun showError(throwable: Throwable) {
        // Only this exception type gets the no-internet screen.
        if (throwable is NotConnectedToInternetException) {
            view.showNoInternetConnectionError()
        } else {
            view.showGenericErrorDialog()
        }
    }

    companion object {
        const val KEY_SHOULD_TRACK_PAGE_VIEW = "shouldTrackPageView"
    }
}
