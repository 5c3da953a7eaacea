/*
 * Invokes each factory and merges their Maybes into one list, where empty Maybes add nothing. It
 * then loads the list into Groot with synchronous logging under a fresh lock. Any error completes
 * silently, so initialization never fails.
 */
package com.evtetec.datg.android.abc.analytics

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.LoggerConfiguration
import io.reactivex.Completable
import io.reactivex.Maybe
import java.util.concurrent.locks.ReentrantLock

class GrootAnalyticsConfigurationService(vararg val configFactories: () -> Maybe<out GrootConfiguration>) : AnalyticsConfigurationService {
    override fun initialize(): Completable =
            Maybe.merge(configFactories.map { it.invoke() }).toList()

                    .flatMapCompletable { configs -> Groot.load(
                            configs.filterNotNull(),
                            LoggerConfiguration.SynchronousExecution(ReentrantLock())) }.onErrorComplete()
}
