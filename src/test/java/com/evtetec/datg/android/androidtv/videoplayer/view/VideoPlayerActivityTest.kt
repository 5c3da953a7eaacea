/*
 * Opens video v4 through its link in the full-screen player, against one backend shared by the
 * whole class. The first test waits until playback passes 1.5 seconds, sends a media pause key,
 * and polls the progress database until v4 has a saved position above zero. The second test lets
 * playback start and then checks, through Robolectric's close-guard records, that no MediaDrm
 * object was left unclosed.
 */
package com.evtetec.datg.android.androidtv.videoplayer.view

import android.media.MediaDrm
import android.view.KeyEvent
import com.evtetec.datg.android.androidtv.TvAppStart
import com.evtetec.datg.android.androidtv.TvHost
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.nebula.backend.Backend
import com.evtetec.datg.novacorps.player.videoprogress.database.VideoProgressDatabase
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowCloseGuard

/** A video opened from a link plays in the full-screen player, and pausing it keeps where the viewer is. */
@RunWith(TvTestRunner::class)
class VideoPlayerActivityTest {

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

    @Test
    fun aVideoPlaysAndPausingItSavesItsProgress() {
        val player = TvHost(backend).open("videoapp://video/v4") as VideoPlayerActivity
        // Waiting past 1500 ms means there is real progress to save; a missing player counts as 0,
        // so the wait continues until the player exists.
        TvAppStart.idleUntil { (player.mediaPlayer?.getCurrentPosition() ?: 0) > 1500 }
        assertEquals("v4", player.video?.id)

        player.onKeyUp(KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE))

        val saved = VideoProgressDatabase.getInstance(RuntimeEnvironment.getApplication()).videoProgressDao()
        // Polls until a row for v4 with progress above zero appears; getAll runs on the io
        // scheduler and the test thread blocks for its result.
        TvAppStart.idleUntil { saved.getAll().subscribeOn(Schedulers.io()).blockingGet().any { it.id == "v4" && it.progress > 0 } }
        assertTrue(player.mediaPlayer?.isPlaying == false)
    }

    @Test
    fun theDrmSessionOpenedForTheHdcpLevelIsReleased() {
        val player = TvHost(backend).open("videoapp://video/v4") as VideoPlayerActivity
        TvAppStart.idleUntil { (player.mediaPlayer?.getCurrentPosition() ?: 0) > 0 }

        // A close-guard error records the stack where an unclosed object was opened; only errors
        // whose stack passes through MediaDrm are kept, so other unclosed objects don't fail this
        // test.
        val openDrm = ShadowCloseGuard.getErrors().filter { e -> e.stackTrace.any { it.className == MediaDrm::class.java.name } }
        assertTrue(openDrm.joinToString { it.stackTraceToString() }, openDrm.isEmpty())
    }
}
