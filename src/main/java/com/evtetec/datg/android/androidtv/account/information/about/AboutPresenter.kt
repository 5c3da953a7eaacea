/*
 * Builds the about screen's sections and hands each to the view through addSection. loadContent
 * runs seven private loaders in a fixed order. Four take their text from MessageHandler and are
 * always added. Three look up a link for the default-language locale and are skipped when none is
 * found. The spacing values and locale are read once when the presenter is built and shared by
 * every section.
 */
package com.evtetec.datg.android.androidtv.account.information.about

import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.account.information.Information
import com.evtetec.datg.android.androidtv.account.information.section.SectionHeader
import com.evtetec.datg.android.androidtv.account.information.section.SectionItem
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.nebula.config.Guardians

class AboutPresenter(
    private val view: Information.View,
    private val messageHandler: MessageHandler,
    geoStatusRepository: GeoStatusRepository
) : Information.Presenter {

    /**
     * Null when the view has no context; then the spacing fields below are null and every
     * resource-backed string falls back to empty text through orEmpty.
     */
    private val resources = view.context?.resources
    private val subHeaderPaddingBottom =
        resources?.getDimensionPixelSize(R.dimen.account_page_about_sub_header_padding_bottom)
    private val spaceBetweenItems =
        resources?.getDimensionPixelSize(R.dimen.account_page_about_sub_header_space_between_items)
    private val sectionPaddingBottom =
        resources?.getDimensionPixelSize(R.dimen.account_page_text_information_bottom_padding)

    /**
     * Used only as the key into the per-language link maps from Guardians.common.
     */
    private val locale = geoStatusRepository.getDefaultLanguageLocale()

    private fun loadAdChoices() {
        // The configured link for this locale wins. A null Guardians.common or a missing locale
        // entry falls back to the about_ad_choices_link resource. A null resources object leaves
        // link null.
        val link = (Guardians.common?.adChoicesByLanguage ?: mapOf())[locale]
            ?: resources?.getString(R.string.about_ad_choices_link)
        // A null or empty link drops the whole section; for example, no map entry for the locale
        // plus an empty resource string means no ad choices section.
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
        // Here the link only decides whether the section appears; the message string is fetched
        // without it.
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

    private fun loadPrivacy() {
        view.addSection(
            sectionPaddingBottom,
            spaceBetweenItems,
            SectionHeader(
                messageHandler.aboutPrivacyHeader,
                subHeaderPaddingBottom
            ),
            listOfNotNull(
                SectionItem.Info(messageHandler.aboutPrivacyMessage)
            )
        )
    }

    private fun loadPrivacyChoices() {
        view.addSection(
            sectionPaddingBottom,
            spaceBetweenItems,
            SectionHeader(
                messageHandler.aboutPrivacyChoicesHeader,
                subHeaderPaddingBottom
            ),
            listOfNotNull(
                SectionItem.Button(
                    messageHandler.aboutPrivacyChoicesMessage,
                    { view.showPrivacyChoicesModal(messageHandler.aboutPrivacyChoicesFallbackMessage) }
                )
            )
        )
    }

    private fun loadSupplimentalTermsOfUseUrl() {
        // Same lookup and fallback as ad choices, using supplementalTermsOfUseByLanguage and the
        // supplemental_terms_of_use_link resource.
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

    private fun loadTermsOfUse() {
        view.addSection(
            sectionPaddingBottom,
            spaceBetweenItems,
            SectionHeader(
                messageHandler.aboutTermsHeader,
                subHeaderPaddingBottom
            ),
            listOf(
                SectionItem.Info(messageHandler.aboutTermsMessage)
            )
        )
    }

    private fun loadUSStatePrivacy() {
        view.addSection(
            sectionPaddingBottom,
            spaceBetweenItems,
            SectionHeader(
                messageHandler.aboutUSStatePrivacyHeader,
                subHeaderPaddingBottom
            ),
            listOfNotNull(
                SectionItem.Info(messageHandler.aboutUSStatePrivacyMessage)
            )
        )
    }

    /**
     * Reordering these calls changes the order in which addSection receives the sections.
     */
    override fun loadContent() {
        loadTermsOfUse()
        loadSupplimentalTermsOfUseUrl()
        loadPrivacy()
        loadUSStatePrivacy()
        loadPrivacyChoices()
        loadAdChoices()
        loadLgpgMessaging()
    }
}
