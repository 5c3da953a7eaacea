/*
 * A WorkManager worker that runs one bundle download through Bundler, blocks until its listener
 * answers, and then either keeps the webview's already-loaded bundle or tells the webview to load
 * it. Construction injects the dependencies and fetches the webview once. doWork reads the
 * conversation id, version, URL and saved ready flag from the input data, records progress codes
 * on tracker events, and turns the outcome into success, retry or permanent failure reported to
 * the callback holder.
 */
package com.evtetec.id.android.bundler

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evtetec.id.android.InitializationCallbackHolder
import com.evtetec.id.android.OneIDState
import com.evtetec.id.android.WorkerDataKeys
import com.evtetec.id.android.dagger.OneIDDagger
import com.evtetec.id.android.lightbox.LightboxWebView
import com.evtetec.id.android.lightbox.OneIDWebViewFactory
import com.evtetec.id.android.logging.Logger
import com.evtetec.id.android.tracker.EventAction
import com.evtetec.id.android.tracker.Tracker
import com.evtetec.id.android.tracker.TrackerEventKey
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

internal class BundlerWorker(appContext: Context, workerParameters: WorkerParameters) :
        Worker(appContext, workerParameters) {

    internal companion object {
        internal val TAG = BundlerWorker::class.java.simpleName
    }

    @Inject
    internal lateinit var bundler: Bundler

    @Inject
    internal lateinit var logger: Logger

    @Inject
    internal lateinit var initializationCallbackHolder: InitializationCallbackHolder

    @Inject
    internal lateinit var webViewFactory: OneIDWebViewFactory

    @Inject
    internal lateinit var tracker: Tracker
    internal var oneIDWebView: LightboxWebView? = null

    init {
        // Injection has to run first, because the lateinit webViewFactory read below would
        // otherwise throw.
        OneIDDagger.getComponent().inject(this)

        val webView = webViewFactory.getOneIDWebView()
        // A null webview is only logged; doWork still runs, and every webview call is null-safe,
        // so the bundle steps do nothing.
        if (webView == null) {
            logger.e(TAG, "Unable to get webView")
        }
        oneIDWebView = webView
    }

    override fun doWork(): Result {
        val conversationId = inputData.getString(WorkerDataKeys.CONVERSATION_ID.value)
        // With no conversation id, transactionKey is null and every tracker update keyed on it is
        // skipped.
        val transactionKey = conversationId?.let {
            tracker.getEventFromConversationIdAndEventType(
                conversationId,
                EventAction.LOG_EXECUTE_WORKERS.actionName
            )
        }

        val userVersion = inputData.getString(WorkerDataKeys.USE_VERSION.value)
        val bundlerUrl = inputData.getString(WorkerDataKeys.BUNDLER_URL.value)
        val lightboxReadyState =
                inputData.getBoolean(WorkerDataKeys.LIGHTBOX_READY_STATE.value, false)
        // Written inside a listener callback and read after latch.await, which makes the write
        // visible to this thread.
        var downloadComplete = false
        // Missing version or URL fails at once, with no retry and no state report.
        if (userVersion == null || bundlerUrl == null) {
            return Result.failure()
        }

        // One count, so doWork waits until either onComplete or onFailure counts down; if neither
        // is called, await does not return.
        val latch = CountDownLatch(1)
        val listener = object : Bundler.Listener {
            override fun onComplete(isNew: Boolean) {
                logger.d(TAG, "Bundler worker download complete // new = $isNew")
                val transaction = transactionKey?.let { key ->
                    tracker.getEvent(key)
                }

                // Example: isNew false and bundleLoaded true restores the ready flag from the
                // input data; a new bundle, or none loaded yet, takes the loading branch.
                if (!isNew && oneIDWebView?.bundleLoaded == true) {
                    // Bundle unchanged and already loaded: restore the previous ready state
                    logger.d(TAG, "Bundler worker resetting lightboxReady to " + lightboxReadyState)
                    transaction?.appendCodes(null, null, "bundle(loaded)")
                    oneIDWebView?.lightboxReady = lightboxReadyState
                    // The starter page is set only when the restored flag is true.
                    if (oneIDWebView?.lightboxReady == true) {
                        oneIDWebView?.setStarterPage()
                    }
                } else {
                    logger.d(TAG, "Bundler worker telling webview to load bundle")
                    transaction?.appendCodes(null, null, "bundle(loading)")
                    oneIDWebView?.loadBundle(applicationContext)
                }

                transactionKey?.let { key ->
                    tracker.finishEvent(key)
                }
                downloadComplete = true
                latch.countDown()
            }

            override fun onFailure(transactionEventKey: TrackerEventKey) {
                logger.d(TAG, "Bundler worker download failed")
                // Leaves the result false so doWork picks retry or permanent failure from the
                // attempt count.
                downloadComplete = false

                transactionKey?.let { key ->
                    tracker.getEvent(key)?.let { curTransaction ->
                        curTransaction.appendCodes(
                            null,
                            "SERVICE_INTERACTION_ERROR",
                            "bundle(error)"
                        )
                    }
                }

                tracker.getEvent(transactionEventKey)?.let { event ->
                    val retryCount = "attempts(%d)".format(runAttemptCount + 1)
                    event.appendCodes(null, null, retryCount)
                }
                // The bundler's own event is closed as failed, while the conversation event stays
                // open until success or the last attempt.
                tracker.finishEvent(
                    transactionEventKey,
                    false,
                    "INVALID_RESPONSE",
                    "SERVICE_INTERACTION_ERROR"
                )
                latch.countDown()
            }
        }

        logger.d(TAG, "Attempting to initialize bundler // userVersion = $userVersion, URL = $bundlerUrl")
        bundler.initialize(conversationId, applicationContext, userVersion, bundlerUrl, listener)

        latch.await()

        if (downloadComplete) {
            initializationCallbackHolder.reportState(OneIDState.Ready)
            return Result.success()
        } else if (runAttemptCount > 2) {
            initializationCallbackHolder.reportState(OneIDState.PermanentFailure)
            transactionKey?.let { key ->
                tracker.finishEvent(key)
            }
            return Result.failure()
        } else {
            return Result.retry()
        }
    }
}
