/*
 * Declares the contract for the help screen. The presenter holds the issue list and the selected
 * issue. The view is told when that data changes and which topic to show.
 */
package com.evtetec.datg.android.abc.help

import com.evtetec.datg.android.abc.common.Lifecycle
import com.evtetec.datg.android.abc.common.ui.PagePresenterWithData
import com.evtetec.datg.android.abc.common.ui.PageView
import com.evtetec.datg.nebula.pluto.model.HelpIssue

interface Help {
    interface View : PageView {
        fun onDataSetChanged()
        fun showTopic(issue: HelpIssue, animated: Boolean)
    }

    interface Presenter : PagePresenterWithData, Lifecycle.Presenter {
        var selectedIssue: HelpIssue?
        val issues: List<HelpIssue>

        fun init()
        fun navigateToFeedbackForm()
        fun selectIssue(issue: HelpIssue, animated: Boolean = true)
    }
}
