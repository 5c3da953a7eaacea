package com.evtetec.datg.android.abc.signin.country

import com.evtetec.datg.nebula.presentation.model.Country

/** Contract between the country picker of the TV-provider sign-in and its presenter. */
interface CountrySelection {

    interface View {
        fun onDataSetChanged(isEmpty: Boolean)
        fun showProgress()
        fun hideProgress()
        fun goToMoreProviders()
    }

    interface Presenter {
        var countries: MutableList<Country>
        fun destroy()
        fun filterCountries(text: String)
        fun getTranslatedCountryName(country: Country): String
        fun selectCountry(country: Country)
    }
}
