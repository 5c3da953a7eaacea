package com.evtetec.datg.android.abc.help.feedback

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.di.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Each FeedbackActivity builds its own module, so the presenter gets that activity as its view.
 */
@Module
class FeedbackModule(private val view: Feedback.View) {

    @ActivityScope
    @Provides
    fun provideFeedbackPresenter(contentManager: Content.Manager, analyticsTracker: AnalyticsTracker): Feedback.Presenter =
            FeedbackPresenter(contentManager, view, analyticsTracker)
}
