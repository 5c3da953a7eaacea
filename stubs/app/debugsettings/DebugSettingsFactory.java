// Stand-in for the TV app's Dagger factory of the in-tree DebugSettingsRepository, absent from the tree.
package app.debugsettings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSettingsFactory implements Factory<DebugSettingsRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<Boolean> isDebugProvider;

    private DebugSettingsFactory(Provider<Context> contextProvider, Provider<Boolean> isDebugProvider) {
        this.contextProvider = contextProvider;
        this.isDebugProvider = isDebugProvider;
    }

    @Override
    public DebugSettingsRepository get() {
        return new DebugSettingsRepository(contextProvider.get(), isDebugProvider.get());
    }

    public static DebugSettingsFactory create(Provider<Context> contextProvider, Provider<Boolean> isDebugProvider) {
        return new DebugSettingsFactory(contextProvider, isDebugProvider);
    }
}
