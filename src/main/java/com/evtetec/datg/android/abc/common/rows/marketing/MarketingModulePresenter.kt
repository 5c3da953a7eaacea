/*
 * Handles button taps for marketing rows. init records the row, which can show a link warning, and
 * builds analytics layout data from the row's layout, module and position. destroy drops both. URL
 * links open through the navigator, either at once or through the row's warning. Any other link
 * type goes to goToLink with "showdetail", and that call's Observable is returned unchanged.
 */
package com.evtetec.datg.android.abc.common.rows.marketing

import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.Link
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import io.reactivex.Observable
import javax.inject.Inject

class MarketingModulePresenter @Inject constructor(private val navigator: Navigator) {
    private var adapterItem: MarketingRow? = null

    private var analyticsLayoutData: AnalyticsLayoutData? = null

    fun destroy() {
        adapterItem = null
        analyticsLayoutData = null
    }

    fun init(adapterItem: MarketingRow, module: TileGroup, layout: Layout, position: Int) {
        this.adapterItem = adapterItem

        analyticsLayoutData = AnalyticsLayoutData(layout, module, position)
    }

    fun performButtonAction(link: Link): Observable<Any> {
        return when (link.type) {
            "url" -> {
                // When a disclaimer is required, navigation happens only if the row runs
                // positiveAction. If no row is set, because init was not called or destroy ran,
                // nothing opens.
                if (link.shouldShowDisclaimer()) {
                    adapterItem?.showExternalLinkWarning({
                        navigator.goToUrl(link)
                    })
                } else {
                    navigator.goToUrl(link)
                }
                // Emits one item straight away, whether or not navigation has happened yet.
                Observable.just(Any())
            }
            else -> navigator.goToLink(link, "showdetail")
        }
    }
}
