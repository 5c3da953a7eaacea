package com.evtetec.datg.android.androidtv.di.module.factory

import com.evtetec.datg.android.androidtv.live.schedule.ScheduleViewExpandAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import com.evtetec.datg.android.androidtv.live.schedule.legacy.ScheduleViewExpandAdapter as LegacyScheduleViewExpandAdapter

/** The factories of the live guide's expanded airings, for the schedule grid and the legacy one. */
@Module
class LiveFactoryModule {
    @Provides
    @Singleton
    fun providesScheduleViewExpandAdapterFactory() = ScheduleViewExpandAdapter.Factory()

    @Provides
    @Singleton
    fun providesScheduleViewExpandAdapterLegacyFactory() = LegacyScheduleViewExpandAdapter.Factory()
}
