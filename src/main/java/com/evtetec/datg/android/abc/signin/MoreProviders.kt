/*
 * Sets the presenter and view contract for the more-providers screen on top of the provider
 * chooser contract: the presenter filters providers by query, and the view shows them.
 */
package com.evtetec.datg.android.abc.signin

import com.evtetec.datg.android.abc.signin.models.DistributorItem

interface MoreProviders {

    interface Presenter : ProviderChooser.Presenter {
        fun filterProviders(query: String?)
        val providers: List<DistributorItem>
    }

    interface View : ProviderChooser.View {
        fun showProviders(providers: List<DistributorItem>)
        fun onDataSetChanged(isNewData: Boolean)
    }
}
