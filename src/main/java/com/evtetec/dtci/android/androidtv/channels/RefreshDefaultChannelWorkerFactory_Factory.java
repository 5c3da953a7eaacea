/*
 * Supplies instances of RefreshDefaultChannelWorker.RefreshDefaultChannelWorkerFactory for Dagger.
 * The constructor stores five providers. Each get() call pulls one value from every provider and
 * hands the five, in a fixed order, to newInstance, which calls the nested factory's constructor.
 * Nothing is cached here, so each get() builds a new worker factory.
 */
package com.evtetec.dtci.android.androidtv.channels;

import app.tvchannels.RemovedProgramsStore;
import app.tvchannels.TvProviderRepository;

import tvchannels.AppService;

import com.evtetec.datg.android.androidtv.startup.StartupFlow;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshDefaultChannelWorkerFactory_Factory implements Factory<RefreshDefaultChannelWorker.RefreshDefaultChannelWorkerFactory> {
    /**
     * Supplies the TvProviderRepository, which is the first constructor argument. The five fields
     * follow the same order in which get() passes their values on.
     */
    private final Provider<TvProviderRepository> configProvider;

    private final Provider<RemovedProgramsStore> repositoryProvider;

    private final Provider<AppService> preferencesProvider;

    private final Provider<StartupFlow> startupFlowProvider;

    private final Provider<VideoProgressManager> videoProgressProvider;

    public RefreshDefaultChannelWorkerFactory_Factory(Provider<TvProviderRepository> provider, Provider<RemovedProgramsStore> provider2, Provider<AppService> provider3, Provider<StartupFlow> provider4, Provider<VideoProgressManager> provider5) {
        this.configProvider = provider;
        this.repositoryProvider = provider2;
        this.preferencesProvider = provider3;
        this.startupFlowProvider = provider4;
        this.videoProgressProvider = provider5;
    }

    public static RefreshDefaultChannelWorkerFactory_Factory create(Provider<TvProviderRepository> provider, Provider<RemovedProgramsStore> provider2, Provider<AppService> provider3, Provider<StartupFlow> provider4, Provider<VideoProgressManager> provider5) {
        return new RefreshDefaultChannelWorkerFactory_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Builds the worker factory straight from dependencies that are already resolved, so it can be
     * called without any providers. Arguments reach the constructor in the same positional order.
     */
    public static RefreshDefaultChannelWorker.RefreshDefaultChannelWorkerFactory newInstance(TvProviderRepository tvProviderRepository, RemovedProgramsStore removedProgramsStore, AppService appService, StartupFlow startupFlow, VideoProgressManager videoProgressManager) {
        return new RefreshDefaultChannelWorker.RefreshDefaultChannelWorkerFactory(tvProviderRepository, removedProgramsStore, appService, startupFlow, videoProgressManager);
    }

    @Override // javax.inject.Provider
    public RefreshDefaultChannelWorker.RefreshDefaultChannelWorkerFactory get() {
        // Providers are read left to right on each call. Whether repeated calls share dependencies
        // depends on how each provider is scoped.
        return newInstance(this.configProvider.get(), this.repositoryProvider.get(), this.preferencesProvider.get(), this.startupFlowProvider.get(), this.videoProgressProvider.get());
    }
}
