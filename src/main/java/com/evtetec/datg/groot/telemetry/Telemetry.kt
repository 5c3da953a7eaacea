/*
 * Collects telemetry events into local file storage and uploads them in batches. load stores the
 * configuration, opens storage, sets the upload delay, starts two pipelines through initialize and
 * installs an uncaught-exception handler; destroy undoes these. Enqueued events cross a subject
 * onto an io thread, where they are persisted and set itemsAvailable. The second pipeline waits
 * until itemsAvailable and idle are both true. It then delays timeout seconds, clears idle, reads
 * the pending files and posts them to the configured url. removeFiles deletes those files,
 * recomputes itemsAvailable and restores idle, which can start the next batch. Events enqueued
 * before load have no subscriber and are dropped.
 */
package com.evtetec.datg.groot.telemetry

import android.annotation.SuppressLint
import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.LogLevel
import com.evtetec.datg.groot.telemetry.api.TelemetryRequest
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

@SuppressLint("StaticFieldLeak")
object Telemetry {

    private val TAG = "Telemetry"
    /**
     * Delay used until load supplies messageTimeout; destroy restores it.
     */
    private val DEFAULT_TIMEOUT_SECONDS = 10L

    var config: TelemetryConfiguration? = null
        private set
    var storage: TelemetryInternalStorage? = null
        private set
    private var compositeDisposable: CompositeDisposable? = null

    /**
     * A PublishSubject delivers only to current subscribers, and none exist until initialize runs.
     */
    private val eventConsumer: PublishSubject<TelemetryEvent> = PublishSubject.create()
    /**
     * BehaviorSubjects keep their latest value, so the getters below read state synchronously and
     * new subscribers start from the current state.
     */
    private val timeoutObserver: BehaviorSubject<Long> = BehaviorSubject.createDefault(DEFAULT_TIMEOUT_SECONDS)
    private val idleObserver: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    /**
     * Has no initial value, so combineLatest in sendEvents emits nothing until load sets it.
     */
    private val itemsAvailableObserver: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private var exceptionHandler: TelemetryExceptionHandler? = null

    var timeout: Long
        get() {
            return timeoutObserver.getValue() ?: 0
        }
        private set(value) {
            timeoutObserver.onNext(value)
        }

    var idle: Boolean
        get() {
            return idleObserver.getValue() ?: false
        }
        internal set(value) {
            idleObserver.onNext(value)
        }

    var itemsAvailable: Boolean
        get() {
            // Returns false before load, while the subject is still empty.
            return itemsAvailableObserver.getValue() ?: false
        }
        internal set(value) {
            itemsAvailableObserver.onNext(value)
        }

    internal fun dispatchPendingEvents(): Single<List<TelemetryFileData>>{
        // defer reads config and storage at subscription time, so each dispatch sees current
        // values; on success it emits the list that was sent, so the caller can delete exactly
        // those files.
        return Single.defer(Callable {
            val config: TelemetryConfiguration? = config
            val storage: TelemetryInternalStorage? = storage
            if (config != null && storage != null) {
                val events: List<TelemetryFileData> = storage.retrievePendingEvents()
                writeToTelemetry(events, config.url).toSingle(Callable { events })
            } else { Single.error<List<TelemetryFileData>>(IllegalStateException("Config or storage was null.")) }
        })
    }

    private fun initialize() {
        // Disposes the pipelines from any earlier load first; otherwise a second load would run
        // two upload loops on the same subjects.
        compositeDisposable?.clear()
        compositeDisposable = CompositeDisposable()
        compositeDisposable?.run {
            add(
                    eventConsumer
                            .subscribeOn(Schedulers.io())
                            .subscribe(Consumer { event: TelemetryEvent ->
                                try {
                                    // With null storage the event is silently discarded;
                                    // exceptions are caught inside the consumer, so they are
                                    // logged without ending the subscription.
                                    storage?.run {
                                        add(event)
                                        itemsAvailable = true
                                    }
                                } catch (e: Throwable) {
                                    Groot.error(TAG, "Error locally persisting Telemetry events: ${e.message}")
                                }
                            }, Consumer<Throwable> {
                        Groot.error(TAG, "Error locally persisting Telemetry events: ${it.message}")
                    }))
            // Upload loop: the paths of the files that were sent are passed to removeFiles.
            add(
                    sendEvents()
                            .map(Function { fileData: List<TelemetryFileData> ->
                                fileData.map { it.fullPath }
                            }).subscribeOn(Schedulers.io())
                            .subscribe(Consumer { removeFiles(it) }))
        }
    }

