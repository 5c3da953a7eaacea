/*
 * Provides the live event screen's presenter and its paging settings; the module holds the
 * screen's view, and the graph supplies every other argument.
 */
package com.evtetec.datg.android.androidtv.live.liveevent

import androidx.paging.PagedList
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import dagger.Module
import dagger.Provides

/** Builds the live event presenter for [view]. */
@Module
class LiveEventModule(private val view: LiveEvent.View) {

    /**
     * Each call builds a new presenter on the held view.
     */
    @Provides
    fun provideLiveEventPresenter(
        apiProxy: ApiProxy,
        earlyAuthCheck: EarlyAuthCheck,
        messageHandler: MessageHandler,
        paginationConfig: PagedList.Config,
        analyticsTracker: AnalyticsTracker
    ): LiveEvent.Presenter = LiveEventPresenter(view, apiProxy, earlyAuthCheck, messageHandler, paginationConfig, analyticsTracker)

    /** Related events load a page at a time. */
    @Provides
    fun providePaginationConfig(): PagedList.Config = PagedList.Config.Builder()
        .setPageSize(PAGE_SIZE)
        .setInitialLoadSizeHint(PAGE_SIZE)
        .setEnablePlaceholders(false)
        .build()

    private companion object {
        // Used for both the first load and each later page, so every load asks for 10 related
        // events.
        const val PAGE_SIZE = 10
    }
}
