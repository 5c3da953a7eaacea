/*
 * Fills the help page with a single section. It holds a header and the help message, followed by
 * the help website for the viewer's default language when the configuration has a non-empty one.
 */
package com.evtetec.datg.android.androidtv.account.information.help

import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.account.information.Information
import com.evtetec.datg.android.androidtv.account.information.section.SectionHeader
import com.evtetec.datg.android.androidtv.account.information.section.SectionItem
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.nebula.config.Guardians

/** The help page: the help message, and the help website of the viewer's language where the configuration has one. */
class HelpPresenter(
    private val view: Information.View,
    private val messageHandler: MessageHandler,
    private val geoStatusRepository: GeoStatusRepository
) : Information.Presenter {

    override fun loadContent() {
        // view.context is null when the page is not attached. Every size below is then null and is
        // passed to addSection as it is.
        val resources = view.context?.resources
        // The website is looked up by the geo repository's default locale. A missing common
        // configuration, map or entry gives null.
        val website = Guardians.common?.helpWebsiteByLanguage?.get(geoStatusRepository.defaultLanguageLocale)
        view.addSection(
            resources?.getDimensionPixelSize(R.dimen.account_page_text_information_bottom_padding),
            resources?.getDimensionPixelSize(R.dimen.account_page_about_sub_header_space_between_items),
            SectionHeader(messageHandler.helpHeader, resources?.getDimensionPixelSize(R.dimen.account_page_about_sub_header_padding_bottom)),
            listOfNotNull(SectionItem.Info(messageHandler.helpMessage), website?.takeIf { it.isNotEmpty() }?.let { SectionItem.Info(it) })
        )
    }
}
