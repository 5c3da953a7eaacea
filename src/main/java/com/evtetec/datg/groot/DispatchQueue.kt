/*
 * Runs actions as Completables on one of two executors chosen by the concurrency mode: a
 * single-thread executor that runs work one at a time, or a cached thread pool that runs work in
 * parallel.
 */
package com.evtetec.datg.groot

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class DispatchQueue(val name: String, val concurrencyMode: ConcurrencyMode) {

    private val concurrentScheduler = Schedulers.from(Executors.newCachedThreadPool())
    private val queueScheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    enum class ConcurrencyMode {
        SYNCHRONIZED,
        CONCURRENT
    }

    private fun runSynchronized(function: () -> Unit): Completable =
        synchronized(this) { runAsync(function) }

    /**
     * Nothing runs until the returned Completable is subscribed, and each call builds a new one.
     */
    fun async(function: () -> Unit): Completable =
        when (concurrencyMode) {
            ConcurrencyMode.SYNCHRONIZED -> runSynchronized(function).subscribeOn(queueScheduler)
            ConcurrencyMode.CONCURRENT -> runAsync(function).subscribeOn(concurrentScheduler)
        }

    private fun runAsync(function: () -> Unit): Completable = Completable.fromAction(function)

    override fun toString(): String =
        "DispatchQueue($name, $concurrencyMode)"
}
