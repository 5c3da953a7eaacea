/*
 * Combines up to three startup steps into one step that emits Unit once every inner step has
 * emitted.
 */
package com.evtetec.datg.android.androidtv.startup

import io.reactivex.Single

/**
 * Use this step to run multiple steps in parallel.
 */
class ParallelStep(private vararg val steps: StartupStep) : StartupStep() {

    override fun execute(): Single<Unit> {
        // Every inner execute is called right away, and zip fails if any step fails. With zero or
        // more than three steps, execute throws directly instead of returning a failed Single.
        val observable = when (steps.size) {
            1 -> steps.first().execute()
            2 -> Single.zip(
                steps[0].execute(),
                steps[1].execute()
            ) { _, _ -> }
            3 -> Single.zip(
                steps[0].execute(),
                steps[1].execute(),
                steps[2].execute()
            ) { _, _, _ -> }
            else -> throw Throwable("ParallelStep does not yet support ${steps.size} concurrent steps")
        }
        return observable
    }

}
