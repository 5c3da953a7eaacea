/*
 * Holds the formatters and writers for each log level and the way logging work is run. Both maps
 * are reshaped at construction so that each key is a single-bit level. The execution method runs
 * each log call either under a lock or on a DispatchQueue, and prints any error instead of
 * throwing it.
 */
package com.evtetec.datg.groot

import java.util.concurrent.locks.Lock
import kotlin.concurrent.withLock

internal class LoggerConfiguration constructor(
    formatters: Map<LogLevel, List<Formatter>>,
    writers: Map<LogLevel, List<Writer>>,
    val executionMethod: ExecutionMethod
) {

    val formatters: Map<LogLevel, List<Formatter>> = restructureMapValuesPerBitBasedLogLevel(formatters)
    val writers: Map<LogLevel, List<Writer>> = restructureMapValuesPerBitBasedLogLevel(writers)

    /**
     * With a key whose bitmask is 0b101, its list goes under both LogLevel(1) and LogLevel(4).
     * Lists from keys that share a bit are joined, bits with no entries are left out, and only
     * bits 0 to 30 are checked.
     */
    private fun <T> restructureMapValuesPerBitBasedLogLevel(map: Map<LogLevel, List<T>>): Map<LogLevel, List<T>> {
        val result = linkedMapOf<LogLevel, List<T>>()

        (0..30).forEach { iterator ->
            val bitBasedLogLevel = 1 shl iterator
            val logLevelGroup = map.entries
                .filter { (k) -> (k.bitmask and bitBasedLogLevel) > 0 }
                .associateBy({ it.key }, { it.value })
            val valueGroup = logLevelGroup.values.flatten().toMutableList()
            if (valueGroup.any()) {
                result[LogLevel(bitBasedLogLevel)] = valueGroup
            }
        }

        return result
    }

    class SynchronousExecution(private val lock: Lock) : ExecutionMethod {

        override fun execute(function: () -> Unit) {
            lock.withLock {
                try {
                    function()
                } catch (exception: Throwable) {
                    // Catching here keeps a failing formatter or writer from reaching the caller,
                    // and withLock still releases the lock.
                    println("Error on synchronous log call: $exception message: ${exception.message}")
                }
            }
        }
    }

    class AsynchronousExecution internal constructor(private val queue: DispatchQueue) : ExecutionMethod {

        override fun execute(function: () -> Unit) {
            queue.async(function)
                .subscribe({ }, { onError(it) })
        }

        private fun onError(it: Throwable) {
            println("Error on asynchronous log call: $it message: ${it.message}")
        }
    }

    interface ExecutionMethod {
        fun execute(function: () -> Unit)
    }
}
