package com.evtetec.datg.android.androidtv.analytics

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.LoggerConfiguration
import io.reactivex.Completable
import io.reactivex.Maybe
import java.util.concurrent.locks.ReentrantLock

/**
 * Loads into Groot the configuration of every analytics suite the app configuration turns on.
 */
class GrootAnalyticsConfigService(private vararg val configFactories: GrootConfigFactory) {

    fun initialize(): Completable =
        Maybe.merge(configFactories.map { it.loadConfiguration() }).toList()
            .flatMapCompletable { Groot.load(it, LoggerConfiguration.SynchronousExecution(ReentrantLock())) }
            .onErrorComplete()
}
