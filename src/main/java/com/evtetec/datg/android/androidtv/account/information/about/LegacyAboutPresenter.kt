/*
 * Builds the older variant of the about screen by handing sections to the view through addSection.
 * loadContent runs five loaders in a fixed order. A terms section and a three-message policy
 * section come from MessageHandler and are always added. Supplemental terms, ad choices and the
 * loadLgpgMessaging section depend on a link looked up for the default-language locale and are
 * skipped when none is found. Resources, spacing values and the locale are read once at
 * construction.
 */
package com.evtetec.datg.android.androidtv.account.information.about

import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.account.information.Information
import com.evtetec.datg.android.androidtv.account.information.section.SectionHeader
import com.evtetec.datg.android.androidtv.account.information.section.SectionItem
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.nebula.config.Guardians

class LegacyAboutPresenter(
    private val view: Information.View,
    private val messageHandler: MessageHandler,
    geoStatusRepository: GeoStatusRepository
) : Information.Presenter {

    /**
     * Null without a view context, which makes the spacing values null and turns resource strings
     * into empty text via orEmpty.
     */
    private val resources = view.context?.resources
    private val subHeaderPaddingBottom =
        resources?.getDimensionPixelSize(R.dimen.account_page_about_sub_header_padding_bottom)
    private val spaceBetweenItems =
        resources?.getDimensionPixelSize(R.dimen.account_page_about_sub_header_space_between_items)
    private val sectionPaddingBottom =
        resources?.getDimensionPixelSize(R.dimen.account_page_text_information_bottom_padding)

    private val locale = geoStatusRepository.getDefaultLanguageLocale()

    private fun loadAboutMessage() {
        view.addSection(
            sectionPaddingBottom,
            spaceBetweenItems,
            SectionHeader(
                messageHandler.aboutLegacyTermsHeader,
                subHeaderPaddingBottom
            ),
            listOf(SectionItem.Info(messageHandler.aboutLegacyTermsMessage))
        )
    }

    private fun loadAdChoices() {
        val link =
            (Guardians.common?.adChoicesByLanguage ?: mapOf())[locale]
                ?: resources?.getString(R.string.about_ad_choices_link)
        // A null or empty link skips the section; for example, an absent map entry plus an empty
        // resource string.
        if (link.isNullOrEmpty()) return
        view.addSection(
            sectionPaddingBottom,
            spaceBetweenItems,
            SectionHeader(
                resources?.getString(R.string.about_ad_choices_header).orEmpty(),
                subHeaderPaddingBottom
            ),
            listOf(
                SectionItem.Info(
                    resources?.getString(
                        R.string.about_ad_choices_message,
                        link
                    ).orEmpty()
                )
            )
        )
    }

    private fun loadLgpgMessaging() {
        val link =
            (Guardians.common?.lgpdWebsiteByLanguage ?: mapOf())[locale]
                ?: resources?.getString(R.string.lgpd_link)
        // The link only gates the section; about_lgpt_message is read without it.
        if (link.isNullOrEmpty()) return
        view.addSection(
            sectionPaddingBottom,
            spaceBetweenItems,
            SectionHeader(
                resources?.getString(R.string.about_lgpt_header).orEmpty(),
                subHeaderPaddingBottom
            ),
            listOf(SectionItem.Info(resources?.getString(R.string.about_lgpt_message).orEmpty()))
        )
    }

    private fun loadPolicyInformation() {
        view.addSection(
            sectionPaddingBottom,
            spaceBetweenItems,
            SectionHeader(
                messageHandler.aboutLegacyPrivacyHeader,
                subHeaderPaddingBottom
            ),
            listOfNotNull(
                SectionItem.Info(messageHandler.aboutLegacyPrivacyMessage),
                SectionItem.Info(messageHandler.aboutLegacyCaPrivacyMessage),
                SectionItem.Info(messageHandler.aboutLegacyDnsmiMessage)
            )
        )
    }

    private fun loadSupplimentalTermsOfUseUrl() {
        val link =
            (Guardians.common?.supplementalTermsOfUseByLanguage ?: mapOf())[locale]
                ?: resources?.getString(R.string.supplemental_terms_of_use_link)
        if (link.isNullOrEmpty()) return
        view.addSection(
            sectionPaddingBottom,
            spaceBetweenItems,
            SectionHeader(
                resources?.getString(R.string.supplemental_terms_header).orEmpty(),
                subHeaderPaddingBottom
            ),
            listOf(
                SectionItem.Info(
                    resources?.getString(
                        R.string.supplemental_terms_message,
                        link
                    ).orEmpty()
                )
            )
        )
    }

    /**
     * Reordering these calls changes the order in which addSection receives the sections.
     */
    override fun loadContent() {
        loadAboutMessage()
        loadSupplimentalTermsOfUseUrl()
        loadPolicyInformation()
        loadAdChoices()
        loadLgpgMessaging()
    }
}
