/*
 * Produces the Braze configuration that Groot loads, or nothing when push notifications are
 * disabled. Before building it, loadConfiguration registers Braze's activity lifecycle listener,
 * sets the Appboy log level and renames any existing default channel. The API key, endpoint and
 * location setting come from Guardians.braze when it is present.
 */
package com.evtetec.datg.android.abc.analytics.braze

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.appboy.AppboyLifecycleCallbackListener
import com.appboy.configuration.AppboyConfig
import com.appboy.support.AppboyLogger
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.braze
import com.evtetec.datg.android.abc.common.extensions.isPushNotificationsEnabled
import com.evtetec.datg.android.abc.startup.SplashScreenActivity
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.braze.BrazeConfiguration
import com.evtetec.datg.nebula.config.Guardians
import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class BrazeConfigurationFactory @Inject constructor(private val application: Application, @Named("isDebug") private val isDebug: Boolean) {

    fun loadConfiguration(): Maybe<GrootConfiguration> {
        // Returning empty here skips the listener registration and every later side effect, so
        // Groot gets no Braze configuration.
        if (!Guardians.isPushNotificationsEnabled) return Maybe.empty()

        // Selectively enable in-app messaging observation
        val appboyLifecycleCallbackListener = AppboyLifecycleCallbackListener(true, true).apply {
            setInAppMessagingRegistrationBlocklist(setOf(SplashScreenActivity::class.java))
        }

        application.registerActivityLifecycleCallbacks(appboyLifecycleCallbackListener)

        // Enable for debug builds only
        if (isDebug) {
            AppboyLogger.setLogLevel(Log.INFO)
        } else {
            // Int.MAX_VALUE is above every android.util.Log level, so all Appboy log output is
            // suppressed in release builds.
            AppboyLogger.setLogLevel(Int.MAX_VALUE)
        }

        val appboyDefaultChannelName = application.getString(R.string.default_notification_channel_name)
        val configBuilder = AppboyConfig.Builder().setDefaultNotificationChannelName(appboyDefaultChannelName)

        changeExistingDefaultChannelName(appboyDefaultChannelName)

        val braze = Guardians.braze

        // Each field is applied only when it is non-null, and a null Guardians.braze leaves every
        // builder default in place, including location collection.
        braze?.apply {
            id?.let {
                configBuilder.setApiKey(it)
            }
            url?.let {
                configBuilder.setCustomEndpoint(it)
            }
            configBuilder.setIsLocationCollectionEnabled(locationTrackingEnabled)
        }
        val appName = application.applicationContext.getString(R.string.app_name)

        val maybe: Maybe<GrootConfiguration> = Maybe.just(BrazeConfiguration(application, configBuilder.build(), appName))

        return maybe
    }

    //Change the existing default channel with the desired name
    private fun changeExistingDefaultChannelName(desiredChannelName: String) {
        // Notification channels exist only from API 26 (Android O), so older devices skip the
        // rename.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Calling createNotificationChannel with an existing channel's ID updates its name. A
            // null lookup means the channel does not exist yet, so nothing is changed.
            manager.getNotificationChannel("com_appboy_default_notification_channel")?.let { channel ->
                channel.name = desiredChannelName
                manager.createNotificationChannel(channel)
            }
        }
    }
}
