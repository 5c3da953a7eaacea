package com.evtetec.datg.android.androidtv.account.information.help;

import dagger.Subcomponent;

/**
 * The help page's bindings from HelpModule, to inject HelpFragment.
 */
@Subcomponent(modules = {HelpModule.class})
public interface HelpComponent {
    void inject(HelpFragment fragment);
}
