/*
 * Drives the shared behaviour of a cast controller screen. initializeViews reads the current
 * session's media info and fills in the title, subtitle, device name, volume, mute and captioning
 * state. It then subscribes to remote media events, session-state changes and cast errors.
 * Subclasses supply handleStatusUpdate, isCaptioningAvailable and handleSessionEnding, which the
 * base calls on status updates and when the session ends. The session, client and media info are
 * lazily resolved once and shared by every method, and destroy (also run by close) releases all
 * subscriptions.
 */
package com.evtetec.datg.android.abc.chromecast.controller

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.chromecast.CastListeningSubject
import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.android.abc.chromecast.CastOffTextTrack
import com.evtetec.datg.android.abc.chromecast.model.CastSessionState
import com.evtetec.datg.android.abc.chromecast.model.RemoteMediaEvent
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlUtils
import com.evtetec.datg.novacorps.player.chromecast.ReceiverMetadata
import com.evtetec.datg.groot.Groot
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastSession

import io.reactivex.BackpressureStrategy
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Base class for the cast controllers, handling generic UI requests and updates
 */
abstract class CastControllerPresenter(
    protected val castManager: CastManager,
    private val controllerView: CastController.View,
    private val castListeningSubject: CastListeningSubject,
    override val analyticsTracker: AnalyticsTracker,
    protected val navigator: Navigator,
    protected val subscribeOn: Scheduler = Schedulers.io(),
    protected val observeOn: Scheduler = AndroidSchedulers.mainThread()) : CastController.Presenter {

    /**
     * Lazy, so the value is fixed at first access: if no media is loaded then, it stays null for
     * this presenter's lifetime.
     */
    protected val mediaInfo by lazy { castSession?.remoteMediaClient?.mediaInfo }
    /**
     * Null when there is no media info or it carries no custom data.
     */
    protected val receiverMetaData by lazy { mediaInfo?.customData?.let { ReceiverMetadata(it) } }
    override var shouldTrackPageView: Boolean = true
    /**
     * Set on the first ENDING or ENDED state, so an ENDING followed by ENDED calls
     * handleSessionEnding only once.
     */
    protected var isFinishing = false
    override val view: CastController.View = controllerView
    protected val remoteMediaClient by lazy { castSession?.remoteMediaClient }
    protected var castdisposables = CompositeDisposable()
    /**
     * Null when the cast context or its current session is absent; every lazy above depends on it.
     */
    private val castSession by lazy { castManager.castContext?.sessionManager?.currentCastSession }
    /**
     * Assigned during construction, so the page-exit subscription starts when the presenter is
     * created, before initializeViews.
     */
    private var pageExitDisposable: Disposable? = subscribeToPageExitEvents()

    abstract fun handleStatusUpdate()

    /**
     * Initialize the cast controller based on the MediaInfo
     */
    override fun initializeViews(trackCount: Int) {
        // With no media to control, the subclass ends the session and none of the subscriptions
        // below are made.
        if (mediaInfo == null) {
            handleSessionEnding()
            return
        }
        val metaData = mediaInfo?.metadata

        // A missing metadata object or key shows as an empty string rather than null.
        controllerView.updateMetaData(metaData?.getString(MediaMetadata.KEY_TITLE) ?: "",
            metaData?.getString(MediaMetadata.KEY_SUBTITLE) ?: "")

        // When captioning is not available, the button is hidden and castManager captioning is
        // never initialized.
        if (isCaptioningAvailable()) {
            castManager.initializeCaptioning()
        } else {
            controllerView.setCaptioningVisibility(false)
        }
        updateCastDeviceName()
        updateCastInformation()

        // destroy only clears this composite rather than disposing it, so a later initializeViews
        // can still add subscriptions to it.
        castdisposables.apply {
            // listen to updates and session states
            add(castListeningSubject.remoteUpdateSubject
                .subscribeOn(subscribeOn)
                .toFlowable(BackpressureStrategy.DROP)
                .observeOn(observeOn)
                .subscribe { event: RemoteMediaEvent -> handleRemoteUpdate(event) })
            // Only ENDING and ENDED pass the filter, and the handler runs on the observeOn
            // scheduler.
            add(castListeningSubject.castSessionStateSubject
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .filter { sessionPair: Pair<CastSession?, CastSessionState> ->
                    sessionPair.second == CastSessionState.SESSION_ENDING
                            || sessionPair.second == CastSessionState.SESSION_ENDED
                }
                .subscribe({
                    if (!isFinishing) {
                        isFinishing = true
                        handleSessionEnding()
                    }
                }, {
                    it.message
                    it.cause
                }))

            // No schedulers are applied here, so these handlers run on whichever thread emits the
            // error.
            add(castManager.castErrorSubject.subscribe({
                if (ParentalControlUtils.isParentalControlError(it)) {
                    controllerView.showParentalControlInput(ParentalControlUtils.isInvalidParentalControlError(it), navigator)
                } else {
                    // Errors other than parental-control errors without a message show no dialog.
                    it.message?.let {
                        controllerView.showErrorDialog(it)
                    }
                }
            }, { Groot.error(TAG, "error " + it) }))
        }
    }

    override fun destroy() {
        castdisposables.clear()
        pageExitDisposable?.dispose()
    }

    override fun onTrackPageExit() {
        analyticsTracker.trackSimplePageExit(screenName)
    }

    override fun onTrackPageView() {
        analyticsTracker.trackSimplePageView(screenName)
    }

    /**
     * Handle updates coming from the remote mediaClient
     */
    private fun handleRemoteUpdate(remoteUpdateEvent: RemoteMediaEvent) {
        when (remoteUpdateEvent) {
            // The spinner follows the client's buffering flag, the subclass reacts, then volume,
            // mute and captioning controls are refreshed from castManager.
            RemoteMediaEvent.STATUS_UPDATED -> {
                remoteMediaClient?.let { controllerView.updateProgressIndicator(it.isBuffering) }
                handleStatusUpdate()
                updateCastInformation()
                logRemoteMediaClientStatus()
            }
            // The spinner shown here is cleared only by a later STATUS_UPDATED whose client is not
            // buffering.
            RemoteMediaEvent.SENDING_REMOTE_MEDIA_REQUEST -> controllerView.updateProgressIndicator(true)
            else -> {
                // No-op for unspecified events
            }
        }
    }

    abstract fun isCaptioningAvailable(): Boolean

    abstract fun handleSessionEnding()

    /**
     * Updates the UI to reflect volume change as well as applying mute to the mediaClient
     */
    private fun setMute(toMuted: Boolean) {
        // The local flag changes at once, but the button updates only when the client's result
        // callback fires; with no client the button is left as it was.
        castManager.isMute = toMuted
        remoteMediaClient?.apply {
            setStreamMute(toMuted)?.setResultCallback { controllerView.updateVolumeButton(toMuted) }
        }
    }

    private fun updateCastDeviceName() {
        // Falls back to the default device name string when the session or device has no friendly
        // name.
        controllerView.updateCastingTo(castSession?.castDevice?.friendlyName
            ?: castManager.weakContext.get()!!.getString(R.string.cast_device_default_name))
    }

    private fun updateCastInformation() {
        controllerView.updateVolume(castManager.volume)
        controllerView.updateVolumeButton(castManager.isMute)
        controllerView.updateCaptioningButton(castManager.captioningRepository.enabled)
    }

    override fun close() {
        destroy()
        controllerView.finishActivity(1, 0)
    }

    override fun disconnectDialogOk() {
        handleSessionEnding()
    }

    override fun toggleClosedCaptioning() {
        // setDeviceCaptioning returns the new state, which picks the analytics label, for example
        // "closed_captioning on", and the button state.
        val captioningEnabled = castManager.setDeviceCaptioning()
        analyticsTracker.trackSimpleScreenClick(screenName, "closed_captioning " + if (captioningEnabled) "on" else "off")
        controllerView.updateCaptioningButton(captioningEnabled)
    }

    protected fun changeButtonSubtitleState() {
        // The track at the current position decides the flag: a CastOffTextTrack disables
        // subtitles, and any other value, null included, enables them.
        val currentTrack = castManager.textTracks?.get(castManager.getCurrentTextTrackPosition())
        val isSubtitlesEnabled = currentTrack !is CastOffTextTrack
        castManager.captioningRepository.enabled = isSubtitlesEnabled
    }

    override fun toggleMute() {
        // The target state is the inverse of the current flag, so the click is logged as "mute"
        // when currently unmuted.
        val didMute = !castManager.isMute
        analyticsTracker.trackSimpleScreenClick(screenName, if (didMute) "mute" else "unmute")
        setMute(didMute)
    }

    /**
     * Only castManager and the remote stream are updated here; the volume control redraws on the
     * next updateCastInformation.
     */
    override fun setVolume(percent: Double) {
        castManager.volume = percent
        remoteMediaClient?.setStreamVolume(percent)
    }

    private fun logRemoteMediaClientStatus() {}

    companion object {

        private const val TAG = "CastControllerPresenter"
    }
}
