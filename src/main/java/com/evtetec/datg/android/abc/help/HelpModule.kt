/*
 * Supplies Help.Presenter by building HelpPresenter from the content manager, navigator, context
 * and tracker, plus the fragment view this module holds.
 */
package com.evtetec.datg.android.abc.help

import android.content.Context
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.di.FragmentScope
import dagger.Module
import dagger.Provides

/**
 * Each HelpFragment builds its own module, so the presenter gets that fragment as its view.
 */
@Module
class HelpModule(private val view: Help.View) {

    /**
     * Fragment scope keeps a single presenter per HelpComponent, so repeated injections within one
     * fragment share it.
     */
    @FragmentScope
    @Provides
    fun provideHelpPresenter(contentManager: Content.Manager,
                             navigator: Navigator,
                             context: Context,
                             analyticsTracker: AnalyticsTracker): Help.Presenter =
            HelpPresenter(contentManager, navigator, view, context, analyticsTracker)
}
