/*
 * Dagger module for one search screen. It provides a recent-suggestions store, the presenter bound
 * to the module's view, and a tile adapter factory wired to that presenter. All three are
 * fragment-scoped, so each is created once per component.
 */
package com.evtetec.datg.android.abc.search

import android.content.Context
import android.content.SearchRecentSuggestionsProvider
import android.provider.SearchRecentSuggestions
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.adapter.AdapterItem
import com.evtetec.datg.android.abc.common.adapter.TileAdapterFactory
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.di.FragmentScope
import com.evtetec.datg.android.abc.common.messages.Messages
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Built for each search screen around its view.
 */
@Module
class SearchModule(private val view: Search.View) {

    /**
     * Recent queries are saved under the authority of SuggestionProvider, in its queries-only mode.
     */
    @Provides
    @FragmentScope
    fun provideSearchRecentSuggestions(
        context: Context,
        @Named("searchContentProvider") searchContent: String
    ): SearchRecentSuggestions =
        SearchRecentSuggestions(context, searchContent, SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES)

    /**
     * The view comes from the module, not the graph. The tile list and the three schedulers come
     * from SearchPresenter's constructor defaults: io for requests, the main thread for results
     * and computation for the debounce.
     */
    @Provides
    @FragmentScope
    fun provideSearchPresenter(
        navigator: Navigator,
        analyticsTracker: AnalyticsTracker,
        contentManager: Content.Manager,
        messagesManager: Messages.Manager
    ): Search.Presenter = SearchPresenter(navigator, analyticsTracker, view, contentManager, messagesManager)

    /**
     * Both providers are FragmentScope, so the tiles report to the fragment's own presenter.
     */
    @Provides
    @FragmentScope
    fun provideShowTileFactory(context: Context, presenter: Search.Presenter): AdapterItem.Factory =
        TileAdapterFactory(context = context, tilePresenter = presenter, layoutId = R.layout.item_show_tile)
}
