/*
 * Declares the view and presenter contracts for a content-details about page. The presenter drives
 * the view's title, description, background, logos and rating display, alongside lifecycle calls
 * onCreate and onDestroy.
 */
package com.evtetec.datg.android.abc.details.about

import com.evtetec.datg.android.abc.common.ui.PagePresenter
import com.evtetec.datg.android.abc.common.ui.PageView

interface ContentDetailsAbout {

    interface View : PageView {

        fun setTitle(title: String?)
        fun setDescription(description: String?)
        fun setBackgroundColor(color: Int)
        fun showBackground(url: String?)
        fun showLogo(url: String?)
        /**
         * The rating area is either shown with a rating id and description or hidden.
         */
        fun showContentRating(ratingId: Int, description: String)
        fun hideContentRating()
        fun showBrandLogo(logoUrl: String?, brandName: String?)
    }

    interface Presenter : PagePresenter {

        fun onCreate()
        fun onDestroy()
        fun trackBackArrow()
        fun setupRatingInfo(showRatingInfo: Boolean)
        val country: String?
    }
}
