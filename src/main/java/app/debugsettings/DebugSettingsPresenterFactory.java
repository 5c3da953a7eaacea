/*
 * Dagger factory for the debug page's presenter. get() takes one value from each of four providers
 * and passes them, together with the held module, to the static providePresenter, which delegates
 * to DebugSettingsModule.providePresenter and rejects a null result. The module is held directly
 * rather than through a provider, so every presenter comes from the same module instance. Nothing
 * is cached, so each get() builds a new presenter.
 */
package app.debugsettings;

import android.content.Context;

import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Completable;

import javax.inject.Provider;

/**
 * Builds the debug page's presenter through DebugSettingsModule, asking each provider again on every get().
 */
public final class DebugSettingsPresenterFactory implements Factory<DebugSettingsPresenter> {
  /**
   * This is the hand-built DebugSettingsModule, which DebugSettingsFragment.onAttach creates with
   * the fragment itself.
   */
  private final DebugSettingsModule module;

  private final Provider<DebugSettingsRepository> debugSettingsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VideoProgressDataSource> localDataSourceProvider;

  private final Provider<Completable> onEnvironmentToggleProvider;

  public DebugSettingsPresenterFactory(DebugSettingsModule module, Provider<DebugSettingsRepository> debugSettingsProvider,
      Provider<Context> contextProvider, Provider<VideoProgressDataSource> localDataSourceProvider,
      Provider<Completable> onEnvironmentToggleProvider) {
    this.module = module;
    this.debugSettingsProvider = debugSettingsProvider;
    this.contextProvider = contextProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.onEnvironmentToggleProvider = onEnvironmentToggleProvider;
  }

  @Override
  public DebugSettingsPresenter get() {
    // The providers are asked in parameter order: repository, context, local progress store, then
    // the environment toggle. Only the final result is null-checked.
    return providePresenter(module, debugSettingsProvider.get(), contextProvider.get(), localDataSourceProvider.get(), onEnvironmentToggleProvider.get());
  }

  public static DebugSettingsPresenterFactory create(DebugSettingsModule module, Provider<DebugSettingsRepository> debugSettingsProvider,
      Provider<Context> contextProvider, Provider<VideoProgressDataSource> localDataSourceProvider,
      Provider<Completable> onEnvironmentToggleProvider) {
    return new DebugSettingsPresenterFactory(module, debugSettingsProvider, contextProvider, localDataSourceProvider, onEnvironmentToggleProvider);
  }

  /**
   * The environment-toggle completable may be null: the presenter then only clears the local progress.
   */
  public static DebugSettingsPresenter providePresenter(DebugSettingsModule instance, DebugSettingsRepository debugSettings,
      Context context, VideoProgressDataSource localDataSource, Completable onEnvironmentToggle) {
    // A null return from the module's method throws NullPointerException with this message, so a
    // null presenter never reaches the fragment.
    return Preconditions.checkNotNull(instance.providePresenter(debugSettings, context, localDataSource, onEnvironmentToggle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
