/*
 * Each create captures its providers and returns a Factory lambda whose get() reads them in
 * constructor order and builds a new instance; none of these factories caches its result. Handlers
 * with no dependencies get parameterless create methods whose get() just calls the constructor.
 * The config factory's create is the only one taking a String provider, which makes its binding
 * the one that relies on the caller rather than on types.
 */
package com.evtetec.datg.android.androidtv.analytics.omniture

import android.app.Application
import android.content.Context
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.groot.omniture.OmnitureConfiguration
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import dagger.internal.Factory
import javax.inject.Provider

// Dagger factories of the Omniture event handlers, as the application component creates them.

object OmnitureAppEventHandler_Factory {
    /**
     * The providers are read on each get(), not at create time, so a provider failure surfaces
     * only when a handler is requested.
     */
    @JvmStatic fun create(context: Provider<Context>, videoProgressManager: Provider<VideoProgressManager>, brand: Provider<Brand>) =
        Factory { OmnitureAppEventHandler(context.get(), videoProgressManager.get(), brand.get()) }
}

object OmnitureCardEventHandler_Factory {
    @JvmStatic fun create() = Factory { OmnitureCardEventHandler() }
}

object OmnitureConcurrencyMonitoringEventHandler_Factory {
    @JvmStatic fun create(earlyAuthCheck: Provider<EarlyAuthCheck>) = Factory { OmnitureConcurrencyMonitoringEventHandler(earlyAuthCheck.get()) }
}

object OmnitureErrorHandler_Factory {
    /**
     * The three providers follow the handler's constructor order; since their types all differ, a
     * mix-up fails to compile.
     */
    @JvmStatic fun create(videoProgressManager: Provider<VideoProgressManager>, earlyAuthCheck: Provider<EarlyAuthCheck>, brand: Provider<Brand>) =
        Factory { OmnitureErrorHandler(videoProgressManager.get(), earlyAuthCheck.get(), brand.get()) }
}

object OmnitureMvpdEventHandler_Factory {
    @JvmStatic fun create(earlyAuthCheck: Provider<EarlyAuthCheck>) = Factory { OmnitureMvpdEventHandler(earlyAuthCheck.get()) }
}

object OmnitureMyListEventHandler_Factory {
    @JvmStatic fun create() = Factory { OmnitureMyListEventHandler() }
}

object OmnitureNavigationEventHandler_Factory {
    @JvmStatic fun create() = Factory { OmnitureNavigationEventHandler() }
}

object OmniturePageEventHandler_Factory {
    /**
     * The order is brand, earlyAuthCheck, then properties, matching OmniturePageEventHandler's
     * constructor.
     */
    @JvmStatic fun create(brand: Provider<Brand>, earlyAuthCheck: Provider<EarlyAuthCheck>, properties: Provider<OmnitureClientProperties>) =
        Factory { OmniturePageEventHandler(brand.get(), earlyAuthCheck.get(), properties.get()) }
}

object OmnitureSearchEventHandler_Factory {
    @JvmStatic fun create() = Factory { OmnitureSearchEventHandler() }
}

object OmnitureVideoEventHandler_Factory {
    @JvmStatic fun create(earlyAuthCheck: Provider<EarlyAuthCheck>, properties: Provider<OmnitureClientProperties>) =
        Factory { OmnitureVideoEventHandler(earlyAuthCheck.get(), properties.get()) }
}

object OmnitureVoiceEventHandler_Factory {
    @JvmStatic fun create() = Factory { OmnitureVoiceEventHandler() }
}

object DefaultOmnitureClientProperties_Factory {
    /**
     * Builds the default properties, which always report isBrandOTV as false.
     */
    @JvmStatic fun create() = Factory { DefaultOmnitureClientProperties() }
}

object OmnitureConfigFactory_Factory {
    @JvmStatic fun create(brand: Provider<Brand>, application: Provider<Application>,
                          buildConfig: Provider<AppBuildConfig>,
                          environmentData: Provider<OmnitureEnvironmentData>, versionName: Provider<String>,
                          userSettingsData: Provider<OmnitureConfiguration.UserSettingsData>) =
        Factory { OmnitureConfigFactory(brand.get(), application.get(), buildConfig.get(), environmentData.get(), versionName.get(), userSettingsData.get()) }
}
