/*
 * Drives the about screen. On onCreate it subscribes to page-exit events and turns an About or
 * FreeText module into AboutInformation, whose logo, title and description it sends to the view.
 * It then applies the optional theme's color, brand logo and background. Every analytics call uses
 * one AnalyticsLayoutData built from the module. Rating display depends on the country from the
 * geo repository and a displayRating flag. onDestroy clears the subscriptions collected in
 * disposables.
 */
package com.evtetec.datg.android.abc.details.about

import android.content.Context
import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.extensions.ancineRatingVisibility
import com.evtetec.datg.android.abc.common.extensions.getAncineRatingIconResourceId
import com.evtetec.datg.android.abc.common.extensions.getImage
import com.evtetec.datg.android.abc.common.extensions.getPrimaryColor
import com.evtetec.datg.android.abc.common.extensions.getShowDetailsBackgroundImage
import com.evtetec.datg.android.abc.common.extensions.getThemeNetworkLogoEnabled
import com.evtetec.datg.android.abc.common.extensions.plusAssign
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Show
import com.evtetec.datg.nebula.pluto.model.module.About
import com.evtetec.datg.nebula.pluto.model.module.FreeText
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import io.reactivex.disposables.CompositeDisposable

class ContentDetailsAboutPresenter(
    private val context: Context,
    override val view: ContentDetailsAbout.View,
    override val analyticsTracker: AnalyticsTracker,
    private val show: Show?,
    val about: LayoutModule,
    val theme: com.evtetec.datg.nebula.pluto.model.Theme?,
    private val geoStatusRepository: GeoStatusRepository
    ) : ContentDetailsAbout.Presenter {

    override var shouldTrackPageView = true

    private val disposables = CompositeDisposable()
    private val analyticsLayoutData = AnalyticsLayoutData(module = about)

    /**
     * Read once, when the presenter is built.
     */
    override val country: String? = geoStatusRepository.country

    /**
     * Examples: title "About" and show "Lost" in an English region give "About Lost", but outside
     * one give "Lost". Title "About" with no show gives "About" in an English region and null
     * outside one. A null title gives the show title, and two nulls give null.
     */
    private fun formatAboutTitle(title: String?, showTitle: String?): String? {
        var formattedTitle: String? = title

        when {
            title == null && showTitle == null -> formattedTitle = null
            title != null && geoStatusRepository.inEnglishRegion -> formattedTitle =
                    title + if (showTitle != null) " " + showTitle else ""
            else -> formattedTitle = showTitle
        }

        return formattedTitle
    }

    private fun loadAboutData(information: AboutInformation, show: Show?) {
        view.showLogo(information.assetUrl)
        view.setTitle(formatAboutTitle(information.title, show?.title))
        view.setDescription(information.description)

        // Tracked only after the view is filled, and only for About or FreeText modules.
        trackPageView()
    }

    private fun loadTheme(theme: com.evtetec.datg.nebula.pluto.model.Theme) {
        theme.getPrimaryColor()?.let {
            // The background color is set only when the theme has a primary color.
            view.setBackgroundColor(it.toInt())
        }

        // The brand logo is attempted only when this config flag is on; a null url makes the view
        // skip it.
        if (Guardians.getThemeNetworkLogoEnabled()) {
            val brandImageUrl = theme.images?.getImage("showNetworkLogo", context)?.assetUrl
            view.showBrandLogo(brandImageUrl, show?.brand?.displayName)
        }

        val showDetailsImageUrl = theme.getShowDetailsBackgroundImage(context)?.assetUrl
        view.showBackground(showDetailsImageUrl)
    }

    override fun onCreate() {
        disposables += subscribeToPageExitEvents()

        // Any other module type loads nothing and tracks no page view.
        if (about is About) {
            loadAboutData(AboutInformation(about, context), show)
        } else if (about is FreeText) {
            loadAboutData(AboutInformation(about, context), show)
        }

        theme?.let {
            loadTheme(theme)
        }
    }

    override fun onDestroy() {
        // clear disposes the subscriptions but keeps the container usable.
        disposables.clear()
    }

    override fun onTrackPageExit() {
        analyticsTracker.trackPageExit(analyticsLayoutData)
    }

    override fun onTrackPageView() {
        // Page views are tracked only when a show is present.
        show?.apply { analyticsTracker.trackShowPageView(this, analyticsLayoutData) }
    }

    override fun setupRatingInfo(displayRating: Boolean) {
        // When the rating should be hidden, the view hides it. When it should be shown but there
        // is no show or no icon id, nothing is called and the view keeps its layout state.
        if (ancineRatingVisibility(country, displayRating)) {
            val ratingIconId: Int? = show?.getAncineRatingIconResourceId()
            // An empty title lets the view swap in the fallback text when the icon is the fallback
            // one.
            val ratingTitle: String = show?.indicativeClassification ?: ""
            if (ratingIconId != null) {
                view.showContentRating(ratingIconId, ratingTitle)
            }
        } else {
            view.hideContentRating()
        }
    }

    override fun trackBackArrow() {
        trackClick("back_arrow")
    }
}
