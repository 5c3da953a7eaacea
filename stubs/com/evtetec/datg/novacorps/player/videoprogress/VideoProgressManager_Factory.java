// Stand-in for the in-house player SDK (novacorps video progress): the injection factory of VideoProgressManager.
package com.evtetec.datg.novacorps.player.videoprogress;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoProgressManager_Factory implements Factory<VideoProgressManager> {
  private final Provider<VideoProgressDataSource> remoteProvider;
  private final Provider<VideoProgressDataSource> localProvider;

  public VideoProgressManager_Factory(Provider<VideoProgressDataSource> remoteProvider, Provider<VideoProgressDataSource> localProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
  }

  @Override
  public VideoProgressManager get() {
    return new VideoProgressManager(remoteProvider.get(), localProvider.get());
  }

  public static VideoProgressManager_Factory create(Provider<VideoProgressDataSource> remoteProvider,
      Provider<VideoProgressDataSource> localProvider) {
    return new VideoProgressManager_Factory(remoteProvider, localProvider);
  }
}
