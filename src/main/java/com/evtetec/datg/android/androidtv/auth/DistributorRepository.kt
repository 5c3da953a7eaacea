package com.evtetec.datg.android.androidtv.auth

import android.app.Application
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.presentation.model.Distributor

/**
 * The TV providers the presentation service lists for this viewer, as startup last received them, and the one the
 * viewer is signed in with.
 */
class DistributorRepository(private val application: Application) : Authentication.Repository {

    var globalDistributors: List<Distributor> = emptyList()
        private set

    private var signedInMvpd: String? = null

    override fun saveGlobalDistributors(distributors: List<Distributor>?) {
        globalDistributors = distributors.orEmpty()
    }

    /** The provider the viewer signed in with, by its MVPD id; null once signed out. */
    override fun saveSignedInDistributor(mvpd: String?) {
        signedInMvpd = mvpd
    }

    override fun getSignedInDistributor(): Distributor? = globalDistributors.firstOrNull { it.id == signedInMvpd }
}
