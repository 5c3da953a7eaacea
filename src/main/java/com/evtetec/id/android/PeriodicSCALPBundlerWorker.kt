/*
 * Starts a tracked conversation event and enqueues two one-time jobs, SCALPWorker and then
 * BundlerWorker. Both jobs receive the conversation ID as input data. The worker reports its own
 * success as soon as the chain is queued, not when the chained jobs finish.
 */
package com.evtetec.id.android

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evtetec.id.android.bundler.BundlerWorker
import com.evtetec.id.android.dagger.OneIDDagger
import com.evtetec.id.android.tracker.EventAction
import com.evtetec.id.android.tracker.Tracker
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PeriodicSCALPBundlerWorker
(appContext: Context, workerParameters: WorkerParameters) : Worker(appContext, workerParameters) {
    @Inject
    internal lateinit var swid: SWID

    @Inject
    internal lateinit var tracker: Tracker

    init {
        // Injecting in `init` sets `swid` and `tracker` before WorkManager can call `doWork`.
        OneIDDagger.getComponent().inject(this)
    }

    // Chains the SCALP work and then the bundler work, both requiring a network connection.
    override fun doWork(): Result {
        val conversationTrackerKey = tracker.startConversationEvent(action = EventAction.LOG_EXECUTE_WORKERS, swid = swid.get())
        // The ID stored here is null when `getEvent` finds no event for the key.
        val inputData = Data.Builder()
                .putString(WorkerDataKeys.CONVERSATION_ID.getValue(), tracker.getEvent(conversationTrackerKey)?.conversationId)
                .build()
        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        // Under WorkManager's chaining rules, BundlerWorker starts only after SCALPWorker
        // succeeds. A retried job waits 10 seconds at first, and the wait grows exponentially on
        // each retry.
        WorkManager.getInstance(applicationContext)
                .beginWith(OneTimeWorkRequest.Builder(SCALPWorker::class.java)
                        .setConstraints(constraints)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
                        .setInputData(inputData)
                        .build())
                .then(OneTimeWorkRequest.Builder(BundlerWorker::class.java)
                        .setConstraints(constraints)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
                        .setInputData(inputData)
                        .build())
                .enqueue()
        // Success here does not depend on how the queued jobs end.
        return Result.success()
    }

}
