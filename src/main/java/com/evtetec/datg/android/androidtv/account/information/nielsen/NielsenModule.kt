/*
 * Binds Information.Presenter on the Nielsen page to a new NielsenPresenter built from the page's
 * view, message handler and Nielsen manager.
 */
package com.evtetec.datg.android.androidtv.account.information.nielsen

import com.evtetec.datg.android.androidtv.account.information.Information
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager
import com.evtetec.datg.android.androidtv.config.MessageHandler
import dagger.Module
import dagger.Provides

@Module
class NielsenModule(private val view: Information.View) {
    @Provides
    fun provideNielsenPresenter(messageHandler: MessageHandler, nielsenManager: NielsenManager): Information.Presenter =
        NielsenPresenter(view, messageHandler, nielsenManager)
}
