/*
 * Dagger module that builds the analytics stack as singletons. Per-vendor configuration factories
 * feed a single AnalyticsConfigurationService, and per-vendor trackers are combined into one
 * AnalyticsTracker. Shared app values such as app name, version name, build number, application id
 * and device id arrive through named String qualifiers, so each parameter must carry the right
 * qualifier to get the intended value. Several providers pass their arguments to constructors by
 * position, so reordering an argument changes which value lands where. The Omniture chain runs
 * from a named key-value storage, to a config repository, to the configuration factory.
 */
package com.evtetec.datg.android.abc.analytics

import android.app.Application
import android.content.Context
import com.evtetec.datg.android.abc.analytics.braze.BrazeConfigurationFactory
import com.evtetec.datg.android.abc.analytics.braze.BrazeTracker
import com.evtetec.datg.android.abc.analytics.comscore.ComScoreConfigurationFactory
import com.evtetec.datg.android.abc.analytics.comscore.ComScoreTracker
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatConfigurationFactory
import com.evtetec.datg.android.abc.analytics.kochava.Kochava
import com.evtetec.datg.android.abc.analytics.kochava.KochavaConfigurationFactory
import com.evtetec.datg.android.abc.analytics.kochava.KochavaTracker
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenConfigurationFactory
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenTracker
import com.evtetec.datg.android.abc.analytics.omniture.OmnitureConfigRepository
import com.evtetec.datg.android.abc.analytics.omniture.OmnitureConfigurationFactory
import com.evtetec.datg.android.abc.analytics.omniture.OmnitureTracker
import com.evtetec.datg.android.abc.analytics.openmeasurement.OpenMeasurementConfigurationFactory
import com.evtetec.datg.android.abc.analytics.telemetry.TelemetryConfigurationFactory
import com.evtetec.datg.android.abc.analytics.telemetry.TelemetryTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.android.abc.common.extensions.advertiserId
import com.evtetec.datg.android.abc.common.manager.ConnectionManager
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.SessionRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.omniture.OmnitureConfiguration
import com.evtetec.datg.kyln.KylnInternalStorage
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.novacorps.player.ext.openmeasurement.OpenMeasurementTracker
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import com.evtetec.dtci.android.debugsettings.DebugSettings
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Named
import javax.inject.Singleton

@Module
class AnalyticsModule {
    @Provides
    @Singleton fun provideAdvertiserIdProvider(context: Context): Observable<String> = context.advertiserId()

    /**
     * Each factory goes in as a loadConfiguration method reference, not as an already loaded
     * configuration, so loading happens only when the service invokes it. The eight references are
     * positional and must stay in the order the service constructor expects.
     */
    @Provides
    @Singleton fun provideAnalyticsConfigurationService(omnitureConfigurationFactory: OmnitureConfigurationFactory,
                                                        kochavaConfigurationFactory: KochavaConfigurationFactory,
                                                        telemetryConfigurationFactory: TelemetryConfigurationFactory,
                                                        nielsenConfigurationFactory: NielsenConfigurationFactory,
                                                        comScoreConfigurationFactory: ComScoreConfigurationFactory,
                                                        brazeConfigurationFactory: BrazeConfigurationFactory,
                                                        heartbeatConfigurationFactory: HeartbeatConfigurationFactory,
                                                        openMeasurementConfigurationFactory: OpenMeasurementConfigurationFactory): AnalyticsConfigurationService =
        GrootAnalyticsConfigurationService(
            omnitureConfigurationFactory::loadConfiguration,
            kochavaConfigurationFactory::loadConfiguration,
            telemetryConfigurationFactory::loadConfiguration,
            nielsenConfigurationFactory::loadConfiguration,
            comScoreConfigurationFactory::loadConfiguration,
            brazeConfigurationFactory::loadConfiguration,
            heartbeatConfigurationFactory::loadConfiguration,
            openMeasurementConfigurationFactory::loadConfiguration)

    /**
     * The Kochava entry resolves to the Kochava.Tracker interface bound in provideKochavaTracker.
     * The seven trackers reach AnalyticsTracker by position.
     */
    @Provides
    @Singleton fun provideAnalyticsTracker(omnitureTracker: OmnitureTracker,
                                           telemetryTracker: TelemetryTracker,
                                           kochavaTracker: Kochava.Tracker,
                                           nielsenTracker: NielsenTracker,
                                           comScoreTracker: ComScoreTracker,
                                           brazeTracker: BrazeTracker,
                                           openMeasurementTracker: OpenMeasurementTracker): AnalyticsTracker =
        AnalyticsTracker(omnitureTracker, telemetryTracker, kochavaTracker, nielsenTracker, comScoreTracker, brazeTracker, openMeasurementTracker)

    /**
     * Because this is a singleton, one stopwatch instance is shared by every injection site, so a
     * start, stop or reset from one caller changes what all the others read.
     */
    @Provides
    @Singleton fun provideAnalyticsWatch() =
        AnalyticsWatch()

