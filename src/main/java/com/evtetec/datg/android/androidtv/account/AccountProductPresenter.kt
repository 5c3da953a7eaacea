package com.evtetec.datg.android.androidtv.account

import android.app.Activity
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.account.detail.news.DetailSettingsFragment
import com.evtetec.datg.android.androidtv.account.information.about.AboutFragment
import com.evtetec.datg.android.androidtv.account.information.help.HelpFragment
import com.evtetec.datg.android.androidtv.account.information.nielsen.NielsenFragment
import com.evtetec.datg.android.androidtv.account.settings.SettingsFragment
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorContract
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorHandler
import com.evtetec.datg.android.androidtv.localstation.LocalStation
import com.evtetec.datg.android.androidtv.model.ErrorType
import com.evtetec.datg.android.androidtv.model.LabelItemContent
import com.evtetec.datg.android.androidtv.model.SideBarItemContent
import com.evtetec.datg.android.androidtv.util.GeoStatusUtil
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The product's settings page: its entries from the product API, the first one titling the menu. The local
 * station entry tells which stations are chosen.
 */
class AccountProductPresenter(
    private val resource: String?,
    private val view: Account.View,
    private val service: AccountProductService,
    private val buildConfig: AppBuildConfig,
    private val geoStatusRepository: GeoStatusRepository,
    private val localStationRepository: LocalStation.Repository,
    private val errorHandler: ErrorHandler,
    private val analyticsTracker: AnalyticsTracker,
    private val messageHandler: MessageHandler
) : Account.Presenter {

    /**
     * The running settings request, replaced on each initialize.
     */
    private var disposable: Disposable? = null
    /**
     * Set before the menu is filled, because filling it selects an item and selectHeaderItem
     * reports this title. It stays empty until the first load succeeds.
     */
    private var settingsTitle = ""

    override fun initialize() {
        // Cancels any earlier load, so a retry from the error state does not leave two requests
        // updating the view.
        disposable?.dispose()
        // doFinally hides the loading indicator after success, failure or disposal alike.
        disposable = service.requestSettings(resource)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.toggleLoading(true) }
            .doFinally { view.toggleLoading(false) }
            .subscribe({ settings ->
                settingsTitle = settings.title?.text.orEmpty()
                // An entry list that is missing gives an empty menu; the entries keep the
                // product's order.
                view.addHeaderItems(settings.items.orEmpty().map { item ->
                    val title = item.title?.text
                    // The spoken label falls back to the visible title when the entry has none.
                    val accessibility = item.title?.accessibility?.text ?: title
                    // Only the local station entry gets the chosen stations appended: a label
                    // "Local station" with one stored name "A" is read as "Local station. A".
                    SideBarItemContent(item.id, LabelItemContent(title, if (item.id == LOCAL_STATION) "$accessibility. ${localStations()}" else accessibility))
                })
                view.loadAppVersion(R.string.app_name, R.string.account_app_version, buildConfig.versionName)
                view.loadCopyright(R.string.copyright_name, R.string.account_copyright, GeoStatusUtil.getYear(geoStatusRepository))
            }, { error ->
                Groot.error(TAG, "Settings not loaded", error)
                (view as? ErrorContract.View)?.let { errorHandler.showErrorState(it, error, ::initialize, ErrorType.GENERIC_VOD_ERROR) }
            })
    }

    /**
     * Null stored names count as none. A single name is spoken as it is, and two or more names use
     * the shared multiple-stations text instead of a list.
     */
    private fun localStations(): String = localStationRepository.storedStationNames.orEmpty().let { names ->
        when (names.size) {
            0 -> messageHandler.accountLocalStationNone
            1 -> names.first()
            else -> messageHandler.accountLocalStationMultiple
        }
    }

    override fun selectHeaderItem(headerItem: SideBarItemContent, activity: Activity?, previousModuleTitle: String) {
        // Ids that have a page of their own map to that page; any other non-null id opens the
        // detail page for that id.
        val fragment = when (headerItem.id) {
            SETTINGS -> SettingsFragment.newInstance(null)
            HELP -> HelpFragment.newInstance()
            ABOUT -> AboutFragment.newInstance()
            NIELSEN -> NielsenFragment.newInstance()
            // An item without an id has no page.
            null -> null
            else -> DetailSettingsFragment.newInstance(headerItem.id)
        }
        // Loading is hidden here when nothing was shown, either because the item has no page or
        // because the view refused the page.
        if (fragment == null || !view.updateFragment(fragment)) view.toggleLoading(false)
        // Reported for every selection, even one that has no page.
        analyticsTracker.trackAccountPageView(settingsTitle, headerItem.item.title.orEmpty())
    }

    override fun onDestroy() {
        disposable?.dispose()
    }

    private companion object {
        const val TAG = "AccountProductPresenter"
        const val LOCAL_STATION = "local_station"
        const val SETTINGS = "settings"
        const val HELP = "help"
        const val ABOUT = "about"
        const val NIELSEN = "nielsen"
    }
}
