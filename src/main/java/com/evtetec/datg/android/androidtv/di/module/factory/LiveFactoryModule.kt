package com.evtetec.datg.android.androidtv.di.module.factory

import com.evtetec.datg.android.androidtv.live.schedule.ScheduleViewExpandAdapter
import dagger.Module
import dagger.Provides
import dagger.internal.Factory
import javax.inject.Singleton
import com.evtetec.datg.android.androidtv.live.schedule.legacy.ScheduleViewExpandAdapter as LegacyScheduleViewExpandAdapter

/** The factories of the live guide's adapters, the current guide's and the legacy one's. */
@Module
class LiveFactoryModule {
    @Provides
    @Singleton
    fun providesScheduleViewExpandAdapterFactory() = ScheduleViewExpandAdapter.Factory()

    @Provides
    @Singleton
    fun providesScheduleViewExpandAdapterLegacyFactory() = LegacyScheduleViewExpandAdapter.Factory()
}

object LiveFactoryModule_ProvidesScheduleViewExpandAdapterFactoryFactory {
    @JvmStatic fun create(module: LiveFactoryModule) = Factory { module.providesScheduleViewExpandAdapterFactory() }
}

object LiveFactoryModule_ProvidesScheduleViewExpandAdapterLegacyFactoryFactory {
    @JvmStatic fun create(module: LiveFactoryModule) = Factory { module.providesScheduleViewExpandAdapterLegacyFactory() }
}
