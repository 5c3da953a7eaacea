package com.evtetec.datg.android.abc.help.questionanswer

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.di.FragmentScope
import com.evtetec.datg.nebula.pluto.model.HelpIssue
import dagger.Module
import dagger.Provides

/**
 * Carries the fragment showing the issue and the issue itself into the presenter.
 */
@Module
class QuestionAnswerFragmentModule(private val view: QuestionAnswer.View, private val issue: HelpIssue) {

    @FragmentScope
    @Provides
    fun provideQuestionAnswerPresenter(analyticsTracker: AnalyticsTracker): QuestionAnswer.Presenter =
            QuestionAnswerPresenter(view, issue, analyticsTracker)
}
