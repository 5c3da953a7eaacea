// Stand-in for the debug-settings library's Dagger injector of the screen's presenter.
package com.evtetec.dtci.android.debugsettings;

public final class DebugSettingsFragment_MembersInjector {
    public static void injectPresenter(DebugSettingsFragment fragment, DebugSettingsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
