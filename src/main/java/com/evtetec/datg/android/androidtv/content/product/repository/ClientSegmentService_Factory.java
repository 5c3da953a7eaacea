/*
 * Builds ClientSegmentService from providers of the video player service, the product service and
 * the local station repository. Each get call resolves all three providers and makes a new
 * service. create only wraps the providers, so nothing is resolved until get runs.
 */
package com.evtetec.datg.android.androidtv.content.product.repository;

import com.evtetec.datg.android.androidtv.localstation.LocalStation;
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ClientSegmentService through its injected constructor.
 */
public final class ClientSegmentService_Factory implements Factory<ClientSegmentService> {
  private final Provider<VideoPlayer.Service> videoPlayerServiceProvider;
  /**
   * ProductService is an interface, so the implementation delivered depends on the provider's
   * binding. The segment service uses it to request the page with a null resource.
   */
  private final Provider<ProductService> productServiceProvider;
  private final Provider<LocalStation.Repository> localStationRepositoryProvider;

  public ClientSegmentService_Factory(Provider<VideoPlayer.Service> videoPlayerServiceProvider, Provider<ProductService> productServiceProvider, Provider<LocalStation.Repository> localStationRepositoryProvider) {
    this.videoPlayerServiceProvider = videoPlayerServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.localStationRepositoryProvider = localStationRepositoryProvider;
  }

  @Override
  public ClientSegmentService get() {
    // Resolution follows the constructor's order: video player service, then product service, then
    // local station repository.
    return newInstance(videoPlayerServiceProvider.get(), productServiceProvider.get(), localStationRepositoryProvider.get());
  }

  public static ClientSegmentService_Factory create(Provider<VideoPlayer.Service> videoPlayerServiceProvider, Provider<ProductService> productServiceProvider, Provider<LocalStation.Repository> localStationRepositoryProvider) {
    return new ClientSegmentService_Factory(videoPlayerServiceProvider, productServiceProvider, localStationRepositoryProvider);
  }

  /**
   * Takes ready instances and skips the providers, so a caller holding all three can build the
   * service directly.
   */
  public static ClientSegmentService newInstance(VideoPlayer.Service videoPlayerService, ProductService productService, LocalStation.Repository localStationRepository) {
    return new ClientSegmentService(videoPlayerService, productService, localStationRepository);
  }
}
