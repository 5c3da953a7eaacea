/*
 * Runs the app's startup steps as one RxJava Single that ends in a single StartupStatus. Steps are
 * joined in two ways: flatMapStatus starts the second step only after the first succeeds, and
 * zipStatus waits for every source it is given. Each join folds the statuses through handleResult.
 * The outer chain runs connectivity, config, version and geo together, device time, the profile
 * flow, the auth and messages group, analytics setup and startup tracking. An error from any step
 * ends the whole chain with that error.
 */
package com.evtetec.datg.android.abc.startup

import android.annotation.SuppressLint
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.startup.steps.AnalyticsInitializer
import com.evtetec.datg.android.abc.startup.steps.AppStartupTracker
import com.evtetec.datg.android.abc.startup.steps.AuthManagerInitializer
import com.evtetec.datg.android.abc.startup.steps.AuthenticationChecker
import com.evtetec.datg.android.abc.startup.steps.ConfigLoader
import com.evtetec.datg.android.abc.startup.steps.DeviceTimeChecker
import com.evtetec.datg.android.abc.startup.steps.FavoriteListLoader
import com.evtetec.datg.android.abc.startup.steps.GeoChecker
import com.evtetec.datg.android.abc.startup.steps.GlobalDistributorsRequester
import com.evtetec.datg.android.abc.startup.steps.InternetConnectivityChecker
import com.evtetec.datg.android.abc.startup.steps.MessagesRetrieval
import com.evtetec.datg.android.abc.startup.steps.OneIdChecker
import com.evtetec.datg.android.abc.startup.steps.OneTimePushNotificationEnabler
import com.evtetec.datg.android.abc.startup.steps.PreAuthorizedResourcesChecker
import com.evtetec.datg.android.abc.startup.steps.ProfileChecker
import com.evtetec.datg.android.abc.startup.steps.StartupStatus
import com.evtetec.datg.android.abc.startup.steps.VersionChecker
import com.evtetec.datg.android.abc.startup.steps.VideoProgressLoader
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import javax.inject.Inject

class SplashScreenInteractor @Inject constructor(
    private val internetConnectivityChecker: InternetConnectivityChecker,
    private val configLoader: ConfigLoader,
    private val authManagerInitializer: AuthManagerInitializer,
    private val versionChecker: VersionChecker,
    private val deviceTimeChecker: DeviceTimeChecker,
    private val geoChecker: GeoChecker,
    private val profileChecker: ProfileChecker,
    private val oneIdChecker: OneIdChecker,
    private val appStartupTracker: AppStartupTracker,
    private val distributorsRequester: GlobalDistributorsRequester,
    private val authenticationChecker: AuthenticationChecker,
    private val videoProgressLoader: VideoProgressLoader,
    private val favoriteListLoader: FavoriteListLoader,
    private val analyticsInitializer: AnalyticsInitializer,
    private val messagesLoader: MessagesRetrieval,
    private val oneTimePushNotificationEnabler: OneTimePushNotificationEnabler,
    private val analyticsTracker: AnalyticsTracker,
    private val preAuthorizedResourcesChecker: PreAuthorizedResourcesChecker
) : SplashScreen.Interactor {

    /**
     * The second Single is subscribed only inside flatMap, so it never runs if the first one
     * fails.
     */
    private fun flatMapStatus(v1: Single<out StartupStatus>, v2: Single<out StartupStatus>): Single<StartupStatus> {
        return v1.flatMap { s1 -> v2.map { s2 -> handleResult(s1, s2) } }
    }

    // An optional update wins over a warning, a warning over the last status
    private fun handleResult(vararg statuss: StartupStatus): StartupStatus {
        // Because an OptionalUpdate wins every fold, it survives all later joins, and a Warning
        // survives unless an OptionalUpdate comes after it. For example, (Warning, X) gives
        // Warning, and (A, B) with neither kind gives B.
        return statuss.find { it is StartupStatus.OptionalUpdate }
                ?: statuss.find { it is StartupStatus.Warning }
                ?: statuss.last()
    }

    /**
     * With no v3, zip takes only two sources. With a v3, all three results are folded together in
     * argument order, so the last source supplies the fallback status.
     */
    private fun zipStatus(v1: Single<out StartupStatus>, v2: Single<out StartupStatus>, v3: Single<out StartupStatus>? = null): Single<StartupStatus> {
        return if (v3 == null) {
            Single.zip(v1, v2, BiFunction<StartupStatus, StartupStatus, StartupStatus> { s1, s2 -> handleResult(s1, s2) }) }
        else {
            Single.zip(v1, v2, v3, Function3<StartupStatus, StartupStatus, StartupStatus, StartupStatus> { s1, s2, s3 -> handleResult(s1, s2, s3) })
        }
    }

    /**
     * The launch is tracked on each call to execute, when the chain is built, and not when it is
     * subscribed.
     */
    @SuppressLint("CheckResult")
    override fun execute(): Single<StartupStatus> {
        // Track initial app launch
        analyticsTracker.trackAppLaunch()

        // The last status of this group comes from the push-notification step, unless an earlier
        // status is an update or a warning.
        val favoriteVideosAndVideoProgress = zipStatus(favoriteListLoader.execute(), videoProgressLoader.execute(), oneTimePushNotificationEnabler.execute())

        // Profile runs first, then OneID, then the favorites group, each only after the one before
        // it has succeeded.
        val oneIDFlow = flatMapStatus(
            flatMapStatus(profileChecker.execute(), oneIdChecker.execute()),
            favoriteVideosAndVideoProgress
        )

        // Messages load alongside the auth branch. That branch runs distributors and AuthManager
        // together, then the authentication check, then pre-authorized resources.
        val authAndProfile = zipStatus(
            flatMapStatus(
                // runs after the distributors are requested and AuthManager is initialized
                flatMapStatus(zipStatus(distributorsRequester.execute(), authManagerInitializer.execute()), authenticationChecker.execute()),
                preAuthorizedResourcesChecker.execute()
            ),
            messagesLoader.execute()
        )

        // The innermost pair runs first, so each wrapping flatMapStatus adds the next step in
        // order.
        val result = flatMapStatus(flatMapStatus(flatMapStatus(flatMapStatus(flatMapStatus(flatMapStatus(flatMapStatus(
            internetConnectivityChecker.execute(), configLoader.execute()),
            zipStatus(versionChecker.execute(), geoChecker.execute())),
            deviceTimeChecker.execute()),
            oneIDFlow),
            authAndProfile),
            analyticsInitializer.execute()),
            appStartupTracker.execute())
            .cache()

       // cache() lets later subscribers replay the first outcome, so the steps do not run again.
       return result
    }

}
