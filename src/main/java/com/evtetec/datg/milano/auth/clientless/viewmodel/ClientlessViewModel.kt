/*
 * Hands the UI layer two streams from the clientless auth manager. Authentication polling passes
 * straight through. The one-shot code request becomes an Observable and is shared, so concurrent
 * subscribers cause one request.
 */
package com.evtetec.datg.milano.auth.clientless.viewmodel

import androidx.lifecycle.ViewModel
import com.evtetec.datg.milano.auth.clientless.ClientlessAuthentication
import com.evtetec.datg.novacorps.auth.models.Authentication
import com.evtetec.datg.novacorps.auth.models.RegistrationCode
import io.reactivex.Observable

class ClientlessViewModel(private val authManager: ClientlessAuthentication.Manager) : ViewModel() {

    fun requestAuthentication(): Observable<Authentication> = authManager.pollAuthentication()

    fun requestRegCode(): Observable<RegistrationCode> = authManager.requestCode().toObservable().share()
}
