/*
 * Dagger module exposing the Adobe concurrency monitoring manager as the app's
 * ConcurrencyMonitoringManager.
 */
package com.evtetec.datg.android.abc.common.di

import com.evtetec.datg.android.concurrencymonitoring.AdobeConcurrencyMonitoringManager
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Concurrency monitoring of the streams the player opens, through Adobe.
 */
@Module
class ConcurrencyMonitoringModule {

    @Provides
    @Singleton
    fun provideConcurrencyMonitoringManager(
            adobeConcurrencyMonitoringManager: AdobeConcurrencyMonitoringManager
    ): ConcurrencyMonitoringManager = adobeConcurrencyMonitoringManager
}
