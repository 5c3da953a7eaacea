/*
 * Binds Information.Presenter on the help page to a new HelpPresenter built from the page's view,
 * message handler and geo status repository.
 */
package com.evtetec.datg.android.androidtv.account.information.help

import com.evtetec.datg.android.androidtv.account.information.Information
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.geo.GeoStatusRepository
import dagger.Module
import dagger.Provides

@Module
class HelpModule(private val view: Information.View) {
    @Provides
    fun provideHelpPresenter(messageHandler: MessageHandler, geoStatusRepository: GeoStatusRepository): Information.Presenter =
        HelpPresenter(view, messageHandler, geoStatusRepository)
}
