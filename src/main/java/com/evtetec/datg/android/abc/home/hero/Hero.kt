/*
 * Declares the contract between the hero carousel view and its presenter. The view shows the
 * heroes, a loading state, a button for each hero and an external-link warning. The presenter is
 * set up from a Layout, follows the current position and opens hero content.
 */
package com.evtetec.datg.android.abc.home.hero

import com.evtetec.datg.android.abc.common.ui.PageView
import com.evtetec.datg.android.abc.common.ui.TilePagePresenter
import com.evtetec.datg.nebula.pluto.model.Layout
import io.reactivex.Observable

interface Hero {
    interface View : PageView {
        fun showHeroes(heroes: List<HeroData>)

        fun showHeroLoading()
        fun hideHeroLoading()

        fun setupHeroButton(heroData: HeroData)

        /**
         * The callback is handed to the view along with the warning, so the step that follows the
         * warning is left to the view.
         */
        fun showHeroExternalLinkWarning(onExternalLink: () -> Unit)
    }

    interface Presenter : TilePagePresenter {
        fun destroy()

        fun init(layout: Layout)
        fun handlePageLoadingError(throwable: Throwable, heroData: HeroData)
        fun onItemChanged(position: Int)
        fun goToHeroContent(heroData: HeroData): Observable<Any>
    }
}
