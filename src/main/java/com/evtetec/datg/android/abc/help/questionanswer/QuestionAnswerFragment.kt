/*
 * newInstance puts the help issue and a title flag in the arguments. onCreate reads the issue and
 * builds a presenter through QuestionAnswerFragmentModule. onViewCreated sets the title's
 * visibility and the list's layout manager, then calls presenter.init. displayTitle and
 * displayQuestions fill the view and need it to exist when they are called.
 */
package com.evtetec.datg.android.abc.help.questionanswer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.nebula.pluto.model.HelpIssue
import com.evtetec.datg.nebula.pluto.model.HelpQuestion
import javax.inject.Inject

/**
 * The questions and answers of one help issue: beside the issue list on tablets, or inside
 * QuestionAnswerActivity, whose action bar then carries the title.
 */
class QuestionAnswerFragment : Fragment(), QuestionAnswer.View {

    @Inject
    lateinit var presenter: QuestionAnswer.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was not made through newInstance, since the issue is required.
        val issue = requireArguments().getParcelable<HelpIssue>(ARG_ISSUE)!!
        getApplicationComponent().plus(QuestionAnswerFragmentModule(this, issue)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_qa, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.qaTitle).setVisible(requireArguments().getBoolean(ARG_SHOW_TITLE))
        view.findViewById<RecyclerView>(R.id.qaList).layoutManager = LinearLayoutManager(context)
        // Comes after the layout manager is set, since displayQuestions may run during init.
        presenter.init()
    }

    override fun displayQuestions(helpQuestions: List<HelpQuestion>) {
        // requireView throws if this is called before onViewCreated or after the view is
        // destroyed.
        requireView().findViewById<RecyclerView>(R.id.qaList).adapter = QuestionAnswerAdapter(helpQuestions)
    }

    override fun displayTitle(title: String) {
        requireView().findViewById<TextView>(R.id.qaTitle).text = title
    }

    companion object {
        private const val ARG_ISSUE = "com.evtetec.datg.android.starlord.help.questionAnswer.ArgIssue"
        private const val ARG_SHOW_TITLE = "com.evtetec.datg.android.starlord.help.questionAnswer.ArgShowTitle"

        /**
         * showTitle defaults to true; pass false when the host shows the title elsewhere.
         */
        fun newInstance(issue: HelpIssue, showTitle: Boolean = true) = QuestionAnswerFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_ISSUE, issue)
                putBoolean(ARG_SHOW_TITLE, showTitle)
            }
        }
    }
}
