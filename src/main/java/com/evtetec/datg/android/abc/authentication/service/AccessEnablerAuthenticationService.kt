/*
 * Implements AuthenticationService by handing each call to AccessEnablerAuthenticationWorkflow,
 * passing the context where the workflow needs it. The country queries are answered here with a
 * fixed single-country setup.
 */
package com.evtetec.datg.android.abc.authentication.service

import android.content.Context
import android.webkit.WebView
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.presentation.model.Country
import com.evtetec.datg.novacorps.auth.AccessEnablerAuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AccessEnablerResult
import com.evtetec.datg.novacorps.auth.AuthenticationStatus
import com.evtetec.datg.novacorps.auth.models.Metadata
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class AccessEnablerAuthenticationService(private val context: Context) : AuthenticationService {

    override fun initialize(): Completable {
        // Passes string resource ids rather than resolved strings, plus the auth URL, which is
        // null whenever Guardians.auth is null.
        return AccessEnablerAuthenticationWorkflow.initialize(context, R.string.software_statement, R.string.redirect_uri, Guardians.auth?.authUrl)
    }

    override fun authenticateWith(webView: WebView): Single<out AccessEnablerResult> {
        return AccessEnablerAuthenticationWorkflow.mvpdLoginObservable(webView)
    }

    override fun authenticateWithChromeTab(): Observable<out AccessEnablerResult> {
        return AccessEnablerAuthenticationWorkflow.mvpdChromeTabLoginObservable()
    }

    override fun providerSelection(): Single<out AccessEnablerResult> {
        return AccessEnablerAuthenticationWorkflow.mvpdProviderSelectionObservable()
    }

    override fun signOut(): Single<Boolean> {
        return AccessEnablerAuthenticationWorkflow.signOut(context)
    }

    override fun startAuthentication(): Single<AccessEnablerResult> {
        return AccessEnablerAuthenticationWorkflow.startAuthentication()
    }

    override fun getMetadata(): Single<Metadata> {
        return AccessEnablerAuthenticationWorkflow.getMetadata(context)
    }

    /**
     * Hands the chosen provider straight to the workflow and returns no result stream.
     */
    override fun selectMvpd(mvpd: Mvpd) {
        AccessEnablerAuthenticationWorkflow.selectMvpd(mvpd)
    }

    override fun cancelAuthentication(): Single<String> {
        return AccessEnablerAuthenticationWorkflow.cancelAuthentication()
    }

    override fun getCountryNameObservable(): Observable<Country> {
        // Observable.never neither emits nor completes, so no country name ever arrives from this
        // service.
        return Observable.never()
    }

    override fun getAvailableCountries(): Single<List<Country>> {
        // Always exactly one country, so there is nothing to choose between.
        return Single.just(listOf(USA))
    }

    /**
     * Ignores the selection, because USA is the only country offered.
     */
    override fun selectCountry(country: Country) {
        // US only
    }

    override fun checkAuthenticationStatus(): Single<AuthenticationStatus> {
        return AccessEnablerAuthenticationWorkflow.checkStatus(context)
    }

    companion object {
        /**
         * The single country returned by getAvailableCountries.
         */
        private val USA = Country(code = "US", name = "USA")
    }
}
