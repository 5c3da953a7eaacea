package app.tvchannels

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

// Dagger factories of the home-screen channel stores, as the application component creates them.

object TvProviderRepositoryFactory {
    @JvmStatic fun create(context: Provider<Context>) = Factory { TvProviderRepository(context.get()) }
}

object RemovedProgramsRepositoryFactory {
    @JvmStatic fun create(context: Provider<Context>) = Factory { RemovedProgramsStore(context.get()) }
}
