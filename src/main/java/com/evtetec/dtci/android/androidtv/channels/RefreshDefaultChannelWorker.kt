/*
 * Runs as a WorkManager job that rebuilds the app's home screen channel. doWork waits for the
 * startup flow, fetches the channel content, creates or updates the default channel and wipes its
 * programs. It then inserts the programs the user has not removed, but only when the channel is
 * browsable. The nested factory lets a DaggerWorkerFactory build the worker with its dependencies.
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
 * Creates or updates the app's channel on the home screen and puts in its programs, leaving out the ones the
 * user removed. A channel the user hid keeps no programs.
 */
class RefreshDefaultChannelWorker(
    context: Context,
    params: WorkerParameters,
    private val tvProviderRepository: TvProviderRepository,
    private val removedProgramsStore: RemovedProgramsStore,
    private val appService: AppService,
    private val startupFlow: StartupFlow,
    private val videoProgressManager: VideoProgressManager
) : Worker(context, params) {

    /**
     * blockingGet holds the worker thread until startup and the content request finish. Any
     * exception there or below is logged and reported as failure.
     */
    override fun doWork(): Result = try {
        // With no default channel in the content, nothing is touched and the job still succeeds.
        startupFlow.start().flatMap { appService.getChannelsContent() }.blockingGet().defaultChannel?.let { channel ->
            val (channelId, browsable) = tvProviderRepository.createOrUpdateChannel(channel, true)
            // Old programs are cleared before any insert so runs don't pile up duplicates, and
            // this happens even when the channel is not browsable.
            tvProviderRepository.removeAllPrograms()
            if (browsable) {
                val removedPrograms = removedProgramsStore.getRemovedPrograms()
                // The program's id is matched against the stored removed ids. For example, ids 1,
                // 2, 3 with 2 stored insert only 1 and 3.
                channel.programs.filterNot { it.id in removedPrograms }.forEach { tvProviderRepository.insertProgram(channelId, it) }
            }
        }
        Result.success()
    } catch (e: Exception) {
        Groot.error(TAG, "Default channel not refreshed", e)
        Result.failure()
    }

    class RefreshDefaultChannelWorkerFactory(
        private val tvProviderRepository: TvProviderRepository,
        private val removedProgramsStore: RemovedProgramsStore,
        private val appService: AppService,
        private val startupFlow: StartupFlow,
        private val videoProgressManager: VideoProgressManager
    ) : DaggerWorkerFactory.SingleWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker = RefreshDefaultChannelWorker(
            appContext, params, tvProviderRepository, removedProgramsStore, appService, startupFlow, videoProgressManager)
    }

    private companion object {
        const val TAG = "RefreshDefaultChannel"
    }
}
