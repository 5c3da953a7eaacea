package com.evtetec.datg.android.abc.help.questionanswer

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.di.ActivityScope
import com.evtetec.datg.nebula.pluto.model.HelpIssue
import dagger.Module
import dagger.Provides

/**
 * Carries the activity showing the issue and the issue itself into the presenter.
 */
@Module
class QuestionAnswerModule(private val view: QuestionAnswer.View, private val issue: HelpIssue) {

    @ActivityScope
    @Provides
    fun provideQuestionAnswerPresenter(analyticsTracker: AnalyticsTracker): QuestionAnswer.Presenter =
            QuestionAnswerPresenter(view, issue, analyticsTracker)
}
