package com.evtetec.datg.android.androidtv.account.information.nielsen;

import dagger.Subcomponent;

/**
 * The Nielsen page's bindings from NielsenModule, to inject NielsenFragment.
 */
@Subcomponent(modules = {NielsenModule.class})
public interface NielsenComponent {
    void inject(NielsenFragment fragment);
}
