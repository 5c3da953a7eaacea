package com.evtetec.datg.android.abc.settings;

import com.evtetec.datg.android.abc.common.di.FragmentScope;

import dagger.Subcomponent;

/**
 * Bindings from SettingsModule, exposed only to inject SettingsFragment.
 */
@FragmentScope
@Subcomponent(modules = SettingsModule.class)
public interface SettingsComponent {
    void inject(SettingsFragment target);
}
