package com.evtetec.datg.android.abc.help

import android.content.Context
import android.os.Bundle
import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.HelpIssue
import com.evtetec.datg.nebula.pluto.model.module.Help as HelpModule
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HelpPresenter(
    private val contentManager: Content.Manager,
    private val navigator: Navigator,
    override val view: Help.View,
    private val context: Context,
    override val analyticsTracker: AnalyticsTracker,
    private val subscribeOn: Scheduler = Schedulers.io(),
    private val observeOn: Scheduler = AndroidSchedulers.mainThread(),
) : Help.Presenter {

    override var analyticsLayoutData: AnalyticsLayoutData? = null
    /**
     * Filled either by restoreInstanceState or by the load; init fetches only while it is empty.
     */
    override val issues: ArrayList<HelpIssue> = arrayListOf()
    override var selectedIssue: HelpIssue? = null
    override var shouldTrackPageView: Boolean = true

    private var issuesDisposable: Disposable? = null
    private var pageExitDisposable: Disposable? = null

    // ----------------------------------------------------------------------------------------
    // Presenter State Interface
    // ----------------------------------------------------------------------------------------

    override fun init() {
        // Listen for page exit events
        pageExitDisposable = subscribeToPageExitEvents()

        val data = issues

        // Issues restored from a bundle are reused instead of reloading, so the view only needs a
        // refresh.
        if (data.isEmpty()) {
            getHelpIssues()
        } else {
            view.onDataSetChanged()
        }
    }

    override fun onDestroy() {
        // Stops load callbacks from reaching the view after destruction.
        issuesDisposable?.dispose()
        pageExitDisposable?.dispose()
    }

    override fun onResume() {
        trackPageView()
    }

    override fun onPause() {
        // Nothing
    }

    override fun onTrackPageExit() {
        analyticsTracker.trackPageExit(analyticsLayoutData)
    }

    override fun onTrackPageView() {
        analyticsTracker.trackPageView(analyticsLayoutData)
    }

    override fun restoreInstanceState(bundle: Bundle?) {
        super.restoreInstanceState(bundle)

        bundle?.let {
            // Set on restore (selected item)
            val selectedIssue = it.getParcelable<HelpIssue>(EXTRA_SELECTED_ISSUE_ID)

            // Pre-fill the data saved before
            issues.addAll(it.getParcelableArrayList<HelpIssue>(EXTRA_ISSUES))

            // Only tablets reselect, matching saveInstanceState, which stores the selection only
            // there.
            if (context.isTablet && selectedIssue != null) {
                selectIssue(selectedIssue)
            }
        }
    }

    override fun saveInstanceState(bundle: Bundle?) {
        super.saveInstanceState(bundle)

        // Only save selected item for tablet layouts
        if (selectedIssue != null && context.isTablet) {
            bundle?.putParcelable(EXTRA_SELECTED_ISSUE_ID, selectedIssue)
        }

        // Save the data
        bundle?.putParcelableArrayList(EXTRA_ISSUES, issues)
    }

    override fun trackPageExit() {
        super<Help.Presenter>.trackPageExit()
    }

    override fun trackPageView() {
        // Analytics layout data will only be set on response success
        if (analyticsLayoutData != null) {
            // Stays a no-op until a load succeeds; analyticsLayoutData is not restored from the
            // bundle, so restored issues alone never enable page views.
            super<Help.Presenter>.trackPageView()
        }
    }

    override fun selectIssue(issue: HelpIssue, triggerAnalytics: Boolean) {
        // Tablet shows the topic in place; phone leaves the screen only on a triggered selection,
        // so auto-selection never navigates.
        if (context.isTablet) {
            view.showTopic(issue, triggerAnalytics)
        } else if (triggerAnalytics) {
            trackPageExit()
            navigator.goToQuestionAnswer(issue)
        }

        // Recorded on every path; saveInstanceState keeps it only on tablet.
        this.selectedIssue = issue

        // Log analytics if triggered, or always on tablet
        if (triggerAnalytics || context.isTablet) {
            analyticsTracker.trackClick(issue.title, analyticsLayoutData)
        }
    }

    override fun navigateToFeedbackForm() {
        // Track the click only once the page view has been tracked
        if (hasTrackedPageView) {
            analyticsTracker.trackClick("feedback", analyticsLayoutData)
        }

        navigator.goToFeedback()

        // Exit is tracked after navigating here, whereas selectIssue tracks it first.
        trackPageExit()
    }

    private fun getHelpIssues() {
        // Only the first Help module is used; without one the list stays empty but
        // analyticsLayoutData is still set.
        issuesDisposable = contentManager.loadHelpIssues()
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe({ layout ->
                // Help Category will be populated with data from the API response
                val helpModule = layout.modules?.find { it is HelpModule } as? HelpModule

                // Set the data
                helpModule?.issues?.let { issues.addAll(it) }

                // Save the analytics data
                analyticsLayoutData = AnalyticsLayoutData(layout, helpModule)

                // Track page once data is loaded
                trackPageView()

                // On tablet, auto select first item
                helpModule?.issues?.firstOrNull()?.let {
                    // Also runs on phones, where triggerAnalytics false only records
                    // selectedIssue; on tablet it also tracks a click.
                    selectIssue(it, false)
                }

                view.onDataSetChanged()

            }, { error ->
                analyticsTracker.trackPageError(error)

                // Use case: API errors/no internet connectivity for the selected category

                // Force a refresh with an empty data set
                view.onDataSetChanged()

                // analyticsLayoutData stays null here, so later resumes track no page view.
                Groot.error(HelpPresenter::class.java.simpleName, "Error when fetching help issues.")
            })
    }

    companion object {
        private const val EXTRA_ISSUES = "EXTRA_ISSUES"
        private const val EXTRA_SELECTED_ISSUE_ID = "EXTRA_SELECTED_ISSUE_ID"
    }
}
