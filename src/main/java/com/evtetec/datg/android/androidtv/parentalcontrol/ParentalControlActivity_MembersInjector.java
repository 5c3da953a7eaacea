/*
 * Injects ParentalControlActivity in two steps. It first sets the geo status repository and
 * message handler through BaseActivity's injector, then sets profileService. Each provider is
 * asked once per injectMembers call, so a provider that builds new objects gives each activity its
 * own.
 */
package com.evtetec.datg.android.androidtv.parentalcontrol;

import com.evtetec.datg.android.androidtv.common.BaseActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.profile.Profile;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ParentalControlActivity_MembersInjector implements MembersInjector<ParentalControlActivity> {
  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<Profile.Service> profileServiceProvider;

  public ParentalControlActivity_MembersInjector(Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<MessageHandler> messageHandlerProvider, Provider<Profile.Service> profileServiceProvider) {
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  /**
   * Static creator taking the same three providers as the constructor.
   */
  public static MembersInjector<ParentalControlActivity> create(Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<MessageHandler> messageHandlerProvider, Provider<Profile.Service> profileServiceProvider) {
    return new ParentalControlActivity_MembersInjector(geoStatusRepositoryProvider, messageHandlerProvider, profileServiceProvider);
  }

  @Override
  public void injectMembers(ParentalControlActivity instance) {
    // BaseActivity's fields are set through its own injector; resetPin later reads
    // geoStatusRepository from them.
    BaseActivity_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.parentalcontrol.ParentalControlActivity.profileService")
  public static void injectProfileService(ParentalControlActivity instance, Profile.Service profileService) {
    instance.profileService = profileService;
  }
}
