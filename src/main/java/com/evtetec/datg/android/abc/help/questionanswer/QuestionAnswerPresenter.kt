/*
 * Shows a help issue's title and questions on the view, and reports page view and exit to the
 * analytics tracker under the "help" page name.
 */
package com.evtetec.datg.android.abc.help.questionanswer

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.nebula.pluto.model.HelpIssue

class QuestionAnswerPresenter(
        override val view: QuestionAnswer.View,
        private val issue: HelpIssue,
        override val analyticsTracker: AnalyticsTracker
) : QuestionAnswer.Presenter {

    override var shouldTrackPageView = true

    override fun init() {
        // Page-view tracking is requested before the title and questions are shown.
        trackPageView()
        view.displayTitle(issue.title)
        view.displayQuestions(issue.questions)
    }

    override fun onTrackPageView() {
        analyticsTracker.trackSimplePageView("help")
    }

    override fun onTrackPageExit() {
        analyticsTracker.trackSimplePageExit("help")

    }
}
