/*
 * Declares the contract between the content details presenter and its view. The presenter exposes
 * the page's layout modules by index and count, and handles module clicks, favorites, rating setup
 * and navigation. The view renders what the presenter pushes to it, such as the layout, logos,
 * banner, utility bar, favorite state and error messages. Both sides also extend the shared page
 * and lifecycle interfaces.
 */
package com.evtetec.datg.android.abc.details

import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.common.Lifecycle
import com.evtetec.datg.android.abc.common.ui.PagePresenter
import com.evtetec.datg.android.abc.common.ui.PageView
import com.evtetec.datg.android.abc.profile.resiliency.ProfileResiliency
import com.evtetec.datg.nebula.pluto.model.Collection
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule

interface ContentDetails {
    interface Presenter : PagePresenter, Lifecycle.Presenter {
        fun init()
        /**
         * The defaults are fixed here: a call with no arguments passes position 0 and a null
         * title, and Kotlin does not let implementations declare their own defaults for these
         * parameters.
         */
        fun handleModuleClicked(position: Int = 0, title: String? = null)
        /**
         * Pairs with getDetailCount, so callers can walk the modules as an indexed list.
         */
        fun getDetailAt(index: Int): LayoutModule
        fun analyticsLayoutDataFor(position: Int): AnalyticsLayoutData?
        fun getDetailCount(): Int
        fun toggleFavoriteStatus()
        fun handleAddFavoritesSuccess()
        fun isFavorite(): Boolean
        fun setupRatingInfo(withRating: Boolean)
        fun videoClicked()
        fun goToAboutPage()
        fun cancelPendingNavigation()
    }

    interface View : PageView, ProfileResiliency.View {
        fun displayLayout(layout: Layout)
        fun setFavoriteLoadingState(loading: Boolean)
        /**
         * Callers that leave out animate get an animated change.
         */
        fun setFavoriteState(favorite: Boolean, animate: Boolean = true)
        fun showCollectionLogo(url: String?)
        fun showLogo(url: String?, captionImageUrl: String?, fallbackLogoSizeToShow: Float?)
        fun showCollectionBanner(url: String?)
        fun showNetworkLogo(url: String?, urlNight: String?, title: String?,
                            fallbackLogoSizeToShow: Float?, contentDescription: String?)
        fun showCollectionDetails(collection: Collection)
        fun showUtilityBar(theme: String?, call: String?, myList: String?,
                           myListSubTitle: String?, myListEnabled: Boolean, about: String?,
                           aboutEnabled: Boolean)
        fun showContentRating(drawableRes: Int)
        fun hideContentRating()
        fun showBackground(backgroundUrl: String?)
        fun setBackgroundColor(backgroundColor: Int)
        fun setButtonBackgroundColor(color: Int)
        fun hideUtilityBar()
        fun showUpSellScreen(showId: String, title: String?, description: String?)
        fun displayFavoriteNetworkError()
        fun displayForcedOneIdLogoutError()
    }
}
