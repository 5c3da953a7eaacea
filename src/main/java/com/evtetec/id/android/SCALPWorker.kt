/*
 * Runs a background job that loads site config through the injected controller and turns its
 * callback into a WorkManager result. The constructor injects dependencies and fetches a web view.
 * doWork then marks the lightbox unready, starts the load and blocks its thread on a latch until
 * one listener callback counts it down. On success it returns the version, bundler URL and the
 * earlier ready state as output data. On failure it restores the ready flag, and after enough
 * attempts it reports permanent failure instead of asking for a retry.
 */
package com.evtetec.id.android

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evtetec.id.android.dagger.OneIDDagger
import com.evtetec.id.android.lightbox.LightboxWebView
import com.evtetec.id.android.lightbox.OneIDWebViewFactory
import com.evtetec.id.android.logging.Logger
import com.evtetec.id.android.tracker.EventAction
import com.evtetec.id.android.tracker.Tracker
import com.evtetec.id.android.tracker.TrackerEventKey
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

internal class SCALPWorker constructor(
    appContext: Context,
    workerParameters: WorkerParameters
) : Worker(appContext, workerParameters) {

    companion object {
        internal val TAG: String = SCALPWorker::class.java.simpleName
    }

    @Inject
    internal lateinit var logger: Logger

    @Inject
    internal lateinit var scalpController: SCALPController

    @Inject
    internal lateinit var guestHandler: GuestHandler

    @Inject
    internal lateinit var webViewFactory: OneIDWebViewFactory

    @Inject
    internal lateinit var initializationCallbackHolder: InitializationCallbackHolder

    @Inject
    internal lateinit var tracker: Tracker

    internal var oneIDWebView: LightboxWebView? = null

    init {
        // Injection has to come first, because the next line reads webViewFactory and an unset
        // lateinit would throw.
        OneIDDagger.getComponent().inject(this)
        oneIDWebView = webViewFactory.getOneIDWebView()
        // A null web view is only logged; doWork still runs and skips every web view call.
        if (oneIDWebView == null) {
            logger.e(TAG, "Unable to get webView")
        }
    }

    override fun doWork(): Result {
        val conversationId = inputData.getString(WorkerDataKeys.CONVERSATION_ID.value)
        var logWorkersKey: TrackerEventKey? = null
        if (conversationId != null) {
            // The key is looked up only when a conversation id was passed in; without one, no
            // worker event codes are appended or finished.
            logWorkersKey = tracker.getEventFromConversationIdAndEventType(
                conversationId,
                EventAction.LOG_EXECUTE_WORKERS.actionName
            )
        }

        // With a count of one, whichever listener callback fires first releases the await below.
        val latch = CountDownLatch(1)

        val disneyGuest = guestHandler.get()
        val ageBand = disneyGuest?.profile?.ageBand

        // Output data is only set when the site config load succeeds
        var resultData: Data? = null

        // Read before the flag is forced to false, so the error path can restore it and the
        // success path can report it.
        val lightboxWasReady = oneIDWebView?.lightboxReady ?: false

        val loadListener = object : SCALPController.LoadListener {
            override fun configLoadComplete(useVersion: String, bundlerURL: String) {
                logger.d(TAG, "SCALP load complete // useVersion = $useVersion // url = $bundlerURL")
                oneIDWebView?.useVersion(useVersion)

                resultData = Data.Builder()
                    .putString(WorkerDataKeys.USE_VERSION.value, useVersion)
                    .putString(WorkerDataKeys.BUNDLER_URL.value, bundlerURL)
                    .putBoolean(WorkerDataKeys.LIGHTBOX_READY_STATE.value, lightboxWasReady)
                    .build()

                logWorkersKey?.let {
                    tracker.getEvent(it)?.appendCodes(null, null, "scalp(success)")
                }
                latch.countDown()
            }

            override fun configLoadError(transactionEventKey: TrackerEventKey, error: String) {
                logger.d(TAG, "SCALP load failed // resetting lightboxReady to $lightboxWasReady")
                // Puts the ready flag back to its value from before this run.
                oneIDWebView?.lightboxReady = lightboxWasReady

                logWorkersKey?.let { key ->
                    tracker.getEvent(key)?.appendCodes(null, "SERVICE_INTERACTION_ERROR", "scalp($error)")
                }

                // runAttemptCount starts at zero, so the first run records attempts(1).
                tracker.getEvent(transactionEventKey)?.appendCodes(null, null, String.format("attempts(%d)", runAttemptCount + 1))
                tracker.finishEvent(transactionEventKey)

                latch.countDown()
            }

        }
        logger.d(TAG, "Setting lightbox to unready and attempting site config load")
        oneIDWebView?.lightboxReady = false
        scalpController.load(conversationId, applicationContext, ageBand, loadListener)

        // Block until the load listener reports back
        latch.await()
        // With no data, runs with runAttemptCount 0, 1 and 2 retry. From 3 (the fourth run),
        // PermanentFailure is reported and the worker event is finished.
        return resultData?.let { Result.success(it) } ?: if (runAttemptCount > 2) {
            initializationCallbackHolder.reportState(OneIDState.PermanentFailure)
            logWorkersKey?.let { tracker.finishEvent(it) }
            Result.failure()
        } else {
            Result.retry()
        }
    }
}
