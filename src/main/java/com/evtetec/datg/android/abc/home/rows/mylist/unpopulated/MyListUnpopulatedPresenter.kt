/*
 * Drives the My List empty-state row. init records analytics data, logs the view and subscribes to
 * the interactor's emptiness stream, telling the adapter item to show or hide the empty state on
 * each emission. The latest value is kept in shouldBeDisplayed so that the item can reapply it on
 * attach. goToShows tracks the click and the page exit before navigating, and destroy ends the
 * subscription.
 */
package com.evtetec.datg.android.abc.home.rows.mylist.unpopulated

import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.home.rows.ListInteractor
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class MyListUnpopulatedPresenter(
    private val analyticsTracker: AnalyticsTracker,
    private val navigator: Navigator,
    private val listInteractor: ListInteractor,
    private val observeOn: Scheduler = AndroidSchedulers.mainThread()
) : MyListUnpopulated.Presenter {

    private var adapterItem: MyListUnpopulated.AdapterItem? = null
    private var disposable: Disposable? = null
    /**
     * Set in init, so calling goToShows before init throws.
     */
    private lateinit var analyticsLayoutData: AnalyticsLayoutData

    override var shouldBeDisplayed: Boolean = false
        private set

    override fun destroy() {
        disposable?.dispose()
    }

    override fun goToShows() {
        analyticsTracker.trackClick(analyticsLayoutData.moduleTitle, analyticsLayoutData)
        analyticsTracker.trackHomePageExit(false)
        navigator.goToShows()
    }

    override fun init(adapterItem: MyListUnpopulated.AdapterItem, module: LayoutModule, homeLayout: Layout, adapterPosition: Int) {
        this.adapterItem = adapterItem
        analyticsLayoutData = AnalyticsLayoutData(homeLayout, module, adapterPosition)
        analyticsTracker.trackUnpopulatedMyListView(analyticsLayoutData)
        disposable = listInteractor.isEmptyObservable().observeOn(observeOn).subscribe(
                {
                    // Stored before the item is notified, so a later attach applies the same
                    // state.
                    shouldBeDisplayed = it
                    if (it) adapterItem.displayEmptyState() else adapterItem.hideEmptyState()
                },
                {
                    // Errors are only logged and tracked, and the displayed state stays as it was.
                    Groot.error("MyListUnpopulatedPresenter", it.message ?: "", it)
                    analyticsTracker.trackError(it)
                }
        )
    }
}
