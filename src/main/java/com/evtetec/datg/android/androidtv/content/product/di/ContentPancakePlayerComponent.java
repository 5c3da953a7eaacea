/*
 * Declares the subcomponent that injects ContentPancakePlayerActivity through
 * ContentPancakePlayerModule, which carries the activity's view and audio manager.
 */
package com.evtetec.datg.android.androidtv.content.product.di;

import com.evtetec.datg.android.androidtv.content.product.ui.ContentPancakePlayerActivity;

import dagger.Subcomponent;

/**
 * The product screen's bindings from ContentPancakePlayerModule.
 */
@Subcomponent(modules = {ContentPancakePlayerModule.class})
public interface ContentPancakePlayerComponent {
    void inject(ContentPancakePlayerActivity activity);
}
