/*
 * Wraps the VideoProgressManager binding into a CastVideoProgressManager by passing the provider's
 * value to ManagerModule.provideVideoProgressManager. The type bound here is
 * CastVideoProgressManager, even though the method name mentions only video progress.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.chromecast.controller.CastVideoProgressManager;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideVideoProgressManagerFactory implements Factory<CastVideoProgressManager> {
  private final ManagerModule module;
  private final Provider<VideoProgressManager> videoProgressManagerProvider;
  public ManagerModule_ProvideVideoProgressManagerFactory(ManagerModule module,
      Provider<VideoProgressManager> videoProgressManagerProvider) {
    this.module = module;
    this.videoProgressManagerProvider = videoProgressManagerProvider;
  }

  @Override
  public CastVideoProgressManager get() {
    // There is one upstream lookup per call. Whether two calls share a VideoProgressManager
    // depends on that binding's scope.
    return provideVideoProgressManager(module, videoProgressManagerProvider.get());
  }

  public static ManagerModule_ProvideVideoProgressManagerFactory create(ManagerModule module,
      Provider<VideoProgressManager> videoProgressManagerProvider) {
    return new ManagerModule_ProvideVideoProgressManagerFactory(module, videoProgressManagerProvider);
  }

  public static CastVideoProgressManager provideVideoProgressManager(ManagerModule instance,
      VideoProgressManager videoProgressManager) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVideoProgressManager(videoProgressManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
