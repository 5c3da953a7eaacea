/*
 * Detects whether a second display is attached over HDMI and tells subscribers when one appears. A
 * connection counts only when the DisplayManager reports more than one display and a sysfs HDMI
 * switch state file holds a positive number. The observable registers a DisplayManager listener on
 * the main looper, re-runs that check for each added display and emits the display id when it
 * passes. When externalDisplaysEnabled is true, the check returns false and the observable
 * completes empty without registering a listener.
 */
package com.evtetec.datg.android.abc.common.ui.player.error

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import io.reactivex.Observable
import java.io.File
import java.util.Scanner

class ExternalDisplayChecker(private val context: Context, private var externalDisplaysEnabled: Boolean) {
    companion object {
        private const val HDMI_SWITCH_STATE_FILE = "/sys/devices/virtual/switch/hdmi/state"
        private const val ALTERNATE_HDMI_SWITCH_STATE_FILE = "/sys/class/switch/hdmi/state"
    }

    internal fun getDisplayManager(context: Context): DisplayManager =
        (context.getSystemService(Context.DISPLAY_SERVICE)) as DisplayManager

    /**
     * The alternate path is tried only when the first file does not exist. Only the first integer
     * is read, so "1" gives true and "0" gives false. Any read or parse failure, including a
     * missing alternate file, yields false.
     */
    private fun isHdmiSwitchOn(): Boolean {
        var switchStateFile = File(HDMI_SWITCH_STATE_FILE)
        if (!switchStateFile.exists()) {
            switchStateFile = File(ALTERNATE_HDMI_SWITCH_STATE_FILE)
        }
        return try {
            Scanner(switchStateFile).use { scanner -> scanner.nextInt() > 0 }
        } catch (e: Exception) {
            false
        }
    }

    fun isExternalDisplayConnected(): Boolean {
        if (externalDisplaysEnabled) return false

        // With one display, only the built-in screen is present, so the switch file is not read.
        return if (getDisplayManager(context).displays.size > 1) {
            isHdmiSwitchOn()
        } else {
            false
        }
    }

    fun externalDisplayConnectedObservable(): Observable<Int> {
        if (externalDisplaysEnabled) {
            return Observable.empty()
        }

        return Observable.create { emitter ->
            val displayListener = object : DisplayManager.DisplayListener {
                override fun onDisplayAdded(displayId: Int) {
                    if (isExternalDisplayConnected()) {
                        emitter.onNext(displayId)
                    }
                }

                // Removals and changes emit nothing, so the stream only signals new connections
                // and never completes on its own.
                override fun onDisplayRemoved(displayId: Int) {
                }

                override fun onDisplayChanged(displayId: Int) {
                }
            }
            getDisplayManager(context).registerDisplayListener(displayListener, Handler(Looper.getMainLooper()))

            // Disposing the subscription removes the listener, so the listener holds the emitter
            // only while someone is subscribed.
            emitter.setCancellable {
                getDisplayManager(context).unregisterDisplayListener(displayListener)
            }
        }
    }
}
