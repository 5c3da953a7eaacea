/*
 * Each get() of the returned Factory builds a new DistributorProvider from the repository
 * provider's current value.
 */
package com.evtetec.datg.android.androidtv.auth

import com.evtetec.datg.milano.auth.Authentication
import dagger.internal.Factory
import javax.inject.Provider

object DistributorProvider_Factory {
    @JvmStatic fun create(repository: Provider<Authentication.Repository>) = Factory { DistributorProvider(repository.get()) }
}
