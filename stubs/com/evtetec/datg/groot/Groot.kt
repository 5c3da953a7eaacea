// Stand-in for the in-house logging and analytics SDK (groot): logs through android.util.Log and hands events to the loaded writers.
package com.evtetec.datg.groot

import android.util.Log
import io.reactivex.Completable

object Groot {

    private const val TAG = "Groot"
    private var configuration: LoggerConfiguration? = null
    private val pending = mutableListOf<Event>()

    /**
     * Runs every configuration's configure() and routes each event to the writers loaded for its level,
     * starting with the events logged before the first load.
     */
    internal fun load(configurations: List<GrootConfiguration>, executionMethod: LoggerConfiguration.ExecutionMethod): Completable =
        Completable.fromAction {
            configurations.forEach { it.configure() }
            configuration = LoggerConfiguration(
                configurations.groupBy({ it.logLevel }, { it.createFormatters() }).mapValues { it.value.flatten() },
                configurations.groupBy({ it.logLevel }, { it.createWriters() }).mapValues { it.value.flatten() },
                executionMethod
            )
            synchronized(pending) { pending.toList().also { pending.clear() } }.forEach { log(it) }
        }

    fun log(event: Event) {
        val config = synchronized(pending) { configuration.also { if (it == null) pending += event } } ?: return
        val writers = config.writers[event.logLevel]
        if (writers == null) {
            Log.d(TAG, "No writer loaded for ${event.name}")
            return
        }
        config.executionMethod.execute { writers.forEach { it.writeEvent(event, config.formatters[event.logLevel]) } }
    }

    fun debug(message: String) { Log.d(TAG, message) }
    fun debug(message: String, throwable: Throwable?) { Log.d(TAG, message, throwable) }
    fun debug(tag: String, message: String, throwable: Throwable? = null) { Log.d(tag, message, throwable) }

    fun info(message: String) { Log.i(TAG, message) }
    fun info(tag: String, message: String, throwable: Throwable? = null) { Log.i(tag, message, throwable) }

    fun warn(message: String, throwable: Throwable?) { Log.w(TAG, message, throwable) }
    fun warn(tag: String, message: String, throwable: Throwable? = null) { Log.w(tag, message, throwable) }

    fun error(message: String) { Log.e(TAG, message) }
    fun error(message: String, throwable: Throwable?) { Log.e(TAG, message, throwable) }
    fun error(tag: String, message: String, throwable: Throwable? = null) { Log.e(tag, message, throwable) }
}
