/*
 * Startup step that turns push notifications on in the user's profile the first time it runs with
 * push enabled, and records that the opt-in fired so later launches skip it. It always emits
 * Success. A failed update is logged and swallowed, and the flag stays unset, so the attempt
 * repeats on the next launch.
 */
package com.evtetec.datg.android.abc.startup.steps

import com.evtetec.datg.android.abc.common.extensions.isPushNotificationsEnabled
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import java.util.concurrent.Callable
import javax.inject.Inject

class OneTimePushNotificationEnabler @Inject constructor(
        private val profileManager: Profile.Manager,
        private val userConfigRepository: UserConfigRepository
) : StartupStep {

    override fun execute(): Single<out StartupStatus> {
        if (Guardians.isPushNotificationsEnabled && !userConfigRepository.hasAutomaticPushNotificationOptInFired()) {
            // Deferred, so setNotificationPreference is called only at subscription, on the io
            // scheduler, and not when execute is called.
            return io.reactivex.Completable.defer(Callable { profileManager.setNotificationPreference(true) })
                    .doOnError(Consumer<Throwable> { Groot.error("StartupSteps", "Error setting notifications to true during first launch, profile service has not been notified", it) })
                    .doOnComplete(Action {
                        // This runs before onErrorComplete, so the flag is set only after a real
                        // success.
                        userConfigRepository.setAutomaticPushNotificationOptInHasFired()
                        Groot.info("StartupSteps", "Automatic Push Notification opt-in was successful")
                    })
                    .onErrorComplete()
                    .toSingleDefault(StartupStatus.Success)
                    .subscribeOn(Schedulers.io())
        }
        return Single.just(StartupStatus.Success)
    }

}
