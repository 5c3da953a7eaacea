/*
 * Fetches a page layout for a route from Pluto, tailors the request to the user's last known
 * sign-in state and the current geo settings, then strips out tiles whose type is not listed as
 * supported. getLayoutByRoute is the only public entry. It turns the auth status into an
 * AuthLevel, which feeds both the layout and the module parameters. The work is subscribed on the
 * io scheduler and results are delivered on the Android main thread.
 */
package com.evtetec.datg.android.abc.startup

import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.AuthLevel
import com.evtetec.datg.nebula.pluto.Pluto
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.nebula.pluto.param.LayoutModuleParams
import com.evtetec.datg.nebula.pluto.param.LayoutParams
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.auth.AuthenticationStatus

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class ApiProxy(private val authenticationManager: AuthenticationManager, private val geoStatusRepository: GeoStatusRepository) {

    private fun <T : Any> Single<T>.applySchedulers(): Single<T> {
        return subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getLayoutByRoute(url: String): Single<Layout> {
        return checkAuthenticationStatus()
            .flatMap { authenticationStatus ->
                val authLevel = getAuthLevelBasedOn(authenticationStatus)

                requestLayoutByParams(
                    LayoutParams.Builder(url)
                        .authLevel(authLevel)
                        .defaultLanguage(geoStatusRepository.getDefaultLanguage())
                        .country(geoStatusRepository.getCountry())
                        .distributionChannel(geoStatusRepository.getDistributionChannel())
                        .displayProfile(geoStatusRepository.getDisplayProfile())
                        .build(),
                    getLayoutModuleParams(authLevel)
                )
            }
            .applySchedulers()
    }

    private fun checkAuthenticationStatus(): Single<AuthenticationStatus> {
        // Single.just captures the status when getLayoutByRoute is called, not when the result is
        // subscribed, so a later sign-in does not change a request that is already built.
        return Single.just(authenticationManager.lastKnownAuthenticationStatus)
    }

    private fun getAuthLevelBasedOn(authenticationStatus: AuthenticationStatus): AuthLevel {
        return if (authenticationStatus is Authenticated) {
            AuthLevel.AUTHENTICATED
        } else {
            AuthLevel.UNAUTHENTICATED
        }
    }

    private fun requestLayoutByParams(params: LayoutParams,
                                      moduleParams: LayoutModuleParams): Single<Layout> {
        // Filtering runs in doOnSuccess, so subscribers receive the same Layout object already
        // trimmed.
        return Pluto.requestLayout(params, moduleParams).doOnSuccess {
            it.modules?.forEach {
                filterTiles(it)
            }
        }
    }

    /**
     * This value is recomputed on each read: it is the show layout's paginationSize when that is
     * positive, else 10. A missing layouts map, a missing show entry or a size of 0 all give 10,
     * while 24 gives 24.
     */
    private val initialLoadSizeShow: Int
        get() {
            val layouts = Guardians.layouts
            val showLayout = layouts?.get("show")
            val paginationSize = showLayout?.paginationSize ?: 0
            return if (paginationSize > 0) paginationSize else 10
        }

    private fun getLayoutModuleParams(authLevel: AuthLevel): LayoutModuleParams {

        return LayoutModuleParams.Builder(authLevel)
                .start(0)
                .size(initialLoadSizeShow)
                .build()
    }

    /**
     * Edits the module's tile list in place, keeping only tiles whose type is in
     * Guardians.supportedTiles. With no supported list, or a module that is not a TileGroup,
     * nothing changes. For example, supported types A and B leave only the A tile out of tiles A
     * and C.
     */
    private fun filterTiles(module: LayoutModule) {
        val supportedTiles = Guardians.supportedTiles
        if (supportedTiles != null && module is TileGroup) {
            module.tiles?.retainAll { supportedTiles.contains(it.type) }
        }
    }
}
