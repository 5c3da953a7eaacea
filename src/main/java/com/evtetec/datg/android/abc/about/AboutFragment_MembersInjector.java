/*
 * Fills the three injected fields of an AboutFragment from Dagger providers: a presenter, an app
 * config repository and a geo status repository. The create method wraps the three providers in an
 * injector. injectMembers then resolves each provider once per call and hands the value to a
 * static setter that writes straight into the fragment's field.
 */
package com.evtetec.datg.android.abc.about;

import com.evtetec.datg.android.abc.common.repository.AppConfigRepository;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<About.Presenter> presenterProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<GeoStatusRepository> geoRepositoryProvider;

  public AboutFragment_MembersInjector(
      Provider<About.Presenter> presenterProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<GeoStatusRepository> geoRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.geoRepositoryProvider = geoRepositoryProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<About.Presenter> presenterProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<GeoStatusRepository> geoRepositoryProvider) {
    return new AboutFragment_MembersInjector(
        presenterProvider, appConfigRepositoryProvider, geoRepositoryProvider);
  }

  /**
   * Must run before any code reads these fields, which stay null until then. Providers are
   * resolved in the order presenter, config, geo, so a provider that throws leaves the later
   * fields unset.
   */
  @Override
  public void injectMembers(AboutFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
    injectGeoRepository(instance, geoRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so the target field in AboutFragment cannot be private. The
   * annotation records which field this setter fills.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.about.AboutFragment.presenter")
  public static void injectPresenter(AboutFragment instance, About.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.about.AboutFragment.appConfigRepository")
  public static void injectAppConfigRepository(AboutFragment instance, AppConfigRepository appConfigRepository) {
    instance.appConfigRepository = appConfigRepository;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.about.AboutFragment.geoRepository")
  public static void injectGeoRepository(AboutFragment instance, GeoStatusRepository geoRepository) {
    instance.geoRepository = geoRepository;
  }
}
