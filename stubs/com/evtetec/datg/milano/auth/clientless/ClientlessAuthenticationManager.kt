// Stand-in for the milano clientless manager: the registration code, a poll (every 5 s while the code is valid) that ends once this device is signed in, the status check and sign-out, through the service.
package com.evtetec.datg.milano.auth.clientless

import android.content.Context
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.auth.AuthenticationStatus
import com.evtetec.datg.novacorps.auth.models.Authentication
import com.evtetec.datg.novacorps.auth.models.RegistrationCode
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import com.evtetec.datg.milano.auth.Authentication as MilanoAuthentication

class ClientlessAuthenticationManager(context: Context, private val service: ClientlessAuthentication.Service, repository: MilanoAuthentication.Repository) :
    ClientlessAuthentication.Manager {

    override fun requestCode(): Single<RegistrationCode> = service.registrationCode()

    override fun pollAuthentication(): Observable<Authentication> = Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS)
        .concatMapSingle { service.authenticationStatus() }
        .ofType(Authenticated::class.java)
        .map { it.authentication }
        .take(1)
        .timeout(ClientlessAuthenticationService.CODE_TTL_MS, TimeUnit.MILLISECONDS)

    override fun checkAuthenticationStatus(): Single<AuthenticationStatus> = service.authenticationStatus()

    override fun signOut(): Single<Boolean> = service.logout().toSingleDefault(true)

    private companion object {
        const val POLL_SECONDS = 5L
    }
}
