/*
 * Declares the authentication operations as RxJava types. One-shot results come back as Single and
 * initialize as Completable. The Chrome-tab flow and the country name are Observable streams that
 * may emit more than once. Provider and country choices go in through the void selectMvpd and
 * selectCountry calls.
 */
package com.evtetec.datg.android.abc.authentication.service;

import android.webkit.WebView;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.evtetec.datg.nebula.presentation.model.Country;
import com.evtetec.datg.novacorps.auth.AccessEnablerResult;
import com.evtetec.datg.novacorps.auth.AuthenticationStatus;
import com.evtetec.datg.novacorps.auth.models.Metadata;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface AuthenticationService {

    /**
     * Unlike authenticateWith, which drives a WebView the caller supplies and yields one result,
     * this returns an Observable and may emit several results.
     */
    Observable<? extends AccessEnablerResult> authenticateWithChromeTab();

    Single<? extends AccessEnablerResult> authenticateWith(WebView webView);

    Single<Metadata> getMetadata();

    Single<? extends AuthenticationStatus> checkAuthenticationStatus();

    Single<String> cancelAuthentication();

    Single<Boolean> signOut();

    Completable initialize();

    Single<? extends AccessEnablerResult> startAuthentication();

    Single<? extends AccessEnablerResult> providerSelection();

    void selectMvpd(Mvpd mvpd);

    Single<List<Country>> getAvailableCountries();

    void selectCountry(Country country);

    Observable<Country> getCountryNameObservable();
}
