package com.evtetec.datg.android.androidtv.account.detail.news;

import dagger.Subcomponent;

/**
 * The settings entry page's bindings from DetailSettingsModule, to inject DetailSettingsFragment.
 */
@Subcomponent(modules = {DetailSettingsModule.class})
public interface DetailSettingsComponent {
    void inject(DetailSettingsFragment fragment);
}
