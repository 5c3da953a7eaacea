// Stand-in for the debug-settings library's Dagger factory of DebugSettings.
package com.evtetec.dtci.android.debugsettings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSettingsModule_ProvideDebugSettingsFactory implements Factory<DebugSettings> {
    private final Provider<Context> contextProvider;
    private final Provider<Boolean> isDebugProvider;

    private DebugSettingsModule_ProvideDebugSettingsFactory(Provider<Context> contextProvider, Provider<Boolean> isDebugProvider) {
        this.contextProvider = contextProvider;
        this.isDebugProvider = isDebugProvider;
    }

    @Override
    public DebugSettings get() {
        // This get() builds DebugSettings itself, whereas a Dagger-generated factory would call
        // its module's provides method.
        return new DebugSettings(contextProvider.get(), isDebugProvider.get());
    }

    public static DebugSettingsModule_ProvideDebugSettingsFactory create(Provider<Context> contextProvider, Provider<Boolean> isDebugProvider) {
        return new DebugSettingsModule_ProvideDebugSettingsFactory(contextProvider, isDebugProvider);
    }
}
