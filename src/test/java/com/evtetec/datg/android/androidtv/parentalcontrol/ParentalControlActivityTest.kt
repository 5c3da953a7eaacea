/*
 * Signs in with NorthCable, opens video v5 by link and expects the PIN screen to show instead of
 * the player. A lifecycle callback records the player created along the way, so that each PIN
 * screen's result can be handed back to it by hand; Robolectric does not deliver activity results
 * between activities on its own. After the wrong PIN the player starts a new PIN screen whose
 * message says the PIN was invalid. After the right one, the player's media player starts playing.
 */
package com.evtetec.datg.android.androidtv.parentalcontrol

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.TvAppStart
import com.evtetec.datg.android.androidtv.TvHost
import com.evtetec.datg.android.androidtv.TvSignIn
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.android.androidtv.videoplayer.view.VideoPlayerActivity
import com.evtetec.datg.nebula.backend.Backend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A video rated above the profile's limit asks for the parental PIN: a wrong PIN is refused and asked for again,
 * the right one plays the video.
 */
@RunWith(TvTestRunner::class)
class ParentalControlActivityTest {

    companion object {
        /** Started before the application, whose HTTP client then goes through its address routing. */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = TvAppStart.backendWithoutOneId()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Enters [pin] on the PIN [screen] and hands what it returns to the [player] that asked for it. */
    private fun enterPin(player: VideoPlayerActivity, screen: ParentalControlActivity, pin: String) {
        screen.findViewById<EditText>(R.id.parentalControlPin).setText(pin)
        screen.findViewById<TextView>(R.id.parentalControlSubmit).performClick()
        // The PIN screen returns RESULT_OK for the wrong PIN as well; telling 0000 from 1234 is
        // left to the player, which starts a new PIN screen after the wrong one.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The screen's own intent stands in as the request, and its result code and data go to the
        // player as if it had returned there.
        shadowOf(player).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun aWrongPinIsRefusedAndTheRightOnePlays() {
        TvSignIn.signIn("NorthCable")
        // Every activity created is recorded, because open returns the PIN screen and not the
        // player behind it.
        val started = mutableListOf<Activity>()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { started += activity }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })

        val pinScreen = TvHost(backend).open("videoapp://video/v5")
        assertEquals(ParentalControlActivity::class.java, pinScreen.javaClass)
        // single fails if no player, or more than one, was created.
        val player = started.filterIsInstance<VideoPlayerActivity>().single()

        enterPin(player, pinScreen as ParentalControlActivity, "0000")
        val again = TvAppStart.startedBy(player)
        assertEquals(ParentalControlActivity::class.java.name, again.component?.className)
        val retry = Robolectric.buildActivity(ParentalControlActivity::class.java, again).setup().get()
        // The retry screen must show the invalid-PIN string resource as its message.
        assertEquals(retry.getString(R.string.parental_pin_invalid), retry.findViewById<TextView>(R.id.parentalControlMessage).text.toString())

        enterPin(player, retry, "1234")
        // The right PIN is confirmed by the player's media player playing; while the media player
        // is still null, the wait goes on.
        TvAppStart.idleUntil { player.mediaPlayer?.isPlaying == true }
    }
}
