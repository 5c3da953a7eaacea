/*
 * Sends user and app attributes to Braze through a BrazeMeasurement. Most methods forward a single
 * value. trackAppLaunch records the app version and a logged-out account state, then opens three
 * subscriptions on the given scheduler that push SWID, MVPD authentication and advertising ID
 * updates. Subscription errors are logged through Groot, and the returned disposables are not
 * kept, so each stream runs as long as its source emits.
 */
package com.evtetec.datg.android.abc.analytics.braze

import android.annotation.SuppressLint
import android.content.Context
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.extensions.advertiserId
import com.evtetec.datg.drax.Optional
import com.evtetec.datg.drax.Present
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.braze.BrazeMeasurement
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.novacorps.auth.Authenticated
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

@Suppress("UNUSED")
class BrazeTracker(
        private val context: Context,
        private val appVersion: String,
        private val authenticationManager: AuthenticationManager,
        private val subscribeOn: Scheduler = Schedulers.io()
) {
    private val brazeMeasurement: BrazeMeasurement = BrazeMeasurement()

    fun trackAccountState(isLoggedIn: Boolean) {
        brazeMeasurement.oneIdAccount(isLoggedIn)
        // The external ID is refreshed on every account-state change, so a login or logout picks
        // up the current OneID or profile ID.
        trackExternalId()
    }

    fun trackAffiliates(affiliates: List<String>) {
        brazeMeasurement.abcAffiliate(affiliates)
    }

    @SuppressLint("CheckResult")
    fun trackAppLaunch() {
        brazeMeasurement.appVersion(appVersion)

        trackAccountState(false)

        // Track swid
        Guardians.swIdObserver.startWith(Optional.fromNullable(Guardians.swId)).subscribeOn(subscribeOn)
                .observeOn(subscribeOn).subscribe(Consumer {
                    if (it is Present) {
                        brazeMeasurement.swId(it.value)
                    }
                }, Consumer {
                    Groot.error(LOG_TAG, "Failed to collect SWID to Braze SDK", it)
                })

        // Track mvpdAuthenticated and mvpdProvider
        authenticationManager.authenticationStatusChangedObservable
                .subscribeOn(subscribeOn)
                .observeOn(subscribeOn)
                .distinctUntilChanged()
                .subscribe(Consumer { authenticationStatus ->
                    if (authenticationManager.wasEverAuthenticated) {
                        brazeMeasurement.mvpdAuthenticated(authenticationStatus is Authenticated)
                        // For a status that is not Authenticated, only mvpdAuthenticated(false) is
                        // sent, and the last provider is left unchanged.
                        val mvpd = (authenticationStatus as? Authenticated)?.authentication?.mvpd
                        mvpd?.let {
                            brazeMeasurement.mvpdProvider(it)
                        }
                    }
                }, Consumer { e ->
                    Groot.error(LOG_TAG, "Failure listening to authentication changes", e)
                })

        // Track googleAdId
        context.advertiserId()
                .subscribeOn(subscribeOn)
                .subscribe(Consumer {
                    brazeMeasurement.googleAdId(it)
                }, Consumer { throwable ->
                    Groot.error(LOG_TAG, "Failed to collect Google Ad ID to Braze SDK", throwable)
                })
    }

    fun trackEnabledLiveStream() {
        brazeMeasurement.hasEnabledLiveStream()
    }

    fun trackExternalId() {
        // Prefer the OneID, falling back to the profile ID
        val externalId = Guardians.oneId ?: Guardians.profileId
        // When neither ID is set, no external ID is sent.
        externalId?.let {
            Groot.debug(LOG_TAG, "Braze external ID: $externalId")
            brazeMeasurement.externalId(it)
        }
    }

    fun trackPageVisited(pageName: String) {
        brazeMeasurement.pageVisited(pageName)
    }

    fun trackPushNotificationsOptIn() {
        brazeMeasurement.pushOptIn()
    }

    fun trackPushNotificationsOptOut() {
        brazeMeasurement.pushOptOut()
    }

    companion object {
        private const val LOG_TAG = "BrazeTracker"
    }
}
