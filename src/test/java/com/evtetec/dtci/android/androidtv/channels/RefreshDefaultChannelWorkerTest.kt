/*
 * Runs the app's channel workers against a TV provider that Robolectric registers, then reads back
 * the preview or watch-next rows they wrote. runWorker builds each worker through the app's worker
 * factory and runs doWork on a single thread of its own while TvAppStart.idleUntil waits for the
 * future. One backend serves the whole class. setUp registers the provider before constructing
 * TvHost, so the first test's scheduling check and every provider write see that provider.
 */
package com.evtetec.dtci.android.androidtv.channels

import android.content.ContentValues
import android.media.tv.TvContract
import android.view.KeyEvent
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.android.providers.tv.TvProvider
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.TvAppStart
import com.evtetec.datg.android.androidtv.TvHost
import com.evtetec.datg.android.androidtv.TvSignIn
import com.evtetec.datg.android.androidtv.TvTestRunner
import com.evtetec.datg.android.androidtv.videoplayer.view.VideoPlayerActivity
import com.evtetec.datg.nebula.backend.Backend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The app schedules its home-screen channel as it starts; the worker puts the top shelf's videos in the channel
 * through the device's TV provider, and leaves out a program the user removed from it; a channel the user hid keeps
 * none. Its Play Next worker puts there the video to continue watching.
 */
@RunWith(TvTestRunner::class)
class RefreshDefaultChannelWorkerTest {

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

    /**
     * A getter, so each use reads the current application instead of keeping one from an earlier
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AndroidTvApplication

    @Before
    fun setUp() {
        // Registered at TvContract.AUTHORITY so the app's content resolver calls reach it; this
        // runs again before each test.
        Robolectric.setupContentProvider(TvProvider::class.java, TvContract.AUTHORITY)
        // The instance is dropped and built only for its effect, after the provider exists.
        TvHost(backend)
    }

    /** Runs the worker as WorkManager does: created by the app's worker factory under its class name, on its own thread. */
    private fun runWorker(workerClass: Class<out Worker> = RefreshDefaultChannelWorker::class.java): ListenableWorker.Result {
        // This executor stands in for WorkManager's background thread; doWork runs on it, which
        // leaves the test thread free to wait in idleUntil until the future is done.
        val executor = Executors.newSingleThreadExecutor()
        // The parameters carry a fresh id, no input data, no tags and a run attempt count of 0,
        // and updaters that return futures which are never set.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, executor,
            WorkManagerTaskExecutor(executor), app.applicationComponent.getWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        // Built by class name through the app's factory, as WorkManager would build it, so the
        // worker gets whatever that factory supplies.
        val worker = app.applicationComponent.getWorkerFactory().createWorker(app, workerClass.name, params) as Worker
        val result = executor.submit(Callable { worker.doWork() })
        TvAppStart.idleUntil { result.isDone }
        // If doWork threw, get rethrows the exception wrapped in an ExecutionException, which
        // fails the test.
        return result.get()
    }

    /**
     * Lists the internal provider id of every preview program row in cursor order;
     * generateSequence stops at the first null, which comes once moveToNext returns false, and a
     * row whose id is null would also end the list there; use closes the cursor.
     */
    private fun programs(): List<String> = app.contentResolver.query(TvContract.PreviewPrograms.CONTENT_URI,
        arrayOf(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID), null, null, null)!!.use { cursor ->
        generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
    }

    @Test
    fun channelGetsTheTopShelfLessTheProgramsTheUserRemoved() {
        // Scheduling at app start leaves exactly one entry for the unique work named after the
        // worker class, still ENQUEUED, so the test runs the worker itself.
        val scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork(RefreshDefaultChannelWorker::class.java.name).get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), scheduled.map { it.state })

        assertEquals(ListenableWorker.Result.success(), runWorker())
        val written = programs()
        // Sorted so the check holds in any row order; the top shelf gives v1 to v5.
        assertEquals(listOf("v1", "v2", "v3", "v4", "v5"), written.sorted())

        // The user removes the first program from the channel on the home screen.
        val removed = app.contentResolver.query(TvContract.PreviewPrograms.CONTENT_URI, arrayOf(TvContract.PreviewPrograms._ID), null, null, null)!!
            .use { it.moveToFirst(); it.getLong(0) }
        // Marks that one program as not browsable, the way the home screen marks a removal, by
        // updating the provider directly rather than going through the app.
        app.contentResolver.update(TvContract.buildPreviewProgramUri(removed), ContentValues().apply { put(TvContract.PreviewPrograms.COLUMN_BROWSABLE, 0) }, null, null)
        TvAppStart.idleUntil { true }

        assertEquals(ListenableWorker.Result.success(), runWorker())
        // Not sorted: the removed row is the first in query order, so after the second run the
        // other four must come back in the same order, for example v2 to v5 if v1 came first.
        assertEquals(written.drop(1), programs())
    }

    @Test
    fun aChannelTheUserHidKeepsNoPrograms() {
        assertEquals(ListenableWorker.Result.success(), runWorker())
        // Five programs, as in the first test, before the channel is hidden.
        assertEquals(5, programs().size)

        // The user hides the app's channel on the home screen.
        app.contentResolver.update(TvContract.Channels.CONTENT_URI, ContentValues().apply { put(TvContract.Channels.COLUMN_BROWSABLE, 0) }, null, null)

        assertEquals(ListenableWorker.Result.success(), runWorker())
        // After hiding, the run leaves no preview row at all, not just fewer rows.
        assertEquals(emptyList<String>(), programs())
    }

    @Test
    fun playNextShowsTheLastVideoWatched() {
        TvSignIn.signIn()
        // Each video plays past 1.5 s, is paused so its progress is saved, and is closed, and the
        // Play Next worker runs after each one; v4 plays last.
        for (id in listOf("v3", "v4")) {
            val player = TvHost(backend).open("videoapp://video/$id") as VideoPlayerActivity
            TvAppStart.idleUntil { (player.mediaPlayer?.getCurrentPosition() ?: 0) > 1500 }
            player.onKeyUp(KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE))
            player.finish()
            assertEquals(ListenableWorker.Result.success(), runWorker(UpdatePlayNextWorker::class.java))
        }
        val row = app.contentResolver.query(TvContract.WatchNextPrograms.CONTENT_URI, arrayOf(TvContract.WatchNextPrograms.COLUMN_INTENT_URI,
            TvContract.WatchNextPrograms.COLUMN_EPISODE_TITLE, TvContract.WatchNextPrograms.COLUMN_DURATION_MILLIS,
            TvContract.WatchNextPrograms.COLUMN_SEASON_DISPLAY_NUMBER, TvContract.WatchNextPrograms.COLUMN_EPISODE_DISPLAY_NUMBER), null, null, null)!!
            .use { cursor -> generateSequence { if (cursor.moveToNext()) listOf(cursor.getString(0), cursor.getString(1), cursor.getInt(2),
                cursor.getString(3), cursor.getString(4)) else null }.toList() }
        // A single row for v4, the last video watched, holding its link, its title, a 95000 ms
        // duration, and null season and episode numbers; no row for v3 remains.
        assertEquals(listOf(listOf("videoapp://video/v4", "Owl Trailer", 95000, null, null)), row)
    }
}
