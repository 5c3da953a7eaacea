/*
 * Wraps WorkerModule.provideService in a Dagger Factory that asks the service provider again on
 * each get().
 */
package app.androidtv.workers

import dagger.internal.Factory
import javax.inject.Provider
import tvchannels.AndroidTvChannelsService

object ProvidesServiceFactory {
    @JvmStatic fun create(module: WorkerModule, service: Provider<out AndroidTvChannelsService>) = Factory { module.provideService(service.get()) }
}
