/*
 * Sets up the TV app at process start. It builds the Dagger application component from the
 * application and OneId modules, injects the Braze deep-link handler and notification factory into
 * itself, and schedules the home-screen channel work. WorkManager asks for its configuration
 * through the Configuration.Provider interface, and that configuration takes the worker factory
 * from the same component.
 */
package com.evtetec.datg.android.androidtv

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import com.braze.IBrazeDeeplinkHandler
import com.braze.IBrazeNotificationFactory
import com.evtetec.datg.android.androidtv.di.component.DaggerNatgeotvApplicationComponent
import com.evtetec.datg.android.androidtv.di.component.NatgeotvApplicationComponent
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule
import com.evtetec.datg.android.androidtv.di.module.OneIdModule
import com.evtetec.dtci.android.androidtv.channels.ChannelsReceiver
import javax.inject.Inject

/**
 * The TV app: builds the application component that the screens inject from, and hands the home-screen channel
 * workers their factory.
 */
class AndroidTvApplication : Application(), Configuration.Provider {

    /**
     * Any context resolves to the application object. The cast fails if the process runs a
     * different Application class.
     */
    companion object {
        @JvmStatic
        operator fun get(context: Context): AndroidTvApplication = context.applicationContext as AndroidTvApplication
    }

    /**
     * Set in onCreate. Reading it earlier throws, and both screen injection and
     * getWorkManagerConfiguration depend on it.
     */
    lateinit var applicationComponent: NatgeotvApplicationComponent

    @Inject
    lateinit var customBrazeNavigator: IBrazeDeeplinkHandler

    @Inject
    lateinit var brazeNotificationFactory: IBrazeNotificationFactory

    override fun onCreate() {
        super.onCreate()
        // Both modules receive this application instance.
        applicationComponent = DaggerNatgeotvApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .oneIdModule(OneIdModule(this))
            .build()
        // Fills the two @Inject Braze fields, so it can only run once the component has been
        // built.
        applicationComponent.inject(this)
        ChannelsReceiver.schedule(this)
    }

    /**
     * Reads applicationComponent, so it works only after onCreate has built the component.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(applicationComponent.getWorkerFactory()).build()
}

/**
 * Assigns each Braze dependency straight onto the application's field, one method per field.
 */
object AndroidTvApplication_MembersInjector {
    @JvmStatic fun injectCustomBrazeNavigator(instance: AndroidTvApplication, customBrazeNavigator: IBrazeDeeplinkHandler) {
        instance.customBrazeNavigator = customBrazeNavigator
    }

    @JvmStatic fun injectBrazeNotificationFactory(instance: AndroidTvApplication, brazeNotificationFactory: IBrazeNotificationFactory) {
        instance.brazeNotificationFactory = brazeNotificationFactory
    }
}
