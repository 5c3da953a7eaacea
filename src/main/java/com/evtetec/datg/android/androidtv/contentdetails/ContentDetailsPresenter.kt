/*
 * Fetches the details layout of one show or collection after a connectivity check and pushes it to
 * the view. It stores the layout so the header buttons can work on it. init must run first:
 * onAboutClicked does nothing until a layout is stored, and onFavoriteClicked falls back to the
 * constructor id. Every subscription goes into one CompositeDisposable, which onDestroy clears.
 */
package com.evtetec.datg.android.androidtv.contentdetails

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.home.service.ShowService
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.module.About
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads the details layout of the show or collection [showId] once the device is online, and hands it to the view;
 * the header's buttons show the about text and add the show to My List.
 */
class ContentDetailsPresenter(
    private val showId: String,
    private val type: LayoutType,
    private val videoSource: String?,
    private val contentPageCategoryFilter: String?,
    private val view: ContentDetails.View,
    private val connectivityUtil: ConnectivityUtil,
    private val showService: ShowService,
    private val authenticationManager: Authentication.Manager,
    private val messageHandler: MessageHandler,
    private val favoriteRepository: FavoriteRepository,
    private val geoStatusRepository: GeoStatusRepository,
    private val analyticsTracker: AnalyticsTracker
) : ContentDetails.Presenter {

    /**
     * Holds the load and the My List requests so that onDestroy can stop them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Null until the load succeeds; it stays null after an error.
     */
    private var layout: Layout? = null

    override fun init() {
        // The details request runs only after the connectivity Single succeeds; a failed check
        // goes straight to the error branch. doFinally hides the loading indicator after success,
        // after error and on disposal.
        disposables.add(connectivityUtil.verifyInternetConnection()
            .flatMap { showService.requestDetails(showId, type) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe({ loaded ->
                layout = loaded
                // The layout is stored before the view sees it, so a click that this call triggers
                // already finds it.
                view.showDetails(loaded)
                // Page tracking happens here; the rows presenter does none of its own.
                analyticsTracker.trackPageAppeared(loaded)
            }, { error ->
                Groot.error(TAG, "Error loading the details of $showId", error)
                // Every load failure, including a failed connectivity check, shows the same three
                // messages from MessageHandler.
                view.showError(messageHandler.contentDetailsErrorHeader, messageHandler.contentDetailsErrorMessage,
                    messageHandler.contentDetailsErrorPrimaryButton)
            }))
    }

    override fun onAboutClicked() {
        // Returns quietly until a layout has loaded.
        val layout = layout ?: return
        // Takes the first About module. A layout with no modules, or with no About module, gives
        // null.
        val about = layout.modules?.filterIsInstance<About>()?.firstOrNull()
        // Example: a collection with no About module has no show, so the title comes from
        // layout.title (or "") and the description from the collection (or ""), with a null
        // rating.
        view.showAbout(layout.show?.title ?: layout.title.orEmpty(), about?.description ?: layout.collection?.description.orEmpty(),
            layout.show?.tvRating)
    }

    override fun onFavoriteClicked() {
        // Uses the loaded show's id when there is one; before loading, or for a collection, it
        // uses the id the page was opened with.
        val id = layout?.show?.id ?: showId
        // This path only adds. On success the button is set to true; nothing here sets it back to
        // false.
        disposables.add(favoriteRepository.addFavorite(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.setFavoriteState(true) }, { error ->
                Groot.error(TAG, "Error adding $id to My List", error)
                // A failure leaves the button as it was and shows a toast.
                view.showMessage(messageHandler.myListUpdateErrorMessage)
            }))
    }

    override fun onDestroy() {
        // clear disposes the current subscriptions but leaves the container usable.
        disposables.clear()
    }

    companion object {
        private const val TAG = "ContentDetailsPresenter"
    }
}
