/*
 * The help screen fragment. In onCreate it injects its presenter and restores the presenter's
 * state. In onViewCreated it builds the issue list and then calls presenter.init(). The presenter
 * calls back onDataSetChanged, which refreshes the adapter, restores the highlighted issue after
 * the next layout and hides the progress bar. showTopic puts a QuestionAnswerFragment for the
 * chosen issue into the placeholder. A page exit is recorded both on back and on leaving the
 * navigation item.
 */
package com.evtetec.datg.android.abc.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.addOneTimeOnGlobalLayout
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.setupActionBar
import com.evtetec.datg.android.abc.common.ui.NavigationItemFragment
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerFragment
import com.evtetec.datg.nebula.pluto.model.HelpIssue
import javax.inject.Inject

class HelpFragment : NavigationItemFragment(), Help.View {

    @Inject
    lateinit var presenter: Help.Presenter

    private var qaFragment: Fragment? = null
    private var helpIssueList: RecyclerView? = null
    private var adapter: HelpAdapter? = null

    /**
     * Each read builds a new adapter, so onViewCreated reads it once and keeps the result in
     * adapter.
     */
    private val helpAdapter get() = HelpAdapter(presenter, context!!, true)

    /**
     * The view!! only works while the fragment has a view, which means after onCreateView and
     * before the view is destroyed.
     */
    private val progressBar get() = view!!.findViewById<ProgressBar>(R.id.helpProgressBar)

    private val helpList get() = view?.findViewById<RecyclerView>(R.id.helpIssueList)

    private fun hideHelpProgressBar() {
        progressBar.setVisible(false)
    }

    private fun inject() {
        // This fills the presenter field. Every lifecycle call below that uses presenter depends
        // on this running first.
        getApplicationComponent()
                .plus(HelpModule(this))
                .inject(this)
    }

    private fun setupFeedbackTextListener() {
        view!!.findViewById<TextView>(R.id.feedbackText).setOnClickListener { presenter.navigateToFeedbackForm() }
    }

    override fun onBackPressed(): Boolean {
        presenter.trackPageExit()
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
        // This runs after inject(), because presenter is not set before that.
        presenter.restoreInstanceState(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_help, container, false)
    }

    override fun onDataSetChanged() {
        adapter?.notifyDataSetChanged()
        helpIssueList?.let { helpIssueList ->
            helpIssueList.addOneTimeOnGlobalLayout {
                adapter?.setSelectedPosition(presenter.selectedIssue)
            }
        }

        // The progress bar is hidden on every data change, even when the list is empty.
        hideHelpProgressBar()
    }

    override fun onDestroy() {
        // The presenter is torn down before the fragment's own onDestroy runs.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onExitNavigationItem() {
        super.onExitNavigationItem()
        presenter.trackPageExit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The Up button takes the same path as back, which records the page exit, and then
            // falls through to super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its state into the same bundle that onCreate later gives to
        // restoreInstanceState.
        presenter.saveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupActionBar()

        helpIssueList = helpList
        // The same adapter instance is set on the list and then reused by onDataSetChanged.
        adapter = helpAdapter

        helpIssueList?.adapter = adapter

        val manager = LinearLayoutManager(context)
        helpIssueList?.layoutManager = manager

        // init() runs after the adapter is attached, so any onDataSetChanged callback finds the
        // adapter.
        presenter.init()

        setupFeedbackTextListener()
    }

    override fun showTopic(issue: HelpIssue, animated: Boolean) {
        val fragment = QuestionAnswerFragment.newInstance(issue)
        qaFragment = fragment
        // replace swaps out any earlier topic in the placeholder, so only one question-and-answer
        // child is shown at a time.
        childFragmentManager.beginTransaction()
                .replace(R.id.helpPlaceholder, fragment, "QA")
                .commit()
    }
}
