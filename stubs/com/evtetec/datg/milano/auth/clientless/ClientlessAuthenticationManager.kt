// Stand-in for the milano clientless manager: the registration code, a poll (every 5 s while the code is valid) that ends once this device is signed in, the status check (keeping the signed-in provider in the repository), preauthorization, user metadata and sign-out, through the service.
package com.evtetec.datg.milano.auth.clientless

import android.content.Context
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.novacorps.auth.AuthenticationStatus
import com.evtetec.datg.novacorps.auth.models.Authentication
import com.evtetec.datg.novacorps.auth.models.Metadata
import com.evtetec.datg.novacorps.auth.models.PreauthorizedResource
import com.evtetec.datg.novacorps.auth.models.RegistrationCode
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import com.evtetec.datg.milano.auth.Authentication as MilanoAuthentication

class ClientlessAuthenticationManager(context: Context, private val service: ClientlessAuthentication.Service, private val repository: MilanoAuthentication.Repository) :
    ClientlessAuthentication.Manager {

    override fun requestCode(): Single<RegistrationCode> = service.registrationCode()

    override fun pollAuthentication(): Observable<Authentication> = Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS)
        .concatMapSingle { service.authenticationStatus() }
        .ofType(Authenticated::class.java)
        .map { it.authentication }
        .take(1)
        .doOnNext { repository.saveSignedInDistributor(it.mvpd) }
        .timeout(ClientlessAuthenticationService.CODE_TTL_MS, TimeUnit.MILLISECONDS)

    override fun checkAuthenticationStatus(): Single<AuthenticationStatus> = service.authenticationStatus()
        .doOnSuccess { repository.saveSignedInDistributor((it as? Authenticated)?.authentication?.mvpd) }

    override fun signOut(): Single<Boolean> = service.logout().doOnComplete { repository.saveSignedInDistributor(null) }.toSingleDefault(true)

    override fun checkPreauthorizedResources(resources: List<Brand>): Single<List<PreauthorizedResource>> =
        service.preauthorize(resources.map { it.resourceId }).map { authorized -> resources.map { PreauthorizedResource(it, it.resourceId in authorized) } }

    override fun fetchMetadata(): Single<Metadata> = service.metadata()

    private companion object {
        const val POLL_SECONDS = 5L
    }
}
