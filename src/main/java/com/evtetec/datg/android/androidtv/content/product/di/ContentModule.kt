/*
 * Supplies a product page's presenters to its subcomponent. The page's view, resource,
 * interior-page and deep-link flags, and parent layout title are fixed when the module is built.
 * provideHomePresenter passes these, together with the injected services, into a new
 * ProductRowsPresenter. The three row methods only expose a concrete presenter as its contract
 * interface, so each concrete presenter must itself be constructible by Dagger.
 */
package com.evtetec.datg.android.androidtv.content.product.di

import android.content.Context
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.content.action.ActionHandler
import com.evtetec.datg.android.androidtv.content.product.ViewRowHandler
import com.evtetec.datg.android.androidtv.content.product.repository.ProductService
import com.evtetec.datg.android.androidtv.content.product.ui.ProductRowsPresenter
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgContract
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgPresenter
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorHandler
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderContract
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderPresenter
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverContract
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverPresenter
import com.evtetec.datg.android.androidtv.content.rowscontent.ContentRows
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository
import com.evtetec.datg.android.androidtv.localstation.LocalStation
import dagger.Module
import dagger.Provides

/** A product page: the page at [resource] shown by [view], and the presenters of its rows. */
@Module
class ContentModule(
    private val view: ContentRows.View,
    private val resource: String?,
    private val isInteriorPage: Boolean,
    private val parentLayoutTitle: String?,
    private val isDeepLink: Boolean
) {
    /**
     * Because the method is unscoped, each request builds a new ProductRowsPresenter, and all of
     * them share the module's view and page arguments. A null resource is passed through
     * unchanged. The constructor takes its arguments in a different order from this method's
     * parameters.
     */
    @Provides
    fun provideHomePresenter(
        context: Context,
        analyticsTracker: AnalyticsTracker,
        productService: ProductService,
        actionHandler: ActionHandler,
        errorHandler: ErrorHandler,
        localStationRepository: LocalStation.Repository,
        continueWatchingRepository: ContinueWatchingRepository,
        viewRowHandler: ViewRowHandler
    ): ContentRows.Presenter = ProductRowsPresenter(view, context, resource, isInteriorPage, parentLayoutTitle, isDeepLink,
        analyticsTracker, productService, actionHandler, errorHandler, localStationRepository, continueWatchingRepository, viewRowHandler)

    /**
     * Binding the contract to the concrete class lets consumers ask for LiveEpgContract.Presenter
     * while Dagger constructs LiveEpgPresenter.
     */
    @Provides
    fun provideLiveEpgPresenter(presenter: LiveEpgPresenter): LiveEpgContract.Presenter = presenter

    @Provides
    fun provideHeaderPresenter(presenter: HeaderPresenter): HeaderContract.Presenter = presenter

    @Provides
    fun provideTakeOverPresenter(presenter: TakeOverPresenter): TakeOverContract.Presenter = presenter
}
