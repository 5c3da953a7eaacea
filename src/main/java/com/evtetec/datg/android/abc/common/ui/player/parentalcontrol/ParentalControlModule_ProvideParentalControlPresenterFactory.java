/*
 * Dagger factory that produces the parental control presenter by delegating to
 * ParentalControlModule. Each get call pulls a profile manager and a geo status repository from
 * their providers. It passes them, together with the stored module instance, to the module's
 * provide method. The result is checked for null, so a module that returns null fails here with an
 * exception instead of failing later in the fragment.
 */
package com.evtetec.datg.android.abc.common.ui.player.parentalcontrol;

import com.evtetec.datg.android.abc.profile.Profile;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParentalControlModule_ProvideParentalControlPresenterFactory implements Factory<ParentalControl.Presenter> {
  /**
   * The module is held as an instance, not as a provider, because its provide method is an
   * instance method and must be called on it.
   */
  private final ParentalControlModule module;

  private final Provider<Profile.Manager> profileManagerProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  public ParentalControlModule_ProvideParentalControlPresenterFactory(ParentalControlModule module,
      Provider<Profile.Manager> profileManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
  }

  public static ParentalControlModule_ProvideParentalControlPresenterFactory create(
      ParentalControlModule module, Provider<Profile.Manager> profileManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    return new ParentalControlModule_ProvideParentalControlPresenterFactory(module, profileManagerProvider, geoStatusRepositoryProvider);
  }

  @Override
  public ParentalControl.Presenter get() {
    return provideParentalControlPresenter(module, profileManagerProvider.get(), geoStatusRepositoryProvider.get());
  }

  public static ParentalControl.Presenter provideParentalControlPresenter(
      ParentalControlModule instance, Profile.Manager profileManager,
      GeoStatusRepository geoStatusRepository) {
    // checkNotNull returns the presenter when it is not null. Otherwise it throws with this
    // message, which states that a @Provides method not marked @Nullable may not return null.
    return Preconditions.checkNotNull(instance.provideParentalControlPresenter(profileManager, geoStatusRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
