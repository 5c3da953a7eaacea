package com.evtetec.datg.android.androidtv.oneid;

import com.evtetec.datg.android.androidtv.oneid.view.OneIdUpsellFragment;

import dagger.Subcomponent;

/**
 * The OneID invitation's bindings from OneIdUpsellModule, to inject OneIdUpsellFragment.
 */
@Subcomponent(modules = {OneIdUpsellModule.class})
public interface OneIdUpsellComponent {
    void inject(OneIdUpsellFragment fragment);
}
