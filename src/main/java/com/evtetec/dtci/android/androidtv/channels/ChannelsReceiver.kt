package com.evtetec.dtci.android.androidtv.channels

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.tvchannels.RemovedProgramsStore
import app.tvchannels.TvProviderRepository
import com.evtetec.datg.groot.Groot
import java.util.concurrent.TimeUnit

/**
 * The home screen's broadcasts to the app: when it asks for the app's programs the channel workers are scheduled;
 * when the user removes a program from the channel, the program is remembered so the channel leaves it out.
 */
class ChannelsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            TvContract.ACTION_INITIALIZE_PROGRAMS -> schedule(context)
            TvContract.ACTION_PREVIEW_PROGRAM_BROWSABLE_DISABLED -> {
                val programId = intent.getLongExtra(TvContract.EXTRA_PREVIEW_PROGRAM_ID, -1L)
                TvProviderRepository(context).getProgram(programId)?.internalProviderId?.let {
                    Groot.debug(TAG, "Program $it removed by the user")
                    RemovedProgramsStore(context).addRemovedProgram(it)
                }
            }
        }
    }

    companion object {
        private const val TAG = "ChannelsReceiver"
        private const val REFRESH_HOURS = 12L

        /** Keeps the app's channel and its Play Next entry up to date, refreshing them every few hours. */
        @JvmStatic
        fun schedule(context: Context) {
            val workManager = WorkManager.getInstance(context)
            workManager.enqueueUniquePeriodicWork(RefreshDefaultChannelWorker::class.java.name, ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(RefreshDefaultChannelWorker::class.java, REFRESH_HOURS, TimeUnit.HOURS).build())
            workManager.enqueueUniquePeriodicWork(UpdatePlayNextWorker::class.java.name, ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(UpdatePlayNextWorker::class.java, REFRESH_HOURS, TimeUnit.HOURS).build())
        }
    }
}
