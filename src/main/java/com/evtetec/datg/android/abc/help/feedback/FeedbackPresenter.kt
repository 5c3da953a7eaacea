/*
 * Drives the feedback screen: it loads the feedback layout from the content manager, hands its
 * first module to the view and keeps analytics data for tracking. init() must run first, since it
 * starts the load whose success fills analyticsLayoutData; until then, click and page tracking
 * receive null layout data. Submission checks the form fields first and only then sends the
 * feedback. Both requests do their work on subscribeOn and deliver results on observeOn, so tests
 * can pass other schedulers.
 */
package com.evtetec.datg.android.abc.help.feedback

import android.util.Patterns
import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.groot.Groot
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FeedbackPresenter(
        private val contentManager: Content.Manager,
        override val view: Feedback.View,
        override val analyticsTracker: AnalyticsTracker,
        private val subscribeOn: Scheduler = Schedulers.io(),
        private val observeOn: Scheduler = AndroidSchedulers.mainThread()) : Feedback.Presenter {

    override var analyticsLayoutData: AnalyticsLayoutData? = null
    override var shouldTrackPageView = true
    /**
     * Holds only the layout load's subscription, which destroy() disposes; the submit subscription
     * is not kept here.
     */
    private var feedbackDisposable: Disposable? = null

    override fun init() {
        getFeedbackMessages()
    }

    override fun handleFeedbackItemClick(clickText: String?) {
        clickText?.let {
            analyticsTracker.trackClick(it, analyticsLayoutData)
        }
    }

    override fun submitFeedback(topicId: String, email: String, emailConfirmation: String, message: String) {
        // Nothing is sent when any field fails, and the screen stays open so the view can show the
        // errors.
        if (isDataValid(email, emailConfirmation, message)) {
            contentManager.submitFeedback(topicId, email, message)
                    .subscribeOn(subscribeOn)
                    .observeOn(observeOn)
                    .subscribe({
                        Groot.debug("successfully submitted user feedback")
                        analyticsTracker.trackFeedbackSubmit(message)
                    }, {
                        Groot.error("Error while trying to submit user feedback")
                        handlePageLoadingError(it)
                    })
            // The view is closed right after the request is subscribed, without waiting for it to
            // succeed or fail.
            view.close()
        }
    }

    override fun destroy() {
        feedbackDisposable?.dispose()
    }

    override fun onTrackPageExit() {
        analyticsTracker.trackPageExit(analyticsLayoutData)
    }

    override fun onTrackPageView() {
        analyticsTracker.trackPageView(analyticsLayoutData)
    }

    override fun trackPageExit() {
        analyticsTracker.trackPageExit(analyticsLayoutData)
    }

    private fun getFeedbackMessages() {
        feedbackDisposable = contentManager.loadFeedbackModule()
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe({ layout ->
                    val menuItem = layout.modules?.firstOrNull()
                    // The layout data is set before trackPageView() so that page-view tracking
                    // already sees it.
                    analyticsLayoutData = AnalyticsLayoutData(layout, menuItem)
                    trackPageView()
                    view.updateScreen(menuItem)
                }, { error ->
                    view.updateScreen(null)
                    analyticsTracker.trackPageError(error)
                    Groot.error("FeedbackPresenter", "Error when fetching feedback module.")
                })
    }

    private fun isDataValid(email: String, emailConfirmation: String, message: String): Boolean {
        var valid = true

        // error codes: 1 = email, 2 = email confirmation, 3 = message
        if (!isValidEmail(email)) {
            valid = false
            view.displayError(1)
        }

        if (emailConfirmation.isBlank() || emailConfirmation != email) {
            valid = false
            view.displayError(2)
        }

        if (message.isBlank()) {
            valid = false
            view.displayError(3)
        }

        return valid
    }

    private fun isValidEmail(target: CharSequence?): Boolean {
        // A null or empty target returns false before the pattern matcher is used.
        return !target.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }
}
