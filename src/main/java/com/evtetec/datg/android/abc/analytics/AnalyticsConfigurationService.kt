package com.evtetec.datg.android.abc.analytics

import io.reactivex.Completable

interface AnalyticsConfigurationService {
    /**
     * Loads the configuration of every analytics SDK.
     */
    fun initialize(): Completable
}
