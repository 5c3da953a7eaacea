package com.evtetec.datg.android.abc.signin

import com.evtetec.datg.android.abc.common.ui.PagePresenter
import com.evtetec.datg.android.abc.common.ui.PageView
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.presentation.model.Distributor

/**
 * Defines the contract between the provider choosers (view) and its presenter. The presenter is
 * responsible of preparing the data for use by its viewer.
 */
interface ProviderChooser {

    /**
     * destroy is called from the activity's onDestroy. refreshAuthenticationStatusIfNeeded runs on
     * every resume, including the return from provider sign-in.
     */
    interface Presenter : SignInFlow.Presenter, PagePresenter {
        fun init(isLive: Boolean)
        fun selectProvider(provider: Distributor, position: Int)
        fun destroy()
        val isProviderLoginInProgress: Boolean
        fun refreshAuthenticationStatusIfNeeded()
        fun openMoreInfoLink(url: String, webViewTitle: String)
    }

    /**
     * Starts the provider's sign-in screen; its result is passed back to the presenter.
     */
    interface View : SignInFlow.View, PageView {
        override fun showGenericErrorDialog()
        fun goToProviderLogin(
            providerUrl: String,
            distributor: Distributor,
            playerData: PlayerData?,
            heroData: HeroData?,
            brand: Brand?,
            isLive: Boolean
        )
    }
}
