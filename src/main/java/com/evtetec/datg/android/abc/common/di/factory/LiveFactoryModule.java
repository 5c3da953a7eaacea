/*
 * Dagger module that supplies a LiveScheduleExpandAdapter.Factory with no dependencies; each call
 * of its @Singleton provider method builds a new Factory.
 */
package com.evtetec.datg.android.abc.common.di.factory;

import com.evtetec.datg.android.abc.live.guide.LiveScheduleExpandAdapter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public final class LiveFactoryModule {

    @Provides
    @Singleton
    public final LiveScheduleExpandAdapter.Factory provideLiveScheduleExplandAdapterFactory() {
        return new LiveScheduleExpandAdapter.Factory();
    }
}