    @Provides
    @Singleton fun provideBrazeTracker(context: Context,
                                       @Named("versionName") versionName: String,
                                       authenticationManager: AuthenticationManager): BrazeTracker =
        BrazeTracker(context, versionName, authenticationManager)

    /**
     * No return type is declared, so Dagger binds the inferred ComScoreTracker type.
     */
    @Provides
    @Singleton fun provideComScoreTracker(userConfigRepository: UserConfigRepository, brand: Brand) =
        ComScoreTracker(userConfigRepository, brand)

    /**
     * This is bound only under the Kochava.Tracker interface, so a request for the concrete
     * KochavaTracker type is not satisfied by this method.
     */
    @Provides
    @Singleton fun provideKochavaTracker(): Kochava.Tracker = KochavaTracker()

    @Provides
    @Singleton fun provideNielsenTracker() = NielsenTracker()

    /**
     * The qualifier keeps this storage, opened under the omniture_config_pref name, apart from any
     * other KylnInternalStorage binding. provideOmnitureConfigRepository must ask for it with the
     * same name.
     */
    @Provides
    @Singleton
    @Named("OmnitureConfigKyln") fun provideOmnitureConfigKyln(context: Context): KylnInternalStorage = KylnInternalStorage("omniture_config_pref", context)

    @Provides
    @Singleton fun provideOmnitureConfigRepository(@Named("OmnitureConfigKyln") omnitureKyln: KylnInternalStorage): OmnitureConfigRepository =
        OmnitureConfigRepository(omnitureKyln)

    /**
     * The repository passed in here is the one built over the named Omniture storage above, so
     * both factory and repository share that single storage instance.
     */
    @Provides
    @Singleton fun provideOmnitureConfigurationFactory(context: Context,
                                                       environmentData: OmnitureConfiguration.EnvironmentData,
                                                       @Named("versionName") versionName: String,
                                                       omnitureConfigRepository: OmnitureConfigRepository,
                                                       brand: Brand): OmnitureConfigurationFactory =
        OmnitureConfigurationFactory(context, environmentData, versionName, omnitureConfigRepository, brand)

    /**
     * The constructor call passes earlyAuthCheck before brand, unlike the parameter list. Because
     * the arguments are positional, keep that order when editing either side.
     */
    @Provides
    @Singleton fun provideOmnitureTracker(context: Context,
                                          videoProgressManager: VideoProgressManager,
                                          userConfigRepository: UserConfigRepository,
                                          brand: Brand,
                                          advertiserIdProvider: Observable<String>,
                                          earlyAuthCheck: EarlyAuthCheck): OmnitureTracker =
        OmnitureTracker(context, videoProgressManager, userConfigRepository, earlyAuthCheck, brand, advertiserIdProvider)

    /**
     * Unlike most providers here, this one takes the Application binding rather than Context. Its
     * appBuildNumber parameter is filled from the versionName qualifier.
     */
    @Provides
    @Singleton fun provideOpenMeasurementConfigurationFactory(@Named("versionName") appBuildNumber: String,
                                                              context: Application): OpenMeasurementConfigurationFactory =
        OpenMeasurementConfigurationFactory(appBuildNumber, context)

    @Provides
    @Singleton fun provideOpenMeasurementTracker(): OpenMeasurementTracker = OpenMeasurementTracker()

    /**
     * debugSettings.current().value is read once, when this singleton is first created, and handed
     * over as an argument. The factory gets only that value and no reference to DebugSettings
     * itself.
     */
    @Provides
    @Singleton fun provideTelemetryConfigurationFactory(context: Context,
                                                        debugSettings: DebugSettings,
                                                        brand: Brand): TelemetryConfigurationFactory =
        TelemetryConfigurationFactory(context, debugSettings.current().value, brand)

    /**
     * versionName and buildNumber are separate qualified Strings that go into the
     * third-from-last-but-two and twelfth constructor slots respectively. All fifteen arguments
     * are positional. As in the telemetry factory, the debug settings value is captured once at
     * creation time.
     */
    @Provides
    @Singleton fun provideTelemetryTracker(context: Context,
                                           authenticationManager: AuthenticationManager,
                                           distributorRepository: DistributorRepository,
                                           geoStatusRepository: GeoStatusRepository,
                                           userConfigRepository: UserConfigRepository,
                                           connectionManager: ConnectionManager,
                                           sessionRepository: SessionRepository,
                                           castManager: CastManager,
                                           @Named("appName") appName: String,
                                           @Named("versionName") versionName: String,
                                           brand: Brand,
                                           @Named("buildNumber") appBuildNumber: String,
                                           debugSettings: DebugSettings,
                                           @Named("application_id") applicationId: String,
                                           @Named("deviceId") deviceId: String): TelemetryTracker =
        TelemetryTracker(context, authenticationManager, distributorRepository, geoStatusRepository, userConfigRepository, connectionManager,
            sessionRepository, castManager, appName, versionName, brand, appBuildNumber, debugSettings.current().value,
            applicationId, deviceId)
}
