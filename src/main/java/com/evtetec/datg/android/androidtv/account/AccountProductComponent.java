package com.evtetec.datg.android.androidtv.account;

import dagger.Subcomponent;

/**
 * The product settings page's bindings from AccountProductModule, to inject AccountProductFragment.
 */
@Subcomponent(modules = {AccountProductModule.class})
public interface AccountProductComponent {
    void inject(AccountProductFragment fragment);
}
