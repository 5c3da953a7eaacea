package com.evtetec.datg.android.marketingprivacy

import io.reactivex.Completable

class CacheableInitializer(
    private val swallowException: Boolean,
    private val initializationFunction: () -> Completable,
) {
    /**
     * initializationFunction is called here at construction, but the returned Completable runs
     * only on first subscribe; cache() then replays that one result to everyone.
     */
    private var cachedInitializer: Completable = createCachedInitializer()

    private fun createCachedInitializer() =
        initializationFunction()
            .onErrorComplete {
                // Reset so we try to initialize again in future calls
                reset()
                // True -> mask error (swallow), false -> propagate it
                swallowException
            }
            .cache()

    // Defer so each subscriber re-reads the latest refs
    fun initialize(): Completable = Completable.defer { cachedInitializer }

    fun reset() {
        cachedInitializer = createCachedInitializer()
    }
}
