package com.evtetec.datg.android.androidtv.startup

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

// Chains the steps so that each one runs after the previous one, observed on the scheduler
class StartupFlow(private vararg val steps: StartupStep) {
    fun start(): Single<Unit> {
        return Single.just(Unit).compose { base ->
            var current = base
            for (step in steps) {
                // Each step starts only after the previous one succeeds, and an error skips the
                // rest. With no steps, Unit is emitted directly.
                current = current.observeOn(Schedulers.io()).flatMap {
                    step.execute()
                }
            }
            current
        }
    }
}
