package com.evtetec.datg.android.androidtv.auth

import android.app.Application
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.presentation.model.Distributor

/**
 * The TV providers the presentation service lists for this viewer, as startup last received them.
 */
class DistributorRepository(private val application: Application) : Authentication.Repository {

    var globalDistributors: List<Distributor> = emptyList()
        private set

    override fun saveGlobalDistributors(distributors: List<Distributor>?) {
        globalDistributors = distributors.orEmpty()
    }
}
