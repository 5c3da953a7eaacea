/*
 * Supplies the fragment-scoped presenter and tile factory for the shows-category screen. The
 * presenter is built with the view and parentLayout given to the constructor. The tile factory
 * receives that same scoped presenter as its tilePresenter, so tiles and the fragment share one
 * presenter.
 */
package com.evtetec.datg.android.abc.shows.showscategory

import android.content.Context
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.adapter.AdapterItem
import com.evtetec.datg.android.abc.common.adapter.TileAdapterFactory
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.di.FragmentScope
import com.evtetec.datg.nebula.pluto.model.Layout
import dagger.Module
import dagger.Provides

@Module
class ShowsCategoryModule(
    private val view: ShowsCategory.View,
    private val parentLayout: Layout? = null
) {

    /**
     * FragmentScope keeps one presenter per component, and both the fragment and
     * provideShowTileFactory receive that instance.
     */
    @Provides
    @FragmentScope
    fun provideShowsCategoryPresenter(
        navigator: Navigator,
        analyticsTracker: AnalyticsTracker,
        contentManager: Content.Manager
    ): ShowsCategory.Presenter =
        ShowsCategoryPresenter(navigator, analyticsTracker, view, contentManager, parentLayout)

    /**
     * Each tile is inflated from item_show_tile.
     */
    @Provides
    @FragmentScope
    fun provideShowTileFactory(
        context: Context,
        presenter: ShowsCategory.Presenter
    ): AdapterItem.Factory =
        TileAdapterFactory(
            context = context,
            tilePresenter = presenter,
            layoutId = R.layout.item_show_tile
        )

}
