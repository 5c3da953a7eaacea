package com.evtetec.datg.android.androidtv.account.settings;

import dagger.Subcomponent;

/**
 * The settings page's bindings from SettingsModule, to inject SettingsFragment.
 */
@Subcomponent(modules = {SettingsModule.class})
public interface SettingsComponent {
    void inject(SettingsFragment fragment);
}
