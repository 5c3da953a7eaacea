/*
 * Loads the global distributor's countries once at construction and keeps them as the full list.
 * It exposes a filtered copy in countries, which the adapter reads directly. Filtering matches
 * each country's name in the default language locale, falling back to English, and every change is
 * reported through view.onDataSetChanged.
 */
package com.evtetec.datg.android.abc.signin.country

import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.signin.models.DistributorInfo
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.nebula.presentation.model.Country

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable

import java.util.NoSuchElementException

class CountrySelectionPresenter(
    private val view: CountrySelection.View,
    private val authenticationManager: AuthenticationManager,
    private val distributorRepository: DistributorRepository,
    private val geoStatusRepository: GeoStatusRepository
) : CountrySelection.Presenter {

    /**
     * filterCountries clears and refills this same instance, while a successful fetch replaces it
     * with a fresh copy of the full list.
     */
    override var countries: MutableList<Country> =mutableListOf()
    private var fullListOfCountries: List<Country> = listOf()
    private var locale: String = geoStatusRepository.getDefaultLanguageLocale()
    private var countryListDisposable: Disposable? = null

    init {
        countryListDisposable?.dispose()
        getAvailableCountries()
    }

    private fun getAvailableCountries() {
        // Fetches on the io scheduler and delivers on the main thread, so both consumers can touch
        // the view. An error leaves countries unchanged and only refreshes the empty state.
        countryListDisposable = distributorRepository
                .getGlobalDistributorInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<DistributorInfo> { info ->
                            fullListOfCountries = info.countries?.toMutableList()
                                ?: throw NoSuchElementException("Error requesting Country list")
                            countries = fullListOfCountries.toMutableList()
                            view.onDataSetChanged(countries.isEmpty())
                        },
                        Consumer<Throwable> { view.onDataSetChanged(countries.isEmpty()) }
                )
    }

    override fun destroy() {
        countryListDisposable?.dispose()
    }

    override fun filterCountries(text: String) {
        // Until a fetch succeeds there is nothing to filter, so queries are ignored. Matching is a
        // case-insensitive substring test: with Germany and Niger, GER keeps both, and blank text
        // keeps all.
        if (fullListOfCountries.isEmpty()) { return }
        countries.clear()
        fullListOfCountries.forEach { country ->
            if (text.isBlank() ||
                getTranslatedCountryName(country).toLowerCase().contains(text.toLowerCase())) {
                countries.add(country)
            }
        }
        view.onDataSetChanged(countries.isEmpty())
    }

    override fun getTranslatedCountryName(country: Country): String {
        // Throws when neither the locale nor en has a translation, and that failure reaches both
        // filtering and row binding.
        val name: String? = country.translations?.get(locale)
                ?: country.translations?.get("en")
        return name ?: throw NoSuchElementException("Error getting country name")
    }

    override fun selectCountry(country: Country) {
        authenticationManager.selectCountry(country)

        view.goToMoreProviders()
    }
}
