/*
 * Hosts the question-and-answer screen for one HelpIssue, which it reads from the launching
 * intent. That issue is used both to build the injected presenter and to create the fragment that
 * holds the list. Callers should build the intent with newIntent, which supplies the issue extra
 * and picks the tablet subclass on tablets. Back navigation, whether from the system or the action
 * bar's home button, reports a page exit to the presenter before the activity closes.
 */
package com.evtetec.datg.android.abc.help.questionanswer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.extensions.setupActionBar
import com.evtetec.datg.android.abc.common.ui.BaseActivity
import com.evtetec.datg.android.abc.common.ui.appbar.AbcActionBar
import com.evtetec.datg.nebula.pluto.model.HelpIssue
import com.evtetec.datg.nebula.pluto.model.HelpQuestion
import javax.inject.Inject

/**
 * The activity that displays a series of question and answers regarding a particular topic.
 */
open class QuestionAnswerActivity : BaseActivity(), QuestionAnswer.View {

    @Inject
    lateinit var presenter: QuestionAnswer.Presenter

    private fun inject(helpIssue: HelpIssue) {
        getApplicationComponent(this).plus(QuestionAnswerModule(this, helpIssue)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qa)
        // The cast throws if the extra is missing, so the intent must carry a HelpIssue under this
        // key.
        val helpIssue = intent.getParcelableExtra<Parcelable>("com.evtetec.datg.android.starlord.help.questionAnswer.ExtraIssue") as HelpIssue
        // Injection must come before any use of presenter, which is a lateinit property.
        inject(helpIssue)
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on the first creation.
        if (savedInstanceState == null) {
            val fragment = QuestionAnswerFragment.newInstance(helpIssue, false)
            supportFragmentManager.beginTransaction().add(R.id.qaFragmentContainer, fragment, "QA").commit()
        }
        // This is called before init() and receives the restored bundle, or null on first
        // creation.
        presenter.saveInstanceState(savedInstanceState)
        presenter.init()
        setupActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Sending home through onBackPressed means the page-exit tracking there also runs
                // for this button.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveInstanceState(outState)
    }

    override fun displayTitle(title: String) {
        findViewById<AbcActionBar>(R.id.abcActionBar).title = title
    }

    override fun showNoInternetConnectionError() {
        super.showNoInternetConnectionError()
    }

    override fun showGenericErrorDialog() {
        super.showGenericErrorDialog()
    }

    override fun onBackPressed() {
        presenter.trackPageExit()
        super.onBackPressed()
    }

    override fun displayQuestions(helpQuestions: List<HelpQuestion>) {
    }

    companion object {
        /**
         * The same extra key is read in onCreate, so the two must stay in sync.
         */
        fun newIntent(context: Context, helpIssue: HelpIssue) = (if (context.isTablet()) TabletQuestionAnswerActivity::class.java else QuestionAnswerActivity::class.java).let {
            Intent(context, it).putExtra("com.evtetec.datg.android.starlord.help.questionAnswer.ExtraIssue", helpIssue)
        }
    }
}