    internal fun removeFiles(list: List<String>) {
        storage?.let {
            try {
                it.remove(list)
                itemsAvailable = it.hasPendingFiles()
                Groot.debug(TAG, "Telemetry local files removed. Dispatching completed.")

            } catch (e: Throwable) {
                Groot.error(TAG, "Error removing Telemetry files: ${e.message}")
            } finally {
                // Runs even when removal throws. If files are still pending, the combined gate
                // flips back to true and another dispatch follows after the delay.
                idle = true
            }
        }
    }

    private fun sendEvents(): Observable<List<TelemetryFileData>> {
        // For example, items true and idle true give true, which passes the filter and waits
        // timeout seconds. map then sets idle false, so the gate reads false and blocks repeat
        // dispatches until removeFiles sets idle true again.
        return Observable.combineLatest(
                itemsAvailableObserver,
                idleObserver,
                BiFunction { itemsAvailable: Boolean, idle: Boolean ->
                    itemsAvailable && idle
                })
                .distinctUntilChanged()
                .filter(Predicate { it })
                .delay(timeout, TimeUnit.SECONDS)
                .map(Function {
                    idle = false
                    it
                })
                .flatMapSingle(Function { dispatchPendingEvents().onErrorReturn(Function {
                    Groot.error(TAG, "Error fetching pending Telemetry events: $it")
                    emptyList<TelemetryFileData>()
                }) })
    }

    internal fun writeToTelemetry(list: List<TelemetryFileData>, url: String): Completable {
        return Completable.defer(Callable<CompletableSource> {
            // An empty batch completes without making a request.
            if (list.isEmpty()) {
                Groot.info(TAG, "No Telemetry events to write.")
                Completable.complete()
            } else {
                // The response value is discarded; only success or failure matters.
                TelemetryRequest.sendEvents(list, url).ignoreElement()
            }
        })
    }

    private fun setupExceptionHandler() {
        Groot.debug(TAG, "Setting up telemetry exception handler")
        // Wraps the current default handler, which is kept as originalHandler so destroy can put
        // it back.
        exceptionHandler = TelemetryExceptionHandler(Thread.getDefaultUncaughtExceptionHandler())
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler)
    }

    fun destroy() {
        timeout = DEFAULT_TIMEOUT_SECONDS
        // Clearing disposes both pipelines, but the subjects live on, so a later load subscribes
        // afresh.
        compositeDisposable?.run { clear() }
        idle = true
        storage = null
        config = null

        exceptionHandler?.run {
            Thread.setDefaultUncaughtExceptionHandler(originalHandler)
        }
    }

    fun enqueue(event: Event) {
        // Any other event type throws IllegalArgumentException on the caller's thread.
        if (event is TelemetryEvent) {
            eventConsumer.onNext(event)
        } else {
            throw IllegalArgumentException("Telemetry can only process TelemetryEvents.")
        }
    }

    fun load(configuration: TelemetryConfiguration) {
        Groot.debug(TAG, "Loading Telemetry Configuration $configuration")
        this.config = configuration
        this.storage = TelemetryInternalStorage(configuration.context, configuration.messageLimit).also {
            // Files left on disk from earlier runs mark items available, so that backlog is
            // uploaded after the first delay.
            itemsAvailable = it.hasPendingFiles()
        }
        timeout = configuration.messageTimeout ?: DEFAULT_TIMEOUT_SECONDS
        initialize()
        setupExceptionHandler()
    }

    fun log(message: String, logLevel: LogLevel) {
        // Goes through enqueue, so the same TelemetryEvent check applies.
        enqueue(LogEvent(message, logLevel).createEvent())
    }
}
