/*
 * Dagger factory for UpdatePlayNextWorker.UpdatePlayNextWorkerFactory, taking the same five
 * dependencies as the default-channel refresh factory. The constructor only stores the providers.
 * get() asks each provider for a value and forwards the five results to newInstance, which
 * constructs the nested factory. Nothing is memoised, so each get() returns a fresh object.
 */
package com.evtetec.dtci.android.androidtv.channels;

import app.tvchannels.RemovedProgramsStore;
import app.tvchannels.TvProviderRepository;

import tvchannels.AppService;

import com.evtetec.datg.android.androidtv.startup.StartupFlow;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePlayNextWorkerFactory_Factory implements Factory<UpdatePlayNextWorker.UpdatePlayNextWorkerFactory> {
    private final Provider<TvProviderRepository> configProvider;

    private final Provider<RemovedProgramsStore> repositoryProvider;

    private final Provider<AppService> preferencesProvider;

    private final Provider<StartupFlow> startupFlowProvider;

    private final Provider<VideoProgressManager> videoProgressProvider;

    /**
     * Keeps the providers without calling them, so no dependency is created until get() runs.
     */
    public UpdatePlayNextWorkerFactory_Factory(Provider<TvProviderRepository> provider, Provider<RemovedProgramsStore> provider2, Provider<AppService> provider3, Provider<StartupFlow> provider4, Provider<VideoProgressManager> provider5) {
        this.configProvider = provider;
        this.repositoryProvider = provider2;
        this.preferencesProvider = provider3;
        this.startupFlowProvider = provider4;
        this.videoProgressProvider = provider5;
    }

    /**
     * Same as calling the constructor. Providers are taken in the order TvProviderRepository,
     * RemovedProgramsStore, AppService, StartupFlow, VideoProgressManager.
     */
    public static UpdatePlayNextWorkerFactory_Factory create(Provider<TvProviderRepository> provider, Provider<RemovedProgramsStore> provider2, Provider<AppService> provider3, Provider<StartupFlow> provider4, Provider<VideoProgressManager> provider5) {
        return new UpdatePlayNextWorkerFactory_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static UpdatePlayNextWorker.UpdatePlayNextWorkerFactory newInstance(TvProviderRepository tvProviderRepository, RemovedProgramsStore removedProgramsStore, AppService appService, StartupFlow startupFlow, VideoProgressManager videoProgressManager) {
        return new UpdatePlayNextWorker.UpdatePlayNextWorkerFactory(tvProviderRepository, removedProgramsStore, appService, startupFlow, videoProgressManager);
    }

    @Override // javax.inject.Provider
    public UpdatePlayNextWorker.UpdatePlayNextWorkerFactory get() {
        // Resolving a provider may itself throw or build a new object. Any such failure propagates
        // out of get(), and no worker factory is returned.
        return newInstance(this.configProvider.get(), this.repositoryProvider.get(), this.preferencesProvider.get(), this.startupFlowProvider.get(), this.videoProgressProvider.get());
    }
}
