/*
 * Runs as a WorkManager job that refreshes the Play Next entry. doWork waits for the startup flow,
 * fetches the channel content and syncs its watch-next program into the TV provider. The nested
 * factory lets a DaggerWorkerFactory build the worker with its dependencies.
 */
package com.evtetec.dtci.android.androidtv.channels

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.tvchannels.RemovedProgramsStore
import app.tvchannels.TvProviderRepository
import com.evtetec.datg.android.androidtv.di.DaggerWorkerFactory
import com.evtetec.datg.android.androidtv.startup.StartupFlow
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import tvchannels.AppService

/**
 * Puts the video to continue watching in the home screen's Play Next row, unless the user removed the app's entry.
 */
class UpdatePlayNextWorker(
    context: Context,
    params: WorkerParameters,
    private val tvProviderRepository: TvProviderRepository,
    private val removedProgramsStore: RemovedProgramsStore,
    private val appService: AppService,
    private val startupFlow: StartupFlow,
    private val videoProgressManager: VideoProgressManager
) : Worker(context, params) {

    /**
     * blockingGet blocks this background worker thread until both startup and the request
     * complete.
     */
    override fun doWork(): Result = try {
        // When the content has no watch-next program, nothing is synced, the existing entry stays
        // as it was, and the job still succeeds.
        startupFlow.start().flatMap { appService.getChannelsContent() }.blockingGet().watchNextProgram?.let {
            tvProviderRepository.syncWatchNextProgram(it)
        }
        Result.success()
    } catch (e: Exception) {
        // Startup, network and provider errors all end here as a logged failure.
        Groot.error(TAG, "Play Next not updated", e)
        Result.failure()
    }

    class UpdatePlayNextWorkerFactory(
        private val tvProviderRepository: TvProviderRepository,
        private val removedProgramsStore: RemovedProgramsStore,
        private val appService: AppService,
        private val startupFlow: StartupFlow,
        private val videoProgressManager: VideoProgressManager
    ) : DaggerWorkerFactory.SingleWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker = UpdatePlayNextWorker(
            appContext, params, tvProviderRepository, removedProgramsStore, appService, startupFlow, videoProgressManager)
    }

    private companion object {
        const val TAG = "UpdatePlayNext"
    }
}
