package com.evtetec.datg.android.androidtv.auth

import android.content.Context
import com.evtetec.datg.android.androidtv.auth.util.Activation
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.milano.auth.clientless.ClientlessAuthentication
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.presentation.model.Distributor
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.auth.AuthenticationStatus
import com.evtetec.datg.novacorps.auth.NotAuthenticated
import com.evtetec.datg.novacorps.auth.models.Metadata
import com.evtetec.datg.novacorps.auth.models.RegistrationCode
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import com.evtetec.datg.novacorps.auth.models.Authentication as AuthN

/**
 * The TV-provider sign-in, through the registration code (clientless) sign-in: the status as last checked, the
 * channels the provider carries of those the configuration preauthorizes, the provider's user metadata, the
 * activation by code and the sign-out.
 */
@Singleton
class AuthenticationManager @Inject constructor(
    private val clientlessManager: ClientlessAuthentication.Manager,
    private val distributorProvider: DistributorProvider
) : Authentication.Manager, Activation.Manager {

    @Volatile
    private var lastKnownStatus: AuthenticationStatus = NotAuthenticated()

    @Volatile
    private var preauthorized: List<Brand> = emptyList()

    override fun isAuthenticated(): Boolean = lastKnownStatus is Authenticated

    override fun getLastKnownAuthenticationStatus(): AuthenticationStatus = lastKnownStatus

    override fun getPreauthorizedResources(): List<Brand> = preauthorized

    override fun getSignedInDistributor(): Distributor? = distributorProvider.signedInDistributor

    override fun checkAuthenticationStatus(): Single<AuthenticationStatus> =
        clientlessManager.checkAuthenticationStatus().doOnSuccess(::updateStatus)

    /** Of the channels the configuration preauthorizes, the ones the signed-in provider carries; none when signed out. */
    override fun checkPreauthorizedResources(): Completable {
        val channels = Guardians.auth?.preAuthChannels.orEmpty()
        if (!isAuthenticated() || channels.isEmpty()) return Completable.fromAction { preauthorized = emptyList() }
        return clientlessManager.checkPreauthorizedResources(channels)
            .doOnSuccess { resources -> preauthorized = resources.filter { it.authorized }.map { it.brand } }
            .ignoreElement()
    }

    override fun fetchMetadata(): Single<Metadata> = clientlessManager.fetchMetadata()

    override fun signOut(): Single<Boolean> = clientlessManager.signOut().doOnSuccess { updateStatus(NotAuthenticated()) }

    override fun getRegistrationCode(context: Context): Single<RegistrationCode> = clientlessManager.requestCode()

    /** Ends once another device has signed this one in with the code; the device then counts as signed in. */
    override fun pollActivation(context: Context): Single<AuthN> = clientlessManager.pollAuthentication()
        .firstOrError()
        .doOnSuccess { updateStatus(Authenticated(it)) }

    private fun updateStatus(status: AuthenticationStatus) {
        lastKnownStatus = status
        if (status !is Authenticated) preauthorized = emptyList()
    }
}
