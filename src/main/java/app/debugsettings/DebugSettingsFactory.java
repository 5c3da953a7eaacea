/*
 * Dagger factory in which create only stores the two providers, get() pulls one value from each
 * and hands them to newInstance, and newInstance calls the repository constructor directly.
 * Nothing is cached, so each get() yields a new DebugSettingsRepository.
 */
package app.debugsettings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DebugSettingsRepository from the context and the debug flag, asked again on every get().
 */
public final class DebugSettingsFactory implements Factory<DebugSettingsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Boolean> isDebugProvider;

  public DebugSettingsFactory(Provider<Context> contextProvider, Provider<Boolean> isDebugProvider) {
    this.contextProvider = contextProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public DebugSettingsRepository get() {
    // The Boolean from isDebugProvider is unboxed here to fit newInstance's boolean parameter, so
    // a null from that provider would throw before the constructor runs.
    return newInstance(contextProvider.get(), isDebugProvider.get());
  }

  public static DebugSettingsFactory create(Provider<Context> contextProvider, Provider<Boolean> isDebugProvider) {
    return new DebugSettingsFactory(contextProvider, isDebugProvider);
  }

  public static DebugSettingsRepository newInstance(Context context, boolean isDebug) {
    return new DebugSettingsRepository(context, isDebug);
  }
}
