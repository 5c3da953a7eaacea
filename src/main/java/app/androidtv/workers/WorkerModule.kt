/*
 * Supplies Dagger bindings: requests for AppService get AndroidTvChannelsService, and each of two
 * channel workers gets its nested factory put into a map keyed by the worker class, typed as
 * DaggerWorkerFactory.SingleWorkerFactory.
 */
package app.androidtv.workers

import com.evtetec.datg.android.androidtv.di.DaggerWorkerFactory
import com.evtetec.datg.android.androidtv.di.WorkerKey
import com.evtetec.dtci.android.androidtv.channels.RefreshDefaultChannelWorker
import com.evtetec.dtci.android.androidtv.channels.RefreshDefaultChannelWorker.RefreshDefaultChannelWorkerFactory
import com.evtetec.dtci.android.androidtv.channels.UpdatePlayNextWorker
import com.evtetec.dtci.android.androidtv.channels.UpdatePlayNextWorker.UpdatePlayNextWorkerFactory
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import tvchannels.AndroidTvChannelsService
import tvchannels.AppService

@Module(includes = [WorkerModule.WorkerBindings::class])
class WorkerModule {

    @Provides
    fun provideService(service: AndroidTvChannelsService): AppService = service

    @Module
    interface WorkerBindings {

        @WorkerKey(RefreshDefaultChannelWorker::class)
        @Binds
        @IntoMap
        fun bindRefreshDefaultChannelWorker(factory: RefreshDefaultChannelWorkerFactory): DaggerWorkerFactory.SingleWorkerFactory

        /**
         * A second entry under the same WorkerKey would be a Dagger map key clash, so each worker
         * class needs its own key.
         */
        @WorkerKey(UpdatePlayNextWorker::class)
        @Binds
        @IntoMap
        fun bindUpdatePlayNextWorker(factory: UpdatePlayNextWorkerFactory): DaggerWorkerFactory.SingleWorkerFactory
    }
}
