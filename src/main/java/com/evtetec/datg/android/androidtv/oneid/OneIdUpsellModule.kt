/*
 * Provides the invitation's presenter for the view given to the module.
 */
package com.evtetec.datg.android.androidtv.oneid

import com.evtetec.datg.android.androidtv.config.MessageHandler
import dagger.Module
import dagger.Provides

@Module
class OneIdUpsellModule(private val view: OneIdUpsell.View) {
    /**
     * Each call builds a new OneIdUpsellPresenter for the stored view.
     */
    @Provides
    fun provideOneIdUpsellPresenter(messageHandler: MessageHandler): OneIdUpsell.Presenter = OneIdUpsellPresenter(view, messageHandler)
}
