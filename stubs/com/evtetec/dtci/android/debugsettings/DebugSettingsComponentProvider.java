// Stand-in for the debug-settings library's hook on the application that gives the screen its subcomponent.
package com.evtetec.dtci.android.debugsettings;

public interface DebugSettingsComponentProvider {
    DebugSettingsFragmentComponent provideDebugSettingsComponent(DebugSettingsFragmentModule module);
}
