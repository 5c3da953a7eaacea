/*
 * Turns audio interruptions into Rx streams. One stream emits the broadcasts sent when output is
 * about to become noisy, such as when headphones are unplugged. The other requests music-stream
 * audio focus when it is subscribed and emits each focus change until it is disposed, when the
 * focus is abandoned. Each subscriber therefore makes its own focus request.
 */
package com.evtetec.datg.android.abc.common.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import com.evtetec.datg.android.abc.common.extensions.audioManager
import com.evtetec.datg.android.abc.common.extensions.createBroadcastReceiver
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import io.reactivex.Observable

class AudioChangeDetector(private val context: Context) {

    fun audioChangeObservable(): Observable<Intent> {
        val intentFilter = IntentFilter().apply {
            addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        }
        return context.createBroadcastReceiver(intentFilter)
                .filter { it.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY }
    }

    fun audioFocusObservable(): Observable<Int> {
        return Observable.create<Int> { subscriber ->
            val onAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
                subscriber.onNext(focusChange)
            }
            // The values emitted are AudioManager focus-change codes, for example
            // AUDIOFOCUS_LOSS_TRANSIENT when another app takes focus for a short time.
            val result = context.audioManager.requestAudioFocus(
                    onAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
            )

            // A refused request ends the stream with an Oops error. The cancellable below is still
            // registered, so abandonAudioFocus is still called for this listener.
            if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                subscriber.onError(Oops(
                        "Error when acquiring audio focus",
                        component = Component.APPLICATION,
                        element = Element.VIDEO_FAILURE,
                        errorCode = ErrorCode.AUDIO_FOCUS_ERROR))
            }

            subscriber.setCancellable { context.audioManager.abandonAudioFocus(onAudioFocusChangeListener) }
        }
    }
}
