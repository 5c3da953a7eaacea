// Stand-in for the debug-settings library's screen subcomponent and its factory.
package com.evtetec.dtci.android.debugsettings;

public interface DebugSettingsFragmentComponent {
    void inject(DebugSettingsFragment fragment);

    interface Factory {
        DebugSettingsFragmentComponent create(DebugSettingsFragmentModule module);
    }
}
