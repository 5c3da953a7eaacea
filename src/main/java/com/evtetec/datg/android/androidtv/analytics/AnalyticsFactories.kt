/*
 * Factories for AnalyticsTracker and LaunchNumberRepository, written as Kotlin objects whose
 * create functions return Dagger Factory lambdas. Each get() on such a factory resolves every
 * provider it holds and constructs a new instance. @JvmStatic lets the Java component code call
 * create as a plain static method.
 */
package com.evtetec.datg.android.androidtv.analytics

import com.evtetec.datg.android.androidtv.analytics.braze.BrazeTracker
import com.evtetec.datg.android.androidtv.analytics.comscore.ComScoreTracker
import com.evtetec.datg.android.androidtv.analytics.kochava.KochavaTracker
import com.evtetec.datg.android.androidtv.analytics.newrelic.NewRelicTracker
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureAppEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureCardEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureClientProperties
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureConcurrencyMonitoringEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureErrorHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureMvpdEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureMyListEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureNavigationEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmniturePageEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureSearchEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureVideoEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureVoiceEventHandler
import com.evtetec.datg.kyln.KylnInternalStorage
import dagger.internal.Factory
import javax.inject.Provider

// Dagger factories of the analytics classes, as the application component creates them.

object AnalyticsTracker_Factory {
    /**
     * The parameters follow the order of the AnalyticsTracker constructor. The returned factory
     * only holds the providers and calls none of them until get().
     */
    @JvmStatic fun create(
        newRelicTracker: Provider<NewRelicTracker>, voice: Provider<OmnitureVoiceEventHandler>, mvpd: Provider<OmnitureMvpdEventHandler>,
        navigation: Provider<OmnitureNavigationEventHandler>, myList: Provider<OmnitureMyListEventHandler>, app: Provider<OmnitureAppEventHandler>,
        card: Provider<OmnitureCardEventHandler>, page: Provider<OmniturePageEventHandler>, video: Provider<OmnitureVideoEventHandler>,
        search: Provider<OmnitureSearchEventHandler>, concurrencyMonitoring: Provider<OmnitureConcurrencyMonitoringEventHandler>,
        error: Provider<OmnitureErrorHandler>, clientProperties: Provider<OmnitureClientProperties>, kochavaTracker: Provider<KochavaTracker>,
        comScoreTracker: Provider<ComScoreTracker>, launchNumberRepository: Provider<LaunchNumberRepository>, brazeTracker: Provider<BrazeTracker>
    ) = Factory {
        // Each get() resolves all seventeen providers in parameter order and builds a new
        // AnalyticsTracker; keeping a single instance for the @Singleton class is left to whatever
        // wraps this factory.
        AnalyticsTracker(newRelicTracker.get(), voice.get(), mvpd.get(), navigation.get(), myList.get(), app.get(), card.get(), page.get(),
            video.get(), search.get(), concurrencyMonitoring.get(), error.get(), clientProperties.get(), kochavaTracker.get(),
            comScoreTracker.get(), launchNumberRepository.get(), brazeTracker.get())
    }
}

object LaunchNumberRepository_Factory {
    /**
     * Same pattern with one dependency: every get() reads the storage provider and builds a new
     * repository.
     */
    @JvmStatic fun create(storage: Provider<KylnInternalStorage>) = Factory { LaunchNumberRepository(storage.get()) }
}
