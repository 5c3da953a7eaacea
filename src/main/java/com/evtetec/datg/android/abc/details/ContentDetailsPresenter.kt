/*
 * Drives a content details screen for a show, movie or collection. init subscribes to the layout
 * load, later authentication changes and page exit events. The loaded Layout is stored in
 * detailsLayout and pushed to the view along with its theme, utility bar, collection details and
 * favourite state. Each module query goes through getFilteredDetails, which rebuilds the list of
 * non-empty About and TileGroup modules from detailsLayout on every call, so positions passed in
 * by the view index that filtered list, and lastSelectedModulePosition ties analytics events to
 * one entry in it. Favourite changes and the guests lookup run on subscribeOn and report back on
 * observeOn.
 */
package com.evtetec.datg.android.abc.details

import android.annotation.SuppressLint
import android.content.Context
import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.content.ContentHolder
import com.evtetec.datg.android.abc.common.extensions.*
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Collection
import com.evtetec.datg.nebula.pluto.model.Image
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.Theme
import com.evtetec.datg.nebula.pluto.model.module.About
import com.evtetec.datg.nebula.pluto.model.module.FreeText
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.math.max

/**
 * isOneIdEnabled, subscribeOn and observeOn default to the global Guardians flag, the io scheduler
 * and the Android main thread, and can be passed in to replace them.
 */
