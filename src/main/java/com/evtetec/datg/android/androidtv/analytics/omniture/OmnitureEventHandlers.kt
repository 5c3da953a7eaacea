/*
 * Defines the Omniture handlers the app injects, plus the client properties some of them take. The
 * app handler sends a launch event, first-launch or regular depending on its argument. The error
 * handler reports any Oops by its instrumentation code. Handlers without @Singleton get a new
 * instance per injection, while scoped ones are shared within their component.
 */
package com.evtetec.datg.android.androidtv.analytics.omniture

import android.content.Context
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.groot.omniture.OmnitureErrorEvent
import com.evtetec.datg.groot.omniture.OmnitureLaunchEvent
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import javax.inject.Inject
import javax.inject.Singleton

// The Omniture events of each part of the app, sent through the analytics tracker.

@Singleton
class OmnitureAppEventHandler @Inject constructor(
    private val context: Context,
    private val videoProgressManager: VideoProgressManager,
    private val brand: Brand
) {
    fun trackAppLaunch(firstLaunch: Boolean) {
        // Both branches build a fresh OmnitureLaunchEvent keyed by the brand's analytics id; only
        // the kind of event differs.
        if (firstLaunch) OmnitureLaunchEvent().firstLaunch(context, brand.analyticsId)
        else OmnitureLaunchEvent().app(context, brand.analyticsId)
    }
}

/**
 * Unlike the app handler, this one is unscoped, so each injection point receives its own instance.
 */
class OmnitureErrorHandler @Inject constructor(
    private val videoProgressManager: VideoProgressManager,
    private val earlyAuthCheck: EarlyAuthCheck,
    private val brand: Brand
) {
    fun trackError(oops: Oops) {
        // Every Oops is reported as otherError, whatever its kind; only the instrumentation code
        // varies.
        OmnitureErrorEvent(oops.instrumentationCode()).otherError()
    }
}

class OmnitureCardEventHandler @Inject constructor()

@Singleton
class OmnitureConcurrencyMonitoringEventHandler @Inject constructor(private val earlyAuthCheck: EarlyAuthCheck)

@Singleton
class OmnitureMvpdEventHandler @Inject constructor(private val earlyAuthCheck: EarlyAuthCheck)

@Singleton
class OmnitureMyListEventHandler @Inject constructor()

@Singleton
class OmnitureNavigationEventHandler @Inject constructor()

@Singleton
class OmniturePageEventHandler @Inject constructor(
    private val brand: Brand,
    private val earlyAuthCheck: EarlyAuthCheck,
    private val omnitureClientProperties: OmnitureClientProperties
)

@Singleton
class OmnitureSearchEventHandler @Inject constructor()

@Singleton
class OmnitureVideoEventHandler @Inject constructor(
    private val earlyAuthCheck: EarlyAuthCheck,
    private val omnitureClientProperties: OmnitureClientProperties
)

@Singleton
class OmnitureVoiceEventHandler @Inject constructor()

/**
 * What the analytics need to know of the app's brand.
 */
interface OmnitureClientProperties {
    val isBrandOTV: Boolean
}

@Singleton
class DefaultOmnitureClientProperties @Inject constructor() : OmnitureClientProperties {
    /**
     * The default binding always answers false.
     */
    override val isBrandOTV = false
}
