/*
 * Supplies the rows presenter of one details page. The context, view, layout, source and filter
 * are fixed by the fragment, and the app-level bindings fill the rest.
 */
package com.evtetec.datg.android.androidtv.contentdetails.content

import android.content.Context
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.content.Content
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.nebula.pluto.model.Layout
import dagger.Module
import dagger.Provides

/** The rows of one details page's layout. */
@Module
class ContentDetailsContentModule(
    private val context: Context,
    private val view: Content.View,
    private val layout: Layout,
    private val videoSource: String?,
    private val contentPageCategoryFilter: String?
) {
    /**
     * Builds a new presenter on each call, combining the module's fixed values with the tracker,
     * proxy and app name from the graph.
     */
    @Provides
    fun provideContentDetailsContentPresenter(analyticsTracker: AnalyticsTracker, apiProxy: ApiProxy, appName: String): Content.Presenter =
        ContentDetailsContentPresenter(context, view, analyticsTracker, apiProxy, layout, videoSource, contentPageCategoryFilter, appName)
}
