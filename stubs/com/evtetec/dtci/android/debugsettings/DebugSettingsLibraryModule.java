// Stand-in for the debug-settings library's Dagger module (its settings come through DebugSettingsModule_ProvideDebugSettingsFactory).
package com.evtetec.dtci.android.debugsettings;

@dagger.Module
public final class DebugSettingsLibraryModule {
}
