/*
 * A base leanback row presenter for marketing banner rows. It injects analytics and navigation at
 * construction, turns off the row header and the default select effect, and leaves subclasses to
 * create the row view holder. A button click calls performButtonAction, which logs the click at
 * once and then returns the navigator's Completable for the tile's link. setSelectionPosition
 * stores positions on MainActivity. The lateinit layout must be assigned before trackClick handles
 * a tile that is not a ShowTile.
 */
package com.evtetec.datg.android.androidtv.content.marketing

import android.app.Activity
import android.view.ViewGroup
import androidx.leanback.widget.RowPresenter
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.MainActivity
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.EventUtil
import com.evtetec.datg.android.androidtv.content.TileGroupItem
import com.evtetec.datg.android.androidtv.navigation.Navigator
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.ShowTile
import com.evtetec.datg.nebula.pluto.model.Tile
import javax.inject.Inject
import io.reactivex.Completable

abstract class MarketingModuleBasePresenter(val activity: Activity) : RowPresenter() {

    /**
     * Both injected fields are filled by inject() from init, so they are ready right after
     * construction.
     */
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var navigator: Navigator

    /**
     * It is read only for tiles that are not ShowTile, in trackClick. If it has not been assigned
     * by then, the read throws UninitializedPropertyAccessException.
     */
    lateinit var layout: Layout
    lateinit var tileGroupItem: TileGroupItem

    init {
        headerPresenter = null
        inject()
    }

    fun inject() {
        AndroidTvApplication.get(activity)
            .applicationComponent.inject(this)
    }

    abstract override fun createRowViewHolder(parent: ViewGroup): ViewHolder

    /**
     * Returning false tells RowPresenter not to apply its default dimming when a row is selected.
     */
    override fun isUsingDefaultSelectEffect(): Boolean = false

    override fun onUnbindRowViewHolder(holder: ViewHolder?) {
        super.onUnbindRowViewHolder(holder)
        (holder as? Marketing.View)?.unbind()
    }

    fun performButtonAction(tile: Tile, title: String?): Completable {
        // Tracking runs synchronously, before the Completable is returned. The click is therefore
        // logged even if the caller never subscribes.
        trackClick(tile, title)
        return handleDeepLink(tile)
    }

    fun setSelectionPosition(rowPosition: Int, tilePosition: Int) {
        (activity as? MainActivity)?.apply {
            selectedTilePosition = tilePosition
            selectedRowPosition = rowPosition
        }
    }

    fun trackClick(marketingModuleTile: Tile, buttonTitle: String?) {
        // A null title skips tracking entirely. The view holder passes an empty string instead of
        // null, so its clicks are always tracked.
        if (buttonTitle != null) {
            // Show tiles report the tile type as the shelf title and add the show prefix. Every
            // other tile reports the layout name instead.
            when (marketingModuleTile) {
                is ShowTile -> {
                    analyticsTracker.trackClick(buttonTitle, "marketing_banner",
                        shelfTitle = marketingModuleTile.type, isMarketingModule = true,
                        showPrefix = marketingModuleTile.show?.showPrefix,
                        blockTitle = EventUtil.valueOrNone(marketingModuleTile.title))
                }
                else -> {
                    analyticsTracker.trackClick(buttonTitle, "marketing_banner",
                        shelfTitle = layout.name, isMarketingModule = true,
                        blockTitle = EventUtil.valueOrNone(marketingModuleTile.title))
                }
            }
        }
    }

    private fun handleDeepLink(tile: Tile): Completable {
        return navigator.goToLink(activity, tile, shouldRefocusTile = true)
    }
}
