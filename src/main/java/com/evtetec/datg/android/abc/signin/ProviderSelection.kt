/*
 * Declares the view and presenter contracts for a provider list screen, extending the
 * ProviderChooser contracts with showing providers, moving to more providers and choosing a
 * country.
 */
package com.evtetec.datg.android.abc.signin

import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.android.abc.signin.models.ProviderItem
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.presentation.model.Country

import io.reactivex.Observable

interface ProviderSelection {

    interface View : ProviderChooser.View {
        fun showProviders(providers: List<ProviderItem>)
        /**
         * Carries the same context that provider login receives, without the URL and provider.
         */
        fun goToMoreProviders(playerData: PlayerData?, heroData: HeroData?, isLive: Boolean, brand: Brand?)
        fun goToCountrySelection()
    }

    interface Presenter : ProviderChooser.Presenter {
        /**
         * Stream of Country values for the view to observe.
         */
        val countryNameObservable: Observable<Country>
        fun goToMoreProviders(index: Int)
        @Suppress("unused")
        fun goToMoreInfo(url: String)
        fun goToCountrySelection()
    }
}
