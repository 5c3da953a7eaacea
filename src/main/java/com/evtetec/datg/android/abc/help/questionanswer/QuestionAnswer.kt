package com.evtetec.datg.android.abc.help.questionanswer

import com.evtetec.datg.android.abc.common.ui.PagePresenter
import com.evtetec.datg.android.abc.common.ui.PageView
import com.evtetec.datg.nebula.pluto.model.HelpQuestion

/**
 * Contract between the question and answer screen and its presenter. The view gets a title and a
 * list of questions, and the presenter runs one-time setup in init.
 */
interface QuestionAnswer {
    /**
     * A view for displaying a list of question and answer items.
     */
    interface View : PageView {

        /**
         * Displays a list of question and answer items.
         */
        fun displayQuestions(helpQuestions: List<HelpQuestion>)

        /**
         * Displays the title for this Q&A
         */
        fun displayTitle(title: String)
    }

    /**
     * Presenter associated with [QuestionAnswer.View] that displays [HelpQuestion]'s
     */
    interface Presenter : PagePresenter {
        /**
         * called when initializing the presenter to perform required one-time actions.
         */
        fun init()
    }
}
