/*
 * Shows a my-list upsell to a viewer who is not logged in, and records a page view when it opens
 * and a page exit when it is destroyed. Login and registration both pass the Maybe from the
 * navigator into one shared handler. When that Maybe succeeds, the handler re-adds the show to
 * favorites and may close the view. Only the latest OneID flow is kept in disposable, and resume()
 * closes the view once the session reports a login.
 */
package com.evtetec.datg.android.abc.details.upsell

import android.annotation.SuppressLint
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.authRequiresOneId
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

/**
 * Tag for the log lines written while re-adding the show or handling OneID.
 */
private val TAG = UpSellPresenter::class.java.simpleName

private const val SECTION_DETAILS_UPSELL = "my list upsell"

class UpSellPresenter(private val view: UpSellView,
                      private val oneIdSessionDelegate: OneIdSessionDelegate,
                      private val profileManager: Profile.Manager,
                      private val analyticsTracker: AnalyticsTracker,
                      private val showId: String,
                      private val navigator: Navigator,
                      private val ioScheduler: Scheduler = Schedulers.io(),
                      private val mainScheduler: Scheduler = AndroidSchedulers.mainThread()) {

    private var oneIdInitialized = false
    private var disposable: Disposable? = null

    init {
        // Runs once for each presenter instance and pairs with the page exit that destroy()
        // records.
        analyticsTracker.trackSimplePageView(SECTION_DETAILS_UPSELL)
    }

    @SuppressLint("CheckResult")
    private fun addFavoriteShow() {
        // The subscription is not stored, so destroy() does not cancel the favorite request.
        profileManager.addFavoriteShow(showId)
                .observeOn(mainScheduler)
                .subscribe(
                        { Groot.debug(TAG, "Show $showId re-added successfully!") },
                        {
                            Groot.error(TAG, "Error while re-adding show $showId", it)
                            // The error is shown on the main thread because observeOn above moves
                            // both callbacks there.
                            view.displayFavoriteNetworkError()
                        })
    }

    private fun handleOneIdOperation(operation: Maybe<Unit>) {
        // The layout title is set only before the first OneID flow this presenter starts.
        if (!oneIdInitialized) {
            oneIdSessionDelegate.layoutTitle = SECTION_DETAILS_UPSELL
            oneIdInitialized = true
        }
        // Starting login or registration again drops the earlier flow, so only one flow can re-add
        // the show.
        disposable?.dispose()
        // A Maybe that completes empty calls neither callback, so the show is not re-added and the
        // view stays open.
        disposable = operation
                .subscribeOn(ioScheduler)
                .doOnSuccess { addFavoriteShow() }
                .observeOn(mainScheduler)
                .subscribe(
                        { if (!Guardians.authRequiresOneId) { view.dismiss() } },
                        {
                            Groot.error(TAG, "Error on OneID", it)
                            // A failed OneID flow closes the view without re-adding the show.
                            view.dismiss()
                        })
    }

    /**
     * A login that has ended still re-adds the show after the dialog closes (resume() closes it as
     * soon as the viewer is logged in); only one still under way is given up.
     */
    fun destroy() {
        if (!oneIdSessionDelegate.isLoggedIn) disposable?.dispose()
        analyticsTracker.trackSimplePageExit(SECTION_DETAILS_UPSELL)
    }

    fun launchLogin() {
        handleOneIdOperation(navigator.launchOneIdLogin(SECTION_DETAILS_UPSELL))
    }

    fun launchRegistration() {
        handleOneIdOperation(navigator.launchOneIdRegistration(SECTION_DETAILS_UPSELL))
    }

    fun resume() {
        // This covers a login that finished while the view was in the background.
        if (oneIdSessionDelegate.isLoggedIn) {
            view.dismiss()
        }
    }

    fun trackClick(ctaText: String) {
        // The button text is passed on as the click label.
        analyticsTracker.trackSimpleScreenClick(SECTION_DETAILS_UPSELL, ctaText)
    }
}