class ContentDetailsPresenter(
    private val context: Context,
    override val view: ContentDetails.View,
    private val navigator: Navigator,
    private val profileManager: Profile.Manager,
    private val contentManager: Content.Manager,
    private val authManager: AuthenticationManager,
    private val oneIdSessionDelegate: OneIdSessionDelegate,
    override val analyticsTracker: AnalyticsTracker,
    private val contentHolder: ContentHolder,
    private val videoStartSource: String,
    geoStatusRepository: GeoStatusRepository,
    private val isOneIdEnabled: Boolean = Guardians.isOneIdEnabled,
    private val subscribeOn: Scheduler = Schedulers.io(),
    private val observeOn: Scheduler = AndroidSchedulers.mainThread()
) : ContentDetails.Presenter {

    /**
     * Set only by loadContentDetailsSuccess and by a successful requestLayout. Most methods read
     * it directly, so they must not run before the first load succeeds, because reading an unset
     * lateinit property throws. Only trackPageExit(Boolean) checks isInitialized first.
     */
    private lateinit var detailsLayout: Layout

    /**
     * Cached favourite state of the show. toggleFavoriteStatus reads it to choose between add and
     * remove. It is set from the local profile on load, and again only after an add or remove call
     * succeeds.
     */
    private var isFavorite = false
    /**
     * Raised when a video is clicked, or when a refreshed layout arrives while the view is out of
     * focus. onResume then redisplays detailsLayout once and lowers the flag.
     */
    private var refreshOnResume: Boolean = false

    /**
     * Computed once from the holder at construction, and used by loadTheme to choose between
     * collection and show theming.
     */
    private val isCollection: Boolean = contentHolder.contentType == LayoutType.COLLECTION

    /**
     * False between onPause and onResume. While it is false, requestLayout stores a new layout but
     * defers displaying it.
     */
    private var viewInFocus = true

    /**
     * Holds the init subscriptions, the guests lookup and requestLayout reloads, all of which
     * onDestroy cancels together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read once at construction and later passed to the rating visibility check.
     */
    private val country = geoStatusRepository.country

    override var shouldTrackPageView = true

    /**
     * Index into getFilteredDetails, -1 until the first successful load. Because getOrNull(-1) is
     * null, analytics data built before that load carries no module.
     */
    private var lastSelectedModulePosition = -1

    override fun cancelPendingNavigation() {
        navigator.cancelPendingOperations()
    }

    override fun handleAddFavoritesSuccess() {
        // The upsell appears only when OneID is on, the user is signed out and the layout has a
        // valid show id. In every other case the successful add needs nothing further here.
        if (isOneIdEnabled && !oneIdSessionDelegate.isLoggedIn) {

            if (detailsLayout.hasValidShowId) {

                // The hero theme is preferred and the show theme is the fallback. The "auth" image
                // is looked up only in whichever theme was chosen.
                var theme = detailsLayout.getHeroTheme()
                if (theme == null) {
                    theme = detailsLayout.getShowTheme()
                }

                // The layout id is required here, and the !! throws if it is null even when the
                // show id is valid.
                val contentId = detailsLayout.id!!
                val showTitle = detailsLayout.show?.title
                // This is null when the chosen theme is missing or has no "auth" image, and the
                // view then receives a null background.
                val authBackgroundUrl =
                    theme
                        ?.images?.getImage("auth", context)
                        ?.assetUrl

                view.showUpSellScreen(contentId, showTitle, authBackgroundUrl)
            }
        }
    }

    override fun handleModuleClicked(position: Int, moduleName: String?) {
        // When the view passes no module name, the click label comes from the module at that
        // position in the filtered list.
        trackClick(moduleName ?: getModuleTitleAtPosition(position))
    }

    override fun init() {
        // Each subscription is stored so that onDestroy cancels it. Subscribing to the load
        // immediately switches the view into its loading state.
        disposables += subscribeToMvpdAuthenticationEvents()
        disposables += subscribeToPageExitEvents()
        disposables += subscribeToLoadContentDetails()
    }

    override fun onDestroy() {
        // clear disposes every held subscription but keeps the container usable, so later adds are
        // not disposed on the spot.
        disposables.clear()
    }

    override fun onPause() {
        viewInFocus = false
    }

    override fun onResume() {
        viewInFocus = true

        if (refreshOnResume) {
            refreshOnResume = false
            // This shows whatever layout is stored now, which may be a newer one that
            // requestLayout saved while the view was paused.
            view.displayLayout(detailsLayout)
        }

        // The forced logout check runs on every resume, whether or not a refresh was pending.
        if (oneIdSessionDelegate.checkHasReceivedForcedLogout()) {
            view.displayForcedOneIdLogoutError()
        }
    }

    override fun onTrackPageView() {
        // A page view needs the selected module to exist. For example, a layout with no non-empty
        // About or TileGroup modules gives an empty list, getOrNull(0) is null, and a page error
        // is reported instead of a view.
        if (getFilteredDetails().getOrNull(lastSelectedModulePosition) == null) {
            handlePageError("Error Tracking Page View: Module was null")
            return
        }

        // Shows and movies report through their show object, and nothing is tracked if show is
        // null. Any other layout is treated as a collection.
        if (detailsLayout.isShow || detailsLayout.isMovie) {
            detailsLayout.show?.let { show ->
                analyticsTracker.trackShowPageView(show, getAnalyticsLayoutData())
            }
        } else {
            analyticsTracker.trackCollectionPageView(getAnalyticsLayoutData(), layout = detailsLayout)
        }
    }

    override fun setupRatingInfo(isSignedIn: Boolean) {
        // When the rating should be visible but the show yields no icon resource, the view is left
        // as it was, neither shown nor hidden.
        if (ancineRatingVisibility(country, isSignedIn)) {
            val ratingIconResId: Int? = detailsLayout.show?.getAncineRatingIconResourceId()

            if (ratingIconResId != null) {
                view.showContentRating(ratingIconResId)
            }

        } else {
            view.hideContentRating()
        }
    }

    @SuppressLint("CheckResult")
    override fun goToAboutPage() {
        // The key-information module's buttons decide the target. If both an "about" and a
        // "guests" button exist, about wins, because when takes the first matching branch.
        val showKeyInformationModule: FreeText? = detailsLayout.modules?.getKeyInformation()

        when {
            showKeyInformationModule?.buttons.containsType("about") -> {
                // about() gives a module index, and getOrNull turns a missing or out-of-range
                // index into null, in which case nothing is tracked or opened.
                val aboutModule = detailsLayout.modules?.let { it.getOrNull(it.about()) }

                if (aboutModule != null) {
                    trackClick("about_the_show")
                    navigator.goToContentDetailsAboutPage(aboutModule, detailsLayout.show, detailsLayout.getShowTheme())
                }
            }
            showKeyInformationModule?.buttons.containsType("guests") -> {
                // The branch was chosen by button type, but the button itself is picked by its
                // onPress value. If no button has onPress "guests", button is null and no load
                // starts.
                val button = showKeyInformationModule?.buttons?.firstOrNull { it.onPress == "guests" }

                // The click is tracked only after the guests load succeeds, with an empty label
                // when the button has no title. A failed load is only logged and does not
                // navigate.
                button?.resource?.let { resource ->
                    disposables.add(contentManager.loadGuests(resource)
                        .observeOn(observeOn)
                        .subscribeOn(subscribeOn)
                        .subscribe({ result ->

                            trackClick(button.title ?: "")

                            navigator.goToContentDetailsAboutPage(result, detailsLayout.show, detailsLayout.getShowTheme())
                        }, { throwable ->
                            Groot.error(tag, "Error loading guests", throwable)
                        }))
                }
            }
        }
    }

    override fun toggleFavoriteStatus() {
        // The decision uses the cached state, so it follows the last confirmed server result
        // rather than any in-flight change.
        if (isFavorite()) {
            removeShowFromFavorites()
        } else {
            addShowToFavorites()
        }
    }

    override fun trackClick(ctaText: String) {
        analyticsTracker.trackClick(ctaText, getAnalyticsLayoutData())
    }

    override fun trackPageExit() {
        // Once per page view, as the base reports it: the report reaches this page's own exit
        // subscription too.
        if (hasTrackedPageView) {
            shouldTrackPageView = true
            trackPageExit(true)
        }
    }

    override fun videoClicked() {
        // Marks the page for a redisplay when it resumes after playback.
        refreshOnResume = true
    }

    /**
     * The index addresses the filtered module list, and an out-of-range index throws.
     */
    override fun getDetailAt(index: Int): LayoutModule = getFilteredDetails()[index]

    override fun isFavorite(): Boolean {
        return isFavorite
    }

    fun setFavorite(value: Boolean) {
        isFavorite = value
    }

    /**
     * Selection order is: the first module flagged selected, else the first about tab, else 0. For
     * example, filtered modules [TileGroup, About, TileGroup(selected)] give 2, and with no
     * selected flag they give 1.
     */
    private fun getFirstSelectedModuleIndex(): Int {
        val firstSelectedModuleIndex = getFilteredDetails().indexOfFirst { it.selected }

        if (firstSelectedModuleIndex != -1) return firstSelectedModuleIndex

        // if no pre-selected module was specified on the layout, select the first module with an "about" tab
        val firstAboutTabModuleIndex = getFilteredDetails().about()

        if (firstAboutTabModuleIndex != -1) return firstAboutTabModuleIndex

        // if still no pre-selected module is found on the layout, select the first module
        return 0
    }

    override fun getDetailCount(): Int {
        return getFilteredDetails().size
    }

    override fun analyticsLayoutDataFor(position: Int): AnalyticsLayoutData {
        // An out-of-range position yields a null module, but the requested position and
        // videoStartSource are still passed along.
        return getFilteredDetails().getOrNull(position).let { AnalyticsLayoutData(detailsLayout, it, position, videoStartSource) }
    }

    fun getAnalyticsLayoutData(): AnalyticsLayoutData {
        // Built from the remembered selection, and unlike analyticsLayoutDataFor it passes no
        // videoStartSource.
        return getFilteredDetails()
            .getOrNull(lastSelectedModulePosition).let { AnalyticsLayoutData(detailsLayout, it, lastSelectedModulePosition) }
    }

    private fun getFilteredDetails(): List<LayoutModule> {
        // Recomputed from the current detailsLayout on every call, so after requestLayout swaps
        // the layout, the same positions refer to the new list.
        return filterModules(detailsLayout)
    }

    private fun filterModules(layout: Layout): List<LayoutModule> {
        // Only non-empty About and TileGroup modules count. FreeText modules, which feed the
        // utility bar, never appear in positions or counts.
        return layout.getNonEmptyModules()
            .filter { it is About || it is TileGroup }
    }

    private fun getModuleTitleAtPosition(position: Int): String {
        val module = getFilteredDetails().getOrNull(position)
        // A missing module reports a page error and returns an empty title straight from the
        // function.
        return if (module == null) {
            handlePageError("Error Tracking Page View: Module was null")
            return ""
        } else {
            // The label falls back from title to name to type name, and finally to an empty
            // string.
            module.title ?: module.name ?: module.getType()?.name ?: ""
        }
    }

    private fun handlePageError(errorMessage: String) {
        analyticsTracker.trackPageError(Throwable(errorMessage))
    }

    private fun loadCollectionDetails(collection: Collection?) {
        // Nothing is shown when the layout has no collection.
        collection?.let {
            view.showCollectionDetails(collection)
        }
    }

    private fun loadCollectionTheme(theme: Theme?) {
        val heroImage: Image? = theme?.images?.getImage("collection-hero", context)
        val heroWideImage: Image? = theme?.images?.getImage("collection-hero-wide", context)
        val brandLogo: Image? = theme?.images?.getImage("collection-logo", context)

        // The regular hero image wins over the wide one, and the banner is left unset when neither
        // exists.
        if (heroImage != null) {
            view.showCollectionBanner(heroImage.assetUrl)
        } else if (heroWideImage != null) {
            view.showCollectionBanner(heroWideImage.assetUrl)
        }

        if (brandLogo != null)
            view.showCollectionLogo(brandLogo.assetUrl)
    }

    private fun loadContentDetailsError(throwable: Throwable) {
        Groot.error(tag, "Content load error: ${throwable.message}", throwable)
    }

    private fun loadContentDetailsSuccess(detailsLayout: Layout) {
        // The layout must be stored first, because the theme, favourite and selection steps below
        // all read detailsLayout. The selection is also computed before trackPageView so that the
        // view is attributed to the chosen module.
        this.detailsLayout = detailsLayout
        loadContentDetailsUtilityBar(detailsLayout)
        loadTheme(detailsLayout.getShowTheme())
        loadCollectionDetails(detailsLayout.collection)
        setupFavoriteStatus()
        view.displayLayout(detailsLayout)
        // max keeps the stored position from going below 0. With an empty filtered list it is
        // still 0, and onTrackPageView then reports a page error.
        lastSelectedModulePosition = max(getFirstSelectedModuleIndex(), 0)
        trackPageView()
    }

    private fun loadContentDetailsUtilityBar(layout: Layout) {

        var theme: String? = null
        var call: String? = null
        var myList: String? = null
        var myListSubTitle: String? = null
        var myListEnabled: Boolean = false
        var about: String? = null
        var aboutEnabled: Boolean = false
        // Only the first FreeText module feeds the bar. Both "about" and "guests" buttons write
        // the same about fields, so the last one in the list wins, and a "guests" button after an
        // "about" button replaces both its title and its enabled state.
        layout.modules?.filterIsInstance<FreeText>()
            ?.firstOrNull()?.apply {
                theme = title
                call = content
                buttons?.forEach { button ->
                    when (button.type.orEmpty()) {
                        "oneid_mylist" -> {
                            myList = button.title
                            myListSubTitle = button.subtitle

                            // My List availability follows the global flag, not anything on the
                            // button.
                            myListEnabled = Guardians.isMyListEnabled
                        }
                        "about" -> {
                            about = button.title
                            // About is enabled only when the button has a title and the layout
                            // holds an ABOUT module. Null modules count as false.
                            aboutEnabled = about != null && layout.modules?.any { it.getType() == LayoutModuleType.ABOUT } ?: false
                        }
                        "guests" -> {
                            about = button.title
                            // Guests is enabled only when the button has both a title and a
                            // resource to load.
                            aboutEnabled = about != null && button.resource != null
                        }
                    }
                }
            }

        // the bar is hidden only when it has no text at all and neither action is enabled
        val hasText = listOfNotNull(theme, call, myList, myListSubTitle, about).isNotEmpty()

        if (hasText || myListEnabled || aboutEnabled) {
            view.showUtilityBar(
                theme = theme,
                call = call,
                myList = myList,
                myListSubTitle = myListSubTitle,
                myListEnabled = myListEnabled,
                about = about,
                aboutEnabled = aboutEnabled
            )
        } else {
            view.hideUtilityBar()
        }
    }

    private fun loadShowTheme(theme: Theme?) {

        val backgroundMaskLogo = theme?.images?.getImage("showLogoCentered", context)
        val logo: Image? = theme?.images?.getImage("showLogoPinned", context)
        val brandLogo: Image? = theme?.images?.getImage("showNetworkLogo", context)
        // The ratio is the pinned logo height over the centered logo height, so 60 and 240 give
        // 0.25. It is null when either image is missing.
        val logoRatio = if (backgroundMaskLogo != null && logo != null) logo.height.toFloat() / backgroundMaskLogo.height else null

        // The network-logo variant needs both the flag and the image. If the flag is on but the
        // image is missing, the plain logo is shown instead.
        if (Guardians.getThemeNetworkLogoEnabled() && brandLogo != null) {
            view.showNetworkLogo(
                brandLogo.assetUrl,
                backgroundMaskLogo?.assetUrl,
                detailsLayout.show?.title,
                logoRatio,
                detailsLayout.show?.brand?.displayName
            )
        } else {
            view.showLogo(
                backgroundMaskLogo?.assetUrl,
                detailsLayout.show?.title,
                logoRatio
            )
        }
    }

    private fun loadTheme(theme: Theme?) {
        // Colours are applied only when the theme defines them, so any colour set earlier is
        // otherwise left unchanged.
        theme?.getPrimaryColor()?.let { view.setBackgroundColor(it) }
        theme?.getSecondaryColor()?.let { view.setButtonBackgroundColor(it) }
        // Collection or show theming is chosen, and the background call runs in either case, with
        // a null URL when the theme has no background image.
        if (isCollection) loadCollectionTheme(theme) else loadShowTheme(theme)
        view.showBackground(theme?.getShowDetailsBackgroundImage(context)?.assetUrl)
    }

    private fun setupFavoriteStatus() {
        // With My List off or no valid show id, isFavorite stays unchanged and the view's
        // favourite state is not set.
        if (!Guardians.isMyListEnabled) {
            return
        }

        if (!detailsLayout.hasValidShowId) {
            return
        }

        val showId = detailsLayout.show!!.id
        // Read from the local profile, with no network call.
        val isFavorite = profileManager.isLocalFavoriteShow(showId)
        setFavorite(isFavorite)
        view.setFavoriteState(isFavorite, false)
    }

    @SuppressLint("CheckResult")
    private fun addShowToFavorites() {
        // The show-id check comes before the !! on show, which is what makes that dereference
        // valid.
        if (detailsLayout.hasValidShowId) {
            val showId = detailsLayout.show!!.id

            // doOnSubscribe raises the loading indicator and doFinally lowers it after either
            // success or error. Results are delivered on observeOn.
            profileManager.addFavoriteShow(showId)
                .observeOn(observeOn)
                .subscribeOn(subscribeOn)
                .doOnSubscribe {
                    view.setFavoriteLoadingState(true)
                }
                .doFinally {
                    view.setFavoriteLoadingState(false)
                }
                .subscribe({
                    Groot.info(tag, "add favorite show $showId")
                    trackAddingShowToFavorites()
                    // The cached flag flips only after the server confirms, and the view then
                    // reads it back.
                    setFavorite(true)
                    view.setFavoriteState(isFavorite())
                }, { throwable ->
                    Groot.error(tag, "Error when adding favorite show: $showId", throwable)
                    view.displayFavoriteNetworkError()
                    view.setFavoriteLoadingState(false)
                    trackAddFavoritesError(showId)
                })
        } else {
            // Without a show id, no request is made and the error is shown and tracked without an
            // id.
            Groot.error(tag, "Error when adding favorite show, no valid show id")
            view.displayFavoriteNetworkError()
            view.setFavoriteLoadingState(false)
            trackAddFavoritesError()
        }
    }

    @SuppressLint("CheckResult")
    private fun removeShowFromFavorites() {
        if (detailsLayout.hasValidShowId) {
            val showId = detailsLayout.show!!.id

            profileManager.removeFavoriteShow(showId)
                .observeOn(observeOn)
                .subscribeOn(subscribeOn)
                .doOnSubscribe {
                    view.setFavoriteLoadingState(true)
                }
                .doFinally {
                    view.setFavoriteLoadingState(false)
                }
                .subscribe({
                    Groot.info(tag, "removed favorite show $showId")
                    // Setting the flag before tracking does not change the tracked data, which
                    // reads only the layout.
                    setFavorite(false)
                    trackRemovingShowFromFavorites()
                    view.setFavoriteState(isFavorite())
                }, { throwable ->
                    Groot.error(tag, "Error when removing favorite show: $showId", throwable)
                    view.displayFavoriteNetworkError()
                    view.setFavoriteLoadingState(false)
                    trackRemoveFavoritesError(showId)
                })
        } else {
            // Without a show id, no request is made and the failure is tracked without an id.
            view.displayFavoriteNetworkError()
            view.setFavoriteLoadingState(false)
            Groot.error(tag, "Error when adding favorite show, no valid show id")
            trackRemoveFavoritesError()
        }
    }

    private fun requestLayout() {
        // Reloads the details for the same holder, and the disposable is stored below so that
        // onDestroy cancels a pending reload.
        val disposable = contentManager.loadContentDetails(contentHolder, true)
            .observeOn(observeOn)
            .subscribeOn(subscribeOn)
            .subscribe({ updatedLayout ->

                detailsLayout = updatedLayout

                // While the view is visible, the new layout is displayed at once with the loading
                // state toggled around it. Otherwise display waits for onResume through
                // refreshOnResume.
                if (viewInFocus) {
                    view.toggleLoadingState(true)
                    view.displayLayout(updatedLayout)
                    view.toggleLoadingState(false)

                    Groot.debug(tag, "onNext requesting layout and refreshing show details page")

                    refreshOnResume = false
                } else {
                    refreshOnResume = true
                }
            }, { throwable ->
                Groot.error(tag, "onError failed to request layout and refresh show details page.", throwable)
                handlePageLoadingError(throwable)
            })
        disposables.add(disposable)
    }

    /**
     * This is the initial load. The loading state is switched on at subscribe and off only on
     * success.
     */
    private fun subscribeToLoadContentDetails(): Disposable = contentManager.loadContentDetails(contentHolder)
        .observeOn(observeOn)
        .doOnSubscribe {
            view.toggleLoadingState(true)
        }
        .doOnSuccess {
            view.toggleLoadingState(false)
        }

        .subscribe({ result: Layout ->
            loadContentDetailsSuccess(result)
        }, { error: Throwable ->
            loadContentDetailsError(error)
        })

    // the first emission is skipped so that only later authentication changes reload the layout
    private fun subscribeToMvpdAuthenticationEvents(): Disposable = authManager.metadataObservable()
        .skip(1)
        .subscribeOn(subscribeOn)
        .observeOn(observeOn)
        .subscribe({
            // Each authentication change after the first emission reloads the layout through
            // requestLayout.
            requestLayout()
        }, { throwable ->
            Groot.error(tag, "Error on Mvpd Authentication Observable", throwable)
        })

    private fun trackAddingShowToFavorites() {
        // Two events are sent: a click first, then the list add, labelled with the layout title,
        // else the show title, else an empty string.
        trackClick("add_favorite")

        analyticsTracker.trackManualAddToList(detailsLayout.show, detailsLayout.title ?: detailsLayout.show?.title ?: "")
    }

    private fun trackRemovingShowFromFavorites() {
        trackClick("remove_favorite")

        analyticsTracker.trackManualRemoveFromList(detailsLayout.show, detailsLayout.title ?: detailsLayout.show?.title ?: "")
    }

    private fun trackAddFavoritesError(showId: String? = null) {
        // The message records whether the failure happened with or without a show id.
        if (showId == null) analyticsTracker.trackError(Throwable("Error adding show. Had no showId"))
        else analyticsTracker.trackError(Throwable("Error adding show $showId to favorites"))
    }

    private fun trackRemoveFavoritesError(showId: String? = null) {
        if (showId == null) analyticsTracker.trackError(Throwable("Error removing show. Had no showId"))
        else analyticsTracker.trackError(Throwable("Error removing show $showId from favorites"))
    }

    fun trackPageExit(endedAutomatically: Boolean = true) {

        // Leaving before the layout has loaded reports no exit event.
        if (!::detailsLayout.isInitialized) return

        // Shows and movies use the show exit event and anything else uses the collection event,
        // the same split as onTrackPageView.
        if (detailsLayout.isShow || detailsLayout.isMovie)
            analyticsTracker.trackShowPageExit(getAnalyticsLayoutData(), endedAutomatically)
        else
            analyticsTracker.trackCollectionPageExit(getAnalyticsLayoutData(), endedAutomatically)
    }

    private companion object {

        /**
         * The log tag for every Groot call in this presenter.
         */
        private const val tag = "ContentDetailsPresenter"
    }
}
