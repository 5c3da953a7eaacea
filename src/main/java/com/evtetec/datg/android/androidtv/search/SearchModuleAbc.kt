/*
 * Dagger module that gives the search presenter the fragment it drives, as its view.
 */
package com.evtetec.datg.android.androidtv.search

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.config.MessageHandler
import dagger.Module
import dagger.Provides

/** The search page's presenter, driving [view]. */
@Module
class SearchModuleAbc(private val view: Search.View) {
    /**
     * Builds a new SearchPresenter on each call; the service, handler and tracker come from the
     * parent component.
     */
    @Provides
    fun provideSearchPresenter(searchService: Search.Service, messageHandler: MessageHandler, analyticsTracker: AnalyticsTracker): Search.Presenter =
        SearchPresenter(searchService, view, messageHandler, analyticsTracker)
}
