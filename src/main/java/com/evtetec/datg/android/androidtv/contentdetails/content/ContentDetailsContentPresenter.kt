/*
 * Runs the shared ContentPresenter row logic on a layout that is already in memory instead of
 * fetching one. It adjusts the page type, the page sizes, the background and the tracking for a
 * details page. The null passed to the parent constructor and the overrides below are all that set
 * it apart.
 */
package com.evtetec.datg.android.androidtv.contentdetails.content

import android.content.Context
import com.evtetec.datg.android.androidtv.ContentPageType
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.common.extensions.initialLoadSizeShow
import com.evtetec.datg.android.androidtv.common.extensions.paginationSizeShow
import com.evtetec.datg.android.androidtv.content.Content
import com.evtetec.datg.android.androidtv.content.ContentPresenter
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutType
import io.reactivex.Single

/** The rows of a show's or collection's details layout, which the details page already loaded. */
class ContentDetailsContentPresenter(
    context: Context,
    view: Content.View,
    analyticsTracker: AnalyticsTracker,
    apiProxy: ApiProxy,
    private val detailsLayout: Layout,
    videoSource: String?,
    contentPageCategoryFilter: String?,
    appName: String
) : ContentPresenter(context, view, null, analyticsTracker, apiProxy, videoSource, contentPageCategoryFilter, appName) {

    /**
     * No network call is made: the layout the activity loaded is wrapped as it is.
     */
    override fun requestLayout(): Single<Layout> = Single.just(detailsLayout)

    /**
     * Neither a color nor a resource is supplied; the activity draws the background image.
     */
    override fun getBackgroundColor(): Int? = null

    override fun getBackgroundResource(): String? = null

    /**
     * Example: a layout whose type resolves to COLLECTION gets a COLLECTION page; any other type,
     * including one that does not resolve, gets SHOW.
     */
    override fun getContentPageType(): ContentPageType =
        if (LayoutType.getLayoutType(detailsLayout.type) == LayoutType.COLLECTION) ContentPageType.COLLECTION else ContentPageType.SHOW

    /**
     * The first and later page sizes use the show values from Guardians for both shows and
     * collections.
     */
    override fun getInitialLoadSize(): Int = Guardians.initialLoadSizeShow

    override fun getPaginationSize(): Int = Guardians.paginationSizeShow

    /**
     * The current row is returned unchanged, and lastRow is ignored.
     */
    override fun getCurrentRowPosition(currentRow: Int?, lastRow: Int?): Int? = currentRow

    /**
     * Does nothing; ContentDetailsPresenter already tracks the page when the layout loads.
     */
    override fun trackPageAppeared(pageName: String?) = Unit
}
