/*
 * Declares the application-wide Dagger component as BaseApplicationComponent plus the listed
 * modules, adding no members of its own.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.analytics.AnalyticsModule;
import com.evtetec.datg.android.abc.common.di.factory.LiveFactoryModule;
import com.evtetec.datg.android.geo.GeoModule;
import com.evtetec.dtci.android.debugsettings.DebugSettingsLibraryModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {
        BuildConfigModule.class,
        AbcModule.class,
        AnalyticsModule.class,
        ApplicationModule.class,
        ApiModule.class,
        ManagerModule.class,
        RepositoryModule.class,
        CastModule.class,
        OneIdModule.class,
        AuthModule.class,
        NavigationModule.class,
        LiveFactoryModule.class,
        DistributorModule.class,
        GeoModule.class,
        ConcurrencyMonitoringModule.class,
        DebugSettingsLibraryModule.class,
})
@Singleton
public interface NatgeoTvApplicationComponent extends BaseApplicationComponent { }
